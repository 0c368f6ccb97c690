/*
 * Stand-in for the androidx.databinding runtime's ViewDataBinding (not served here): maps the
 * views of a bound layout, observes the LiveData a binding registers while its lifecycle owner is
 * active, and runs the bindings when a rebind is requested or pending bindings are executed.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {

    public static class IncludedLayouts {
    }

    private final View root;
    private final LiveData<?>[] registered;
    private final Observer<Object>[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LifecycleEventObserver startListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        registered = new LiveData<?>[localFieldCount];
        observers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int localFieldId = i;
            observers[i] = value -> {
                if (onFieldChange(localFieldId, registered[localFieldId], 0)) requestRebind();
            };
        }
    }

    /**
     * Finds the views of a layout: the root by its "layout/..._N" tag, the others by their
     * "binding_N" tags or, for views without a tag, by their id in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored, so an included layout gets no nested binding; the library binds it
        // into its slot.
        map(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/")) {
                // The root of another bound layout: its views belong to that binding.
                if (!isRoot) return;
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), false, bindings, viewsWithIds);
        }
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) return;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(startListener);
        lifecycleOwner = owner;
        for (int i = 0; i < registered.length; i++) {
            if (registered[i] != null) {
                registered[i].removeObserver(observers[i]);
                if (owner != null) registered[i].observe(owner, observers[i]);
            }
        }
        if (owner != null) owner.getLifecycle().addObserver(startListener);
    }

    /** Observes the LiveData in this local field slot, instead of whatever it held before. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = registered[localFieldId];
        if (old == observable) return false;
        if (old != null) old.removeObserver(observers[localFieldId]);
        registered[localFieldId] = observable;
        if (observable != null && lifecycleOwner != null) observable.observe(lifecycleOwner, observers[localFieldId]);
        return true;
    }

    protected void notifyPropertyChanged(int fieldId) {
        // No property-change callbacks are registered on bindings in this app.
    }

    /** Runs the bindings on the main thread soon, or when the lifecycle owner starts. */
    protected void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (pendingRebind) return;
        pendingRebind = true;
        handler.post(() -> {
            pendingRebind = false;
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
