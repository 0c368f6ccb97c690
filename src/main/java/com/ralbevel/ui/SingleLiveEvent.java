package com.ralbevel.ui;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MediatorLiveData<T> {
	private final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public void observe(LifecycleOwner owner, Observer<? super T> observer) {
		if (hasObservers()) {
			Log.w("SingleMediatorLiveEvent", "Multiple observers registered but only one will be notified of changes.");
		}
		super.observe(owner, obs -> {
			// compareAndSet lets only the first observer that runs after a set consume the value;
			// the others get nothing.
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(obs);
			}
		});
	}

	@Override
	public void setValue(T t) {
		// The flag is set before delivery so the wrapped observer sees the value as pending.
		pending.set(true);
		super.setValue(t);
	}
}
