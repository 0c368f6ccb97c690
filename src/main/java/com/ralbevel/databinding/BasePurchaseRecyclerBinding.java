package com.ralbevel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.MakePurchaseViewModel;

/**
 * Base for the purchase list binding. It exposes the RecyclerView and holds the view model set by
 * subclasses.
 */
public abstract class BasePurchaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected MakePurchaseViewModel viewModel;

    protected BasePurchaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must store the model and request a rebind.
     */
    public abstract void setViewModel(MakePurchaseViewModel viewModel);
}
