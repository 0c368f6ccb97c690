package com.ralbevel.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the premium screen's layout; it has no variables, only the root layout.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: the layout binds no observable values, so nothing is watched.
        super(bindingComponent, root, 0);
        rootLayout = (CoordinatorLayout) root;
        // Clears the layout's binding tag before setRootTag ties this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
    }
}
