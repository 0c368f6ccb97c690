package com.ralbevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevel.online.takip.tracker.R;

/**
 * Binding for the header layout. It has no variables and no observed fields, so binding does
 * nothing beyond clearing the flags.
 */
public class HeaderTitleBinding extends com.ralbevel.databinding.BaseHeaderTitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final FrameLayout container;
    private long dirtyFlags;

    static {
        // The title has no expression, so it is located by id into slot 1 instead of by binding
        // tag.
        HeaderTitleBinding.viewIds.put(R.id.header_title, 1);
    }

    public HeaderTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, com.ralbevel.databinding.HeaderTitleBinding.includes, com.ralbevel.databinding.HeaderTitleBinding.viewIds));
    }

    private HeaderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed and onFieldChange() always returns false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.resetDirtyFlags();
    }

    public void resetDirtyFlags() {
        synchronized (this) {
            // Only a full rebind bit exists. It is cleared by the next executeBindings() without
            // changing any view.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        return false;
    }
}
