package com.ralbevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.billing.BillingPeriod;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.utils.BindingAdapters;

/**
 * Binding for the purchase screen. Each observed LiveData owns one bit of dirtyFlags, so a change
 * rebinds only the views that depend on it. Clicks come back through onItemClick with the source
 * id given to each ClickForwarder.
 */
public class MakePurchaseBinding extends FragmentMakePurchaseBinding implements com.ralbevel.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array.
     * These slots start at 27, above the 0..26 used by bound views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final NestedScrollView scrollView;
    private final View indicatorView;
    private final ConstraintLayout month3Card;
    private final View month3Container;
    private final View productContainer;
    private final View week1Container;
    private final ConstraintLayout weeks4Card;
    private final View weeks4Container;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener month3ClickListener;
    private final View.OnClickListener restoreClickListener;
    private final View.OnClickListener weeks4ClickListener;
    private final View.OnClickListener productClickListener;
    private final View.OnClickListener week1ClickListener;
    private long dirtyFlags;

    static {
        // Slot numbers must match the indices cast in the private constructor. Moving one changes
        // which view lands in which super field.
        MakePurchaseBinding.viewIds.put(R.id.cv_infinity, 27);
        MakePurchaseBinding.viewIds.put(R.id.image_closed, 28);
        MakePurchaseBinding.viewIds.put(R.id.tv_product_title, 29);
        MakePurchaseBinding.viewIds.put(R.id.tv_product_subtitle, 30);
        MakePurchaseBinding.viewIds.put(R.id.flowView, 31);
        MakePurchaseBinding.viewIds.put(R.id.faba, 32);
        MakePurchaseBinding.viewIds.put(R.id.textView2, 33);
        MakePurchaseBinding.viewIds.put(R.id.cv_buy_gas, 34);
        MakePurchaseBinding.viewIds.put(R.id.tv_product_title_buy_gas, 35);
        MakePurchaseBinding.viewIds.put(R.id.tv_subsription_info_buy_gas, 36);
        MakePurchaseBinding.viewIds.put(R.id.textView5, 37);
        MakePurchaseBinding.viewIds.put(R.id.textView3, 38);
    }

    public MakePurchaseBinding(DataBindingComponent bindingComponent, View view) {
        // 39 is the size of the bindings array and must exceed the highest slot index used (38).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, com.ralbevel.databinding.MakePurchaseBinding.includes, com.ralbevel.databinding.MakePurchaseBinding.viewIds));
    }

    private MakePurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields (ids 0..10 in onFieldChange()). The bindings indices must
        // line up with the superclass constructor's parameter order.
        super(bindingComponent, root, 11, (MaterialCardView) bindings[2], (MaterialCardView) bindings[21], (MaterialCardView) bindings[13], (MaterialCardView) bindings[7], (MaterialCardView) bindings[34], (MaterialCardView) bindings[27], (LinearLayout) bindings[32], (Flow) bindings[31], (ImageView) bindings[28], (MaterialButton) bindings[26], (MaterialButton) bindings[19], (ConstraintLayout) bindings[22], (TextView) bindings[33], (TextView) bindings[38], (TextView) bindings[37], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[25], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[30], (TextView) bindings[29], (TextView) bindings[35], (TextView) bindings[20], (TextView) bindings[36]);
        // All bits set so that nothing counts as clean until resetDirtyFlags runs at the end of
        // the constructor.
        this.dirtyFlags = -1L;
        // Tags are cleared so the layout's binding tags are not mistaken for app data later.
        this.week1Option.setTag(null);
        this.productOption.setTag(null);
        this.month3Option.setTag(null);
        this.weeks4Option.setTag(null);
        this.restoreButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.indicatorView = (View) bindings[1];
        this.indicatorView.setTag(null);
        this.month3Card = (ConstraintLayout) bindings[14];
        this.month3Card.setTag(null);
        this.month3Container = (View) bindings[15];
        this.month3Container.setTag(null);
        this.productContainer = (View) bindings[23];
        this.productContainer.setTag(null);
        this.week1Container = (View) bindings[3];
        this.week1Container.setTag(null);
        this.weeks4Card = (ConstraintLayout) bindings[8];
        this.weeks4Card.setTag(null);
        this.weeks4Container = (View) bindings[9];
        this.weeks4Container.setTag(null);
        this.productCheck.setTag(null);
        this.week1Check.setTag(null);
        this.week1Badge.setTag(null);
        this.productBadge.setTag(null);
        this.week1Title.setTag(null);
        this.productTitle.setTag(null);
        this.month3Check.setTag(null);
        this.month3Subtitle.setTag(null);
        this.month3Title.setTag(null);
        this.weeks4Check.setTag(null);
        this.weeks4Badge.setTag(null);
        this.weeks4Title.setTag(null);
        this.selectedText.setTag(null);
        // Ties the root view to this binding so it can be looked up again from the view.
        this.setRootTag(root);
        // Source ids 1..6 select the case run in onItemClick. Changing a number here reroutes that
        // view's click.
        this.closeClickListener = new com.ralbevel.listeners.ClickForwarder(this, 4);
        this.month3ClickListener = new com.ralbevel.listeners.ClickForwarder(this, 3);
        this.restoreClickListener = new com.ralbevel.listeners.ClickForwarder(this, 6);
        this.weeks4ClickListener = new com.ralbevel.listeners.ClickForwarder(this, 2);
        this.productClickListener = new com.ralbevel.listeners.ClickForwarder(this, 5);
        this.week1ClickListener = new com.ralbevel.listeners.ClickForwarder(this, 1);
        // Replaces the all-ones value with the single full-rebind bit 0x1000 and schedules the
        // first bind.
        this.resetDirtyFlags();
    }

    /**
     * Local field 2. Only fieldId 0 (the value itself) marks the bit; any other id is reported as
     * unhandled.
     */
    private boolean onChangeMonth3Visible(LiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, bit 0x200. Drives the product option's enabled state and click, and
     * productContainer's visibility.
     */
    private boolean onChangeProduct1Visible(LiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, bit 0x10. Drives week1Container's visibility.
     */
    private boolean onChangeWeek1Visible(LiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, bit 0x400. Drives weeks4Container's visibility.
     */
    private boolean onChangeWeeks4Visible(LiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, bit 0x20. Drives month3Title's text.
     */
    private boolean onChangeMonth3Title(LiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, bit 0x80. Drives productTitle's text.
     */
    private boolean onChangeProductTitle(LiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, bit 0x1. Drives week1Title's text.
     */
    private boolean onChangeWeek1Title(LiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, bit 0x2. Drives weeks4Title's text.
     */
    private boolean onChangeWeeks4Title(LiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, bit 0x100. Drives product selection state and restoreButton.
     */
    private boolean onChangeProductSelectedPeriod(MutableLiveData<BillingPeriod> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, bit 0x8. Drives selectedText's text.
     */
    private boolean onChangeSelectedText(MutableLiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, bit 0x40. Drives the three period options, their cards and labels,
     * closeButton and indicatorView.
     */
    private boolean onChangeSelectedPeriod(MutableLiveData<BillingPeriod> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MakePurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        // 7 is the generated BR id of the viewModel variable.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * 0x1000 is the full-rebind bit. It also gates the one-time setting of click listeners.
     */
    public void resetDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        int boolCasted = 0;
        com.ralbevel.MakePurchaseViewModel viewModel;
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.selectPeriod((BillingPeriod.WEEK_1));
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.selectPeriod((BillingPeriod.WEEKS_4));
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.selectPeriod((BillingPeriod.MONTH_3));
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.purchaseSelectedPeriod();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.selectProduct((BillingPeriod.PRODUCT_1));
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                boolCasted = ((viewModel == null) ? 0 : 1);
                if (boolCasted != 0) {
                    viewModel.purchaseSelectedProduct();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MakePurchaseViewModel viewModel = this.viewModel;
        int week1ContainerVisibility;
        boolean month3Selected;
        boolean weeks4Selected;
        int periodVisibility;
        boolean productSelected;
        int productContainerVisibility;
        boolean productAvailable;
        String selectedTextValue;
        String month3TitleValue;
        String weeks4TitleValue;
        String productTitleValue;
        boolean week1Selected;
        boolean periodChosen;
        int month3ContainerVisibility;
        boolean productChosen;
        int productVisibility;
        String week1TitleValue;
        int weeks4ContainerVisibility;
        // 0x1fff covers bits 0x1..0x1000. Without any of them no source is touched and all outputs
        // keep the defaults below.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Mask 0x1801 = own bit 0x1 | view model 0x800 | full rebind 0x1000. The other sources
            // follow the same pattern with their own bit.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<String> week1TitleLiveData;
                if (viewModel != null) {
                    week1TitleLiveData = viewModel.getTitle(BillingPeriod.WEEK_1);
                } else {
                    week1TitleLiveData = null;
                }
                // Registration must run even with a null source, so that a view model swap drops
                // the old observer.
                this.updateLiveDataRegistration(0, week1TitleLiveData);
                if (week1TitleLiveData != null) {
                    week1TitleValue = week1TitleLiveData.getValue();
                } else {
                    week1TitleValue = null;
                }
            } else {
                week1TitleValue = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<String> weeks4TitleLiveData;
                if (viewModel != null) {
                    weeks4TitleLiveData = viewModel.getTitle(BillingPeriod.WEEKS_4);
                } else {
                    weeks4TitleLiveData = null;
                }
                this.updateLiveDataRegistration(1, weeks4TitleLiveData);
                if (weeks4TitleLiveData != null) {
                    weeks4TitleValue = weeks4TitleLiveData.getValue();
                } else {
                    weeks4TitleValue = null;
                }
            } else {
                weeks4TitleValue = null;
            }
            long month3VisibleFlags = dirtyFlags & 0x1804L;
            if (month3VisibleFlags != 0L) {
                LiveData<Boolean> month3VisibleLiveData;
                if (viewModel != null) {
                    month3VisibleLiveData = viewModel.isAvailable(BillingPeriod.MONTH_3);
                } else {
                    month3VisibleLiveData = null;
                }
                this.updateLiveDataRegistration(2, month3VisibleLiveData);
                // safeUnbox turns a null value or a missing source into false.
                boolean month3Available = ViewDataBinding.safeUnbox(month3VisibleLiveData != null ? month3VisibleLiveData.getValue() : null);
                if (month3VisibleFlags != 0L) {
                    // These higher bits (0x200000/0x400000 and those below) are set only on the
                    // local copy and are not tested later in this pass.
                    dirtyFlags |= month3Available ? 0x400000L : 0x200000L;
                }
                if (month3Available) {
                    // An available period hides its container and an unavailable one shows it.
                    // This mirrors week1, weeks4 and product below.
                    month3ContainerVisibility = View.GONE;
                } else {
                    month3ContainerVisibility = View.VISIBLE;
                }
            } else {
                // When this source is not dirty the value is unused, because the matching
                // setVisibility is gated by the same mask.
                month3ContainerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData selectedTextLiveData;
                if (viewModel != null) {
                    selectedTextLiveData = viewModel.selectedText;
                } else {
                    selectedTextLiveData = null;
                }
                this.updateLiveDataRegistration(3, selectedTextLiveData);
                if (selectedTextLiveData != null) {
                    selectedTextValue = (String) selectedTextLiveData.getValue();
                } else {
                    selectedTextValue = null;
                }
            } else {
                selectedTextValue = null;
            }
            long week1VisibleFlags = dirtyFlags & 0x1810L;
            if (week1VisibleFlags != 0L) {
                LiveData<Boolean> week1VisibleLiveData;
                if (viewModel != null) {
                    week1VisibleLiveData = viewModel.isAvailable(BillingPeriod.WEEK_1);
                } else {
                    week1VisibleLiveData = null;
                }
                this.updateLiveDataRegistration(4, week1VisibleLiveData);
                boolean week1Available = ViewDataBinding.safeUnbox(week1VisibleLiveData != null ? week1VisibleLiveData.getValue() : null);
                if (week1VisibleFlags != 0L) {
                    dirtyFlags |= week1Available ? 0x10000L : 0x8000L;
                }
                if (week1Available) {
                    week1ContainerVisibility = View.GONE;
                } else {
                    week1ContainerVisibility = View.VISIBLE;
                }
            } else {
                week1ContainerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<String> month3TitleLiveData;
                if (viewModel != null) {
                    month3TitleLiveData = viewModel.getTitle(BillingPeriod.MONTH_3);
                } else {
                    month3TitleLiveData = null;
                }
                this.updateLiveDataRegistration(5, month3TitleLiveData);
                if (month3TitleLiveData != null) {
                    month3TitleValue = month3TitleLiveData.getValue();
                } else {
                    month3TitleValue = null;
                }
            } else {
                month3TitleValue = null;
            }
            long selectedPeriodFlags = dirtyFlags & 0x1840L;
            if (selectedPeriodFlags != 0L) {
                LiveData selectedPeriodLiveData;
                if (viewModel != null) {
                    selectedPeriodLiveData = viewModel.selectedPeriod;
                } else {
                    selectedPeriodLiveData = null;
                }
                this.updateLiveDataRegistration(6, selectedPeriodLiveData);
                BillingPeriod selectedPeriodValue;
                if (selectedPeriodLiveData != null) {
                    selectedPeriodValue = (BillingPeriod) selectedPeriodLiveData.getValue();
                } else {
                    selectedPeriodValue = null;
                }
                month3Selected = selectedPeriodValue == BillingPeriod.MONTH_3;
                // A null period counts as no selection: closeButton and indicatorView are hidden
                // and every option is unselected.
                boolean noPeriodSelected = selectedPeriodValue == null;
                periodChosen = selectedPeriodValue != null;
                week1Selected = selectedPeriodValue == BillingPeriod.WEEK_1;
                weeks4Selected = selectedPeriodValue == BillingPeriod.WEEKS_4;
                if (selectedPeriodFlags != 0L) {
                    dirtyFlags |= noPeriodSelected ? 0x40000L : 0x20000L;
                }
                if (noPeriodSelected) {
                    periodVisibility = View.GONE;
                } else {
                    periodVisibility = View.VISIBLE;
                }
            } else {
                // Defaults only. The views that read them are updated solely under mask 0x1840.
                week1Selected = false;
                weeks4Selected = false;
                periodVisibility = View.VISIBLE;
                month3Selected = false;
                periodChosen = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<String> productTitleLiveData;
                if (viewModel != null) {
                    productTitleLiveData = viewModel.getTitle(BillingPeriod.PRODUCT_1);
                } else {
                    productTitleLiveData = null;
                }
                this.updateLiveDataRegistration(7, productTitleLiveData);
                if (productTitleLiveData != null) {
                    productTitleValue = productTitleLiveData.getValue();
                } else {
                    productTitleValue = null;
                }
            } else {
                productTitleValue = null;
            }
            long productPeriodFlags = dirtyFlags & 0x1900L;
            if (productPeriodFlags != 0L) {
                LiveData productPeriodLiveData;
                if (viewModel != null) {
                    productPeriodLiveData = viewModel.selectedProduct;
                } else {
                    productPeriodLiveData = null;
                }
                this.updateLiveDataRegistration(8, productPeriodLiveData);
                BillingPeriod productPeriodValue;
                if (productPeriodLiveData != null) {
                    productPeriodValue = (BillingPeriod) productPeriodLiveData.getValue();
                } else {
                    productPeriodValue = null;
                }
                // Same rule as the period: null means nothing chosen, which hides and disables
                // restoreButton.
                productChosen = productPeriodValue != null;
                boolean noProductSelected = productPeriodValue == null;
                productSelected = productPeriodValue == BillingPeriod.PRODUCT_1;
                if (productPeriodFlags != 0L) {
                    dirtyFlags |= noProductSelected ? 0x4000L : 0x2000L;
                }
                if (noProductSelected) {
                    productVisibility = View.GONE;
                } else {
                    productVisibility = View.VISIBLE;
                }
            } else {
                productVisibility = View.VISIBLE;
                productSelected = false;
                productChosen = false;
            }
            long productVisibleFlags = dirtyFlags & 0x1a00L;
            if (productVisibleFlags != 0L) {
                LiveData<Boolean> productVisibleLiveData;
                if (viewModel != null) {
                    productVisibleLiveData = viewModel.isAvailable(BillingPeriod.PRODUCT_1);
                } else {
                    productVisibleLiveData = null;
                }
                this.updateLiveDataRegistration(9, productVisibleLiveData);
                productAvailable = ViewDataBinding.safeUnbox(productVisibleLiveData != null ? productVisibleLiveData.getValue() : null);
                if (productVisibleFlags != 0L) {
                    dirtyFlags |= productAvailable ? 0x1000000L : 0x800000L;
                }
                if (productAvailable) {
                    productContainerVisibility = View.GONE;
                } else {
                    productContainerVisibility = View.VISIBLE;
                }
            } else {
                // Default only. productOption is updated solely under mask 0x1a00.
                productAvailable = false;
                productContainerVisibility = View.VISIBLE;
            }
            long weeks4VisibleFlags = dirtyFlags & 0x1c00L;
            if (weeks4VisibleFlags != 0L) {
                LiveData<Boolean> weeks4VisibleLiveData;
                if (viewModel != null) {
                    weeks4VisibleLiveData = viewModel.isAvailable(BillingPeriod.WEEKS_4);
                } else {
                    weeks4VisibleLiveData = null;
                }
                this.updateLiveDataRegistration(10, weeks4VisibleLiveData);
                boolean weeks4Available = ViewDataBinding.safeUnbox(weeks4VisibleLiveData != null ? weeks4VisibleLiveData.getValue() : null);
                if (weeks4VisibleFlags != 0L) {
                    dirtyFlags |= weeks4Available ? 0x100000L : 0x80000L;
                }
                weeks4ContainerVisibility = weeks4Available ? View.GONE : View.VISIBLE;
            } else {
                weeks4ContainerVisibility = View.VISIBLE;
            }
        } else {
            week1TitleValue = null;
            productTitleValue = null;
            month3TitleValue = null;
            weeks4TitleValue = null;
            selectedTextValue = null;
            periodChosen = false;
            productAvailable = false;
            weeks4Selected = false;
            productChosen = false;
            productVisibility = View.VISIBLE;
            month3ContainerVisibility = View.VISIBLE;
            week1ContainerVisibility = View.VISIBLE;
            week1Selected = false;
            weeks4ContainerVisibility = View.VISIBLE;
            periodVisibility = View.VISIBLE;
            month3Selected = false;
            productContainerVisibility = View.VISIBLE;
            productSelected = false;
        }
        // Listeners are set only on the full-rebind pass. They are fixed objects, so later passes
        // need not repeat this.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.week1Option.setOnClickListener(this.week1ClickListener);
            this.month3Option.setOnClickListener(this.month3ClickListener);
            this.weeks4Option.setOnClickListener(this.weeks4ClickListener);
            this.restoreButton.setOnClickListener(this.restoreClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
        // Each block below writes only the views fed by its own mask. That keeps views untouched
        // by a change as they are.
        if ((dirtyFlags & 0x1840L) != 0L) {
            BindingAdapters.bindSelected(this.week1Option, week1Selected);
            BindingAdapters.bindSelected(this.month3Option, month3Selected);
            BindingAdapters.bindSelected(this.weeks4Option, weeks4Selected);
            this.closeButton.setVisibility(periodVisibility);
            this.closeButton.setEnabled(periodChosen);
            this.indicatorView.setVisibility(periodVisibility);
            BindingAdapters.bindBackColor(this.indicatorView, periodChosen);
            BindingAdapters.bindSelected(this.month3Card, month3Selected);
            BindingAdapters.bindSelected(this.weeks4Card, weeks4Selected);
            BindingAdapters.bindSelected(this.week1Check, week1Selected);
            BindingAdapters.bindSelected(this.week1Badge, week1Selected);
            BindingAdapters.bindSelected(this.week1Title, week1Selected);
            BindingAdapters.bindSelected(this.month3Check, month3Selected);
            BindingAdapters.bindSelected(this.month3Subtitle, month3Selected);
            BindingAdapters.bindSelected(this.month3Title, month3Selected);
            BindingAdapters.bindSelected(this.weeks4Check, weeks4Selected);
            BindingAdapters.bindSelected(this.weeks4Badge, weeks4Selected);
            BindingAdapters.bindSelected(this.weeks4Title, weeks4Selected);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.productOption.setEnabled(productAvailable);
            // The product click is attached only while the product is available. Otherwise the
            // listener is removed and the view is made not clickable.
            ViewBindingAdapter.setOnClick(this.productOption, this.productClickListener, productAvailable);
            this.productContainer.setVisibility(productContainerVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            BindingAdapters.bindSelected(this.productOption, productSelected);
            this.restoreButton.setEnabled(productChosen);
            this.restoreButton.setVisibility(productVisibility);
            BindingAdapters.bindSelected(this.productCheck, productSelected);
            BindingAdapters.bindSelected(this.productBadge, productSelected);
            BindingAdapters.bindSelected(this.productTitle, productSelected);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.month3Container.setVisibility(month3ContainerVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.week1Container.setVisibility(week1ContainerVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            this.weeks4Container.setVisibility(weeks4ContainerVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.week1Title, week1TitleValue);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.productTitle, productTitleValue);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(this.month3Title, month3TitleValue);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.weeks4Title, weeks4TitleValue);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.selectedText, selectedTextValue);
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
                return this.onChangeWeek1Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

            case 1:
                return this.onChangeWeeks4Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

            case 2:
                return this.onChangeMonth3Visible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

            case 3:
                return this.onChangeSelectedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);

            case 4:
                return this.onChangeWeek1Visible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

            case 5:
                return this.onChangeMonth3Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

            case 6:
                return this.onChangeSelectedPeriod((androidx.lifecycle.MutableLiveData<BillingPeriod>) object, fieldId);

            case 7:
                return this.onChangeProductTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);

            case 8:
                return this.onChangeProductSelectedPeriod((androidx.lifecycle.MutableLiveData<BillingPeriod>) object, fieldId);

            case 9:
                return this.onChangeProduct1Visible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);

            case 10:
                return this.onChangeWeeks4Visible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
}
