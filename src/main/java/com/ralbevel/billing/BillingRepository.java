package com.ralbevel.billing;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.PremiumActivity;
import com.ralbevel.ui.Security;
import com.ralbevel.ui.SingleLiveEvent;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's billing: connects to the store's billing service while the premium screen lives,
 * loads the SKUs' details and owned purchases, launches purchases and accepts only purchases
 * whose signature Security verifies.
 */
public class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener, LifecycleEventObserver {
    /** The store's public key for purchase signatures; none ships, so no purchase verifies. */
    private static final String BASE64_PUBLIC_KEY = "";
    /**
     * Only the listed SKUs get LiveData. For any other id, getSkuDetails and isPurchased return
     * null, and store results for it are ignored.
     */
    static final List<String> SUBSCRIPTIONS = Arrays.asList("ralbevel_oneweek", "ralbevel_fourweek", "ralbevel_threemonth");
    static final List<String> PRODUCTS = Arrays.asList("ralbevel_addnumber");

    private final BillingClient billingClient;
    private final Map<String, MutableLiveData<SkuDetails>> skuDetails = new HashMap<>();
    private final Map<String, MutableLiveData<Boolean>> purchased = new HashMap<>();
    /**
     * Starts true and turns false once setup finishes or the service disconnects, whether or not
     * setup succeeded.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    private final SingleLiveEvent<Integer> errorMessage = new SingleLiveEvent<>();

    public BillingRepository(Application application) {
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        for (String sku : SUBSCRIPTIONS) skuDetails.put(sku, new MutableLiveData<>());
        for (String sku : PRODUCTS) skuDetails.put(sku, new MutableLiveData<>());
        // Built after skuDetails is filled, so both maps cover the same SKUs.
        for (String sku : skuDetails.keySet()) purchased.put(sku, new MutableLiveData<>());
    }

    public LiveData<SkuDetails> getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return purchased.get(sku);
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    /** String resource ids of billing errors, for the premium screen to show. */
    public LiveData<Integer> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Connects only when not ready already, so a screen created while connected does not start
        // a second connection.
        if (event == Lifecycle.Event.ON_CREATE && !billingClient.isReady()) {
            billingClient.startConnection(this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // postValue works from any thread, which these callbacks need.
        loading.postValue(false);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            errorMessage.postValue(R.string.billing_unavailable);
            return;
        }
        querySkuDetails(BillingClient.SkuType.SUBS, SUBSCRIPTIONS);
        querySkuDetails(BillingClient.SkuType.INAPP, PRODUCTS);
        // For each type, a successful query first clears that type's SKUs, then posts true for the
        // verified ones. The later post wins, so a SKU ends owned only if a verified purchase
        // names it. Restored purchases here bring neither the membership call nor an error.
        for (String type : new String[]{BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP}) {
            billingClient.queryPurchasesAsync(type, (queryResult, purchases) -> {
                if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (String sku : (type.equals(BillingClient.SkuType.SUBS) ? SUBSCRIPTIONS : PRODUCTS)) {
                        purchased.get(sku).postValue(false);
                    }
                    acceptVerified(purchases);
                }
            });
        }
    }

    private void querySkuDetails(String type, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build();
        billingClient.querySkuDetailsAsync(params, (result, detailsList) -> {
            // With a null list nothing changes. The response code is not checked; whatever details
            // arrive are applied.
            if (detailsList == null) return;
            for (SkuDetails details : detailsList) {
                MutableLiveData<SkuDetails> live = skuDetails.get(details.getSku());
                if (live != null) live.postValue(details);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect here; the next ON_CREATE finds the client not ready and connects again.
        loading.postValue(false);
    }

    /** Opens the store's purchase flow for the SKU; without billing the error is reported. */
    public void buy(Activity activity, String sku) {
        MutableLiveData<SkuDetails> details = skuDetails.get(sku);
        // Buying needs a ready client and loaded details for the SKU. setValue must run on the
        // main thread, as a click handler does.
        if (!billingClient.isReady() || details == null || details.getValue() == null) {
            errorMessage.setValue(R.string.billing_unavailable);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details.getValue()).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            errorMessage.setValue(R.string.billing_unavailable);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A user cancel passes silently; every other failure reports the error.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                errorMessage.postValue(R.string.billing_unavailable);
            }
            return;
        }
        // Only verified, purchased items count. Pending ones and those failing the signature check
        // bring the not-verified error instead.
        if (acceptVerified(purchases)) {
            // A confirmed purchase raises the user's tracks to the membership.
            PremiumActivity.membershipkontrol();
        } else {
            errorMessage.postValue(R.string.purchase_not_verified);
        }
    }

    /** Marks the verified, purchased SKUs as owned; returns whether any was. */
    private boolean acceptVerified(List<Purchase> purchases) {
        boolean accepted = false;
        for (Purchase purchase : purchases) {
            // Pending or otherwise unpurchased items are skipped before any signature check.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !isSignatureValid(purchase)) continue;
            for (String sku : purchase.getSkus()) {
                MutableLiveData<Boolean> owned = purchased.get(sku);
                if (owned != null) owned.postValue(true);
            }
            // Counts as accepted even if none of the purchase's SKUs are known here.
            accepted = true;
        }
        return accepted;
    }

    private static boolean isSignatureValid(Purchase purchase) {
        try {
            // A read failure during verification counts as an invalid signature.
            return Security.verifyPurchase(BASE64_PUBLIC_KEY, purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            return false;
        }
    }
}
