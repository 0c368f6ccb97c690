/* Stand-in for the androidx.databinding runtime (not served here), which generated binding classes extend and call. */
package androidx.databinding;

import android.view.View;

/** Gives the binding class of a layout; the app's DataBinderMapperImpl knows its layouts. */
public abstract class DataBinderMapper {
    /**
     * Only this lookup is declared; the library's class declares further abstract methods.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
