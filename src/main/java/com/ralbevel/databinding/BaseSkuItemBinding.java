package com.ralbevel.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.ui.PurchaseActions;

/**
 * Base for one SKU row. It exposes the row's title, icon, subtitle and price views.
 */
public abstract class BaseSkuItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView priceView;
    /**
     * Bound variables. Subclasses store them through the setters below and are expected to request
     * a rebind.
     */
    protected MakePurchaseViewModel.SkuDetails skuDetails;
    protected String skuName;
    protected PurchaseActions skuItem;

    protected BaseSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView, AppCompatTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    public abstract void setSkuTitle(String skuTitle);

    public abstract void setSkuDetails(MakePurchaseViewModel.SkuDetails skuDetails);

    /**
     * The stored field is named skuItem while the setter is setItem. Both refer to the same
     * variable.
     */
    public abstract void setItem(PurchaseActions skuItem);
}
