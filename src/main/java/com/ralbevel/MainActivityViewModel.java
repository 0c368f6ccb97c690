package com.ralbevel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralbevel.billing.BillingRepository;

/**
 * The premium screen's view model: billing errors to show, and the observer that ties the
 * billing connection to the screen's lifecycle.
 */
public class MainActivityViewModel extends ViewModel {
    private final BillingRepository repository;

    public MainActivityViewModel(BillingRepository repository) {
        this.repository = repository;
    }

    public LiveData<Integer> getErrorMessage() {
        return repository.getErrorMessage();
    }

    /**
     * The repository is itself the observer: it connects billing on ON_CREATE and ends the
     * connection on ON_DESTROY.
     */
    public LifecycleObserver getLifecycleObserver() {
        return repository;
    }

    public static class MainActivityViewModelFactory implements ViewModelProvider.Factory {
        private final BillingRepository repository;

        public MainActivityViewModelFactory(BillingRepository repository) {
            this.repository = repository;
        }

        /**
         * Every requested class gets a MainActivityViewModel, so this factory fits only that
         * class.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MainActivityViewModel(repository);
        }
    }
}
