package com.ralbevel.billing;

/**
 * The purchase options of the premium screen: three subscription periods and one product.
 */
public enum BillingPeriod {
    /**
     * MakePurchaseViewModel maps PRODUCT_1 to the in-app product and the other three to
     * subscriptions.
     */
    WEEK_1, WEEKS_4, MONTH_3, PRODUCT_1
}
