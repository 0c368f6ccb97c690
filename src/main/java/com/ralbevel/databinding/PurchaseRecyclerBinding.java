package com.ralbevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.MakePurchaseViewModel;

/**
 * Binding for the purchase list layout. Its only behavior is enabling the list from the view
 * model's loading state.
 */
public class PurchaseRecyclerBinding extends com.ralbevel.databinding.BasePurchaseRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final FrameLayout container;
    private long dirtyFlags;

    public PurchaseRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 2 holds the root container (slot 0) and the list (slot 1). viewIds is null
        // because both views carry binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, com.ralbevel.databinding.PurchaseRecyclerBinding.includes, com.ralbevel.databinding.PurchaseRecyclerBinding.viewIds));
    }

    private PurchaseRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the loading LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.resetDirtyFlags();
    }

    /**
     * Local field 0, bit 0x1. Only fieldId 0 marks it dirty.
     */
    private boolean onChangeEnabledFlag(LiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MakePurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 marks a view model swap so the loading source is re-read and re-registered.
            this.dirtyFlags |= 0x2L;
        }
        // 4 is the generated BR id of viewModel in this binding.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void resetDirtyFlags() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It is folded into the 0x7 mask in executeBindings().
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean invertedEnabledFlag = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledFlagLiveData = null;
        com.ralbevel.MakePurchaseViewModel viewModel = this.viewModel;
        java.lang.Boolean enabledFlagValue = null;
        // 0x7 covers the loading change, a view model swap and the full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                enabledFlagLiveData = viewModel.isLoading();
            }
            // Called with null when there is no view model, which drops any previous observer.
            this.updateLiveDataRegistration(0, enabledFlagLiveData);
            if (enabledFlagLiveData != null) {
                enabledFlagValue = enabledFlagLiveData.getValue();
            }
            // the list is enabled only while the flag is not set
            invertedEnabledFlag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabledFlagValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setEnabled(invertedEnabledFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEnabledFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
}
