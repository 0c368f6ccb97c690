package com.ralbevel.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the header title layout. It only exposes the title view.
 */
public abstract class BaseHeaderTitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    protected BaseHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
