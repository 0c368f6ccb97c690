package com.ralbevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.online.takip.tracker.R;

/**
 * Base for the purchase screen's binding: the views of fragment_make_purchase and the view model
 * variable. MakePurchaseBinding does the binding.
 */
public abstract class FragmentMakePurchaseBinding extends ViewDataBinding {
    public final MaterialCardView week1Option;
    public final MaterialCardView productOption;
    public final MaterialCardView month3Option;
    public final MaterialCardView weeks4Option;
    public final MaterialCardView cvBuyGas;
    public final MaterialCardView cvInfinity;
    public final LinearLayout faba;
    public final Flow flowView;
    public final ImageView imageClosed;
    public final MaterialButton restoreButton;
    public final MaterialButton closeButton;
    public final ConstraintLayout productCheck;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView week1Check;
    public final TextView week1Badge;
    public final TextView productBadge;
    public final TextView week1Title;
    public final TextView productTitle;
    public final TextView month3Check;
    public final TextView month3Subtitle;
    public final TextView month3Title;
    public final TextView weeks4Check;
    public final TextView weeks4Badge;
    public final TextView weeks4Title;
    public final TextView tvProductSubtitle;
    public final TextView tvProductTitle;
    public final TextView tvProductTitleBuyGas;
    public final TextView selectedText;
    public final TextView tvSubsriptionInfoBuyGas;
    /**
     * Null until setViewModel runs; the subclass reads it when binding.
     */
    protected MakePurchaseViewModel viewModel;

    /**
     * Each view is set once here, as the subclass passes it, and never changes.
     */
    protected FragmentMakePurchaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView week1Option, MaterialCardView productOption, MaterialCardView month3Option, MaterialCardView weeks4Option, MaterialCardView cvBuyGas, MaterialCardView cvInfinity, LinearLayout faba, Flow flowView, ImageView imageClosed, MaterialButton restoreButton, MaterialButton closeButton, ConstraintLayout productCheck, TextView textView2, TextView textView3, TextView textView5, TextView week1Check, TextView week1Badge, TextView productBadge, TextView week1Title, TextView productTitle, TextView month3Check, TextView month3Subtitle, TextView month3Title, TextView weeks4Check, TextView weeks4Badge, TextView weeks4Title, TextView tvProductSubtitle, TextView tvProductTitle, TextView tvProductTitleBuyGas, TextView selectedText, TextView tvSubsriptionInfoBuyGas) {
        // localFieldCount is the number of observable values the subclass watches; ViewDataBinding
        // keeps that many slots.
        super(bindingComponent, root, localFieldCount);
        this.week1Option = week1Option;
        this.productOption = productOption;
        this.month3Option = month3Option;
        this.weeks4Option = weeks4Option;
        this.cvBuyGas = cvBuyGas;
        this.cvInfinity = cvInfinity;
        this.faba = faba;
        this.flowView = flowView;
        this.imageClosed = imageClosed;
        this.restoreButton = restoreButton;
        this.closeButton = closeButton;
        this.productCheck = productCheck;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.week1Check = week1Check;
        this.week1Badge = week1Badge;
        this.productBadge = productBadge;
        this.week1Title = week1Title;
        this.productTitle = productTitle;
        this.month3Check = month3Check;
        this.month3Subtitle = month3Subtitle;
        this.month3Title = month3Title;
        this.weeks4Check = weeks4Check;
        this.weeks4Badge = weeks4Badge;
        this.weeks4Title = weeks4Title;
        this.tvProductSubtitle = tvProductSubtitle;
        this.tvProductTitle = tvProductTitle;
        this.tvProductTitleBuyGas = tvProductTitleBuyGas;
        this.selectedText = selectedText;
        this.tvSubsriptionInfoBuyGas = tvSubsriptionInfoBuyGas;
    }

    /**
     * Storing the model and rebinding are left to the subclass that binds the views.
     */
    public abstract void setViewModel(MakePurchaseViewModel viewModel);

    /**
     * DataBindingUtil resolves the layout through DataBinderMapperImpl. That yields
     * MakePurchaseBinding, returned as this base type. With attachToRoot true, the view is added
     * to root.
     */
    public static FragmentMakePurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_make_purchase, root, attachToRoot);
    }
}
