/*
 * Binds one product card: it fills the card's three text views and icon from a PurchaseActions
 * item, a title string and a MakePurchaseViewModel.SkuDetails, and turns a tap on the card into a
 * purchase. Setters and LiveData changes only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * whose inputs changed. Three LiveData sources are observed through slots 0 to 2: the SKU price,
 * the SKU description and the text from getPriceText. A null value is replaced by a debug
 * placeholder string from resources.
 */
package com.ralbevel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.listeners.ClickForwarder;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.PurchaseActions;

public class SkuCardBinding extends BaseSkuItemBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    /**
     * Forwards card taps to onItemClick with source id 1; it is attached to the card only during a
     * full rebind.
     */
    private final View.OnClickListener clickListener;
    /**
     * Pending work as bits: 1 price, 2 description, 4 getPriceText value, 8 item, 16 title string,
     * 32 SKU details, 64 full rebind. executeBindings also ORs 128 to 4096 into its local copy to
     * record which values were present or missing.
     */
    private long mDirtyFlags;

    public SkuCardBinding(DataBindingComponent component, View view) {
        // Finds the five views of the inflated layout; index 0 is the root CardView and indices 1
        // to 4 are handed to the base class by the private constructor.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private SkuCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 3 here matches the three observed LiveData slots, ids 0 to 2, that onFieldChange
        // handles.
        super(component, view, 3, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        // The source id 1 comes back as the first argument of onItemClick, which does not use it.
        this.clickListener = new ClickForwarder(this, 1);
        // Schedules the first full bind, so the click listener and every text are set before the
        // card is shown.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all pending bits with 64. Every mask in executeBindings (92, 96, 97, 98, 99)
     * contains 64, so the next pass refreshes every view and reattaches the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Routes each observed slot to its handler: slot 0 is the SKU price, slot 1 the SKU
     * description and slot 2 the LiveData returned by getPriceText, as registered in
     * executeBindings. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangePrice((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeDescription((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeTitle((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change to the LiveData's value, marks bit 1. Returning true tells the
     * base class that a rebind is needed.
     */
    private boolean onChangePrice(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDescription(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 lies in mask 92, so a new getPriceText value refreshes only the text that is built
     * from it.
     */
    private boolean onChangeTitle(LiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 lies only in mask 92, so a new item only recomputes the getPriceText text; onItemClick
     * reads the item directly at tap time.
     */
    @Override
    public void setItem(PurchaseActions purchaseActions) {
        this.skuItem = purchaseActions;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 16 lies only in mask 92: the title string is the argument to getPriceText and to the
     * not-found placeholder.
     */
    @Override
    public void setSkuTitle(String skuTitle) {
        this.skuName = skuTitle;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 32 lies in masks 96, 97 and 98, so new details reload the icon, price and description
     * and re-register both SKU LiveData observers.
     */
    @Override
    public void setSkuDetails(MakePurchaseViewModel.SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Buys skuDetails.sku only when both the item and the details are set; a tap before both
     * setters have run does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        PurchaseActions purchaseActions = this.skuItem;
        MakePurchaseViewModel.SkuDetails skuDetails = this.skuDetails;
        boolean hasActions = purchaseActions != null;
        if (hasActions && (skuDetails != null)) {
            purchaseActions.purchase(skuDetails.sku);
        }
    }

    /**
     * Each value is recomputed only when one of its input bits is set, and each LiveData it reads
     * is registered so later changes return through onFieldChange. Views are written last, each
     * guarded by the same mask that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseActions purchaseActions = this.skuItem;
        String skuTitle = this.skuName;
        MakePurchaseViewModel.SkuDetails skuDetails = this.skuDetails;
        CharSequence titleText;
        boolean titleMissing;
        // Mask 92 is 4+8+16+64: getPriceText value, item, title string or full rebind. For
        // example, after only setSkuTitle the flags are 16, and 16 & 92 is nonzero, so
        // getPriceText is called again with the new title.
        if ((dirtyFlags & 92) != 0) {
            LiveData<CharSequence> priceText = purchaseActions != null ? purchaseActions.getPriceText(skuTitle) : null;
            // Registering slot 2 replaces the observer with one on the new LiveData, or drops it
            // when that is null, so only the current source can set bit 4.
            updateLiveDataRegistration(2, priceText);
            titleText = priceText != null ? priceText.getValue() : null;
            titleMissing = titleText == null;
            // Bit 256 marks a missing value, which later selects the placeholder; bit 128 marks a
            // present one.
            if (titleMissing) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
        } else {
            titleText = null;
            titleMissing = false;
        }
        String priceValue;
        boolean priceMissing;
        String descriptionValue;
        boolean descriptionMissing;
        Drawable drawable;
        // Mask 99 is 1+2+32+64, the union of the price mask 97 (1+32+64), the description mask 98
        // (2+32+64) and the icon mask 96 (32+64).
        if ((dirtyFlags & 99) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<String> price = skuDetails != null ? skuDetails.price : null;
                updateLiveDataRegistration(0, price);
                priceValue = price != null ? price.getValue() : null;
                priceMissing = priceValue == null;
                // 4096 marks a missing price and 2048 a present one, matching the flags used for
                // the title.
                dirtyFlags |= priceMissing ? 4096 : 2048;
            } else {
                priceValue = null;
                priceMissing = false;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<String> description = skuDetails != null ? skuDetails.description : null;
                updateLiveDataRegistration(1, description);
                descriptionValue = description != null ? description.getValue() : null;
                descriptionMissing = descriptionValue == null;
                dirtyFlags |= descriptionMissing ? 1024 : 512;
            } else {
                descriptionValue = null;
                descriptionMissing = false;
            }
            // The icon has no LiveData, so it is reloaded only when the details change or on a
            // full rebind.
            if ((dirtyFlags & 96) != 0) {
                int iconRes = skuDetails != null ? skuDetails.iconRes : 0;
                drawable = getRoot().getContext().getDrawable(iconRes);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            priceValue = null;
            descriptionValue = null;
            priceMissing = false;
            descriptionMissing = false;
        }
        // The title placeholder is built only when bit 256 was set above, using the resource
        // string formatted with skuTitle.
        String titleFallback = (dirtyFlags & 256) != 0 ? this.priceView.getResources().getString(R.string.debug_title_not_found, skuTitle) : null;
        long descriptionDirty = dirtyFlags & 98;
        // When the description was not recomputed it is set to null here, but the view write below
        // is skipped by the same mask, so the shown text stays.
        if (descriptionDirty != 0) {
            if (descriptionMissing) {
                descriptionValue = this.titleView.getResources().getString(R.string.debug_description_not_found);
            }
        } else {
            descriptionValue = null;
        }
        long priceDirty = dirtyFlags & 97;
        if (priceDirty != 0) {
            // A null price becomes a placeholder string; a present price is kept as read.
            if (priceMissing) {
                priceValue = this.subtitleView.getResources().getString(R.string.debug_price_not_found);
            }
        } else {
            priceValue = null;
        }
        long titleDirty = dirtyFlags & 92;
        // The getPriceText value is used, or the placeholder when that value was null. For
        // example, with flags 64 and a LiveData holding null, bit 256 is set and the placeholder
        // is shown.
        CharSequence title = titleDirty != 0 ? (titleMissing ? titleFallback : titleText) : null;
        // The listener is set only on a full rebind (bit 64), so a plain data change leaves it in
        // place.
        if ((dirtyFlags & 64) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (descriptionDirty != 0) {
            // The description goes into titleView, the SKU price into subtitleView and the
            // getPriceText value into priceView.
            TextViewBindingAdapter.setText(this.titleView, descriptionValue);
        }
        if ((dirtyFlags & 96) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
        if (priceDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, priceValue);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.priceView, title);
        }
    }
}
