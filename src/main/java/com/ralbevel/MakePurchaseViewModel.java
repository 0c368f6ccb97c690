package com.ralbevel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralbevel.billing.BillingPeriod;
import com.ralbevel.billing.BillingRepository;
import com.ralbevel.event.ResultEvent;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchase screens' view model: the SKUs' prices and purchase states, the selected period and
 * product, and the purchase requests made from them.
 */
public class MakePurchaseViewModel extends AndroidViewModel {
    private final BillingRepository repository;
    /**
     * One SkuDetails per SKU, so repeated lookups from rebinds return the same LiveData objects.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    private final SingleLiveEvent<ResultEvent> purchaseEvent = new SingleLiveEvent<>();

    public final MutableLiveData<BillingPeriod> selectedPeriod = new MutableLiveData<>();
    public final MutableLiveData<BillingPeriod> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<String> selectedText = new MutableLiveData<>();

    /** What a SKU row shows: its price and description once billing has loaded them. */
    public static class SkuDetails {
        public final String sku;
        public final LiveData<String> price;
        public final LiveData<String> description;
        public final int iconRes;
        /** Whether billing offers the SKU, that is, has its details. */
        final LiveData<Boolean> available;

        SkuDetails(String sku, BillingRepository repository) {
            this.sku = sku;
            price = Transformations.map(repository.getSkuDetails(sku), details -> details.getPrice());
            description = Transformations.map(repository.getSkuDetails(sku), details -> details.getDescription());
            available = Transformations.map(repository.getSkuDetails(sku), details -> details != null);
            // Only the product SKU gets the logo image; every other SKU gets the premium drawable.
            iconRes = sku.equals("ralbevel_addnumber") ? R.drawable.logo_image : R.drawable.premiumtest;
        }
    }

    public MakePurchaseViewModel(Application application, BillingRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * PRODUCT_1, and any value not listed, maps to the product SKU. The ids must match
     * BillingRepository's lists, whose lookups give null for any other id.
     */
    private static String skuOf(BillingPeriod period) {
        switch (period) {
            case WEEK_1:
                return "ralbevel_oneweek";
            case WEEKS_4:
                return "ralbevel_fourweek";
            case MONTH_3:
                return "ralbevel_threemonth";
            default:
                return "ralbevel_addnumber";
        }
    }

    /**
     * As in skuOf, any period not listed falls to the one-number label.
     */
    private static int labelOf(BillingPeriod period) {
        switch (period) {
            case WEEK_1:
                return R.string.one_week;
            case WEEKS_4:
                return R.string.four_weeks;
            case MONTH_3:
                return R.string.three_months;
            default:
                return R.string.one_number;
        }
    }

    /**
     * Made on first request and reused afterwards.
     */
    public SkuDetails getSkuDetails(String sku) {
        SkuDetails details = skuDetails.get(sku);
        if (details == null) {
            details = new SkuDetails(sku, repository);
            skuDetails.put(sku, details);
        }
        return details;
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return repository.isPurchased(sku);
    }

    public LiveData<Boolean> isLoading() {
        return repository.isLoading();
    }

    /** Whether billing offers the option; one LiveData per option, as the binding observes it on each rebind. */
    public LiveData<Boolean> isAvailable(BillingPeriod period) {
        return getSkuDetails(skuOf(period)).available;
    }

    /** The option's price, once billing has loaded it. */
    public LiveData<String> getTitle(BillingPeriod period) {
        return getSkuDetails(skuOf(period)).price;
    }

    public LiveData<ResultEvent> getPurchaseEvent() {
        return purchaseEvent;
    }

    public void selectPeriod(BillingPeriod period) {
        selectedPeriod.setValue(period);
        // The text is the "selected" string, a colon and a space, then the period's label.
        selectedText.setValue(getApplication().getString(R.string.selected) + ": " + getApplication().getString(labelOf(period)));
    }

    public void selectProduct(BillingPeriod period) {
        selectedProduct.setValue(period);
    }

    /**
     * Without a selection no event is sent. The event carries the SKU string, not the period.
     */
    public void purchaseSelectedPeriod() {
        if (selectedPeriod.getValue() != null) purchaseEvent.setValue(new ResultEvent(skuOf(selectedPeriod.getValue())));
    }

    public void purchaseSelectedProduct() {
        // As for periods: no selected product, no event.
        if (selectedProduct.getValue() != null) purchaseEvent.setValue(new ResultEvent(skuOf(selectedProduct.getValue())));
    }

    public void buy(Activity activity, String sku) {
        repository.buy(activity, sku);
    }

    /**
     * Same as buy.
     */
    public void makePurchase(Activity activity, String sku) {
        buy(activity, sku);
    }

    public static class MakePurchaseViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final BillingRepository repository;

        public MakePurchaseViewModelFactory(Application application, BillingRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        /**
         * Every requested class gets a MakePurchaseViewModel built on the shared repository.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MakePurchaseViewModel(application, repository);
        }
    }
}
