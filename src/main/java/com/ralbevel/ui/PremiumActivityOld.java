package com.ralbevel.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.ralbevel.MyApplication;
import com.ralbevel.billing.BillingRepository;
import com.ralbevel.online.takip.tracker.R;

/**
 * The old pay screen: one row per subscription period and one for an extra number, each with its
 * price and a button that starts the purchase.
 */
public class PremiumActivityOld extends BaseActivity {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.textPayMonthName)
    TextView textPayMonthName;
    @BindView(R.id.textPayMonthPerDay)
    TextView textPayMonthPerDay;
    @BindView(R.id.buttonPayMonth)
    Button buttonPayMonth;
    @BindView(R.id.textPayWeekName)
    TextView textPayWeekName;
    @BindView(R.id.textPayWeekPerDay)
    TextView textPayWeekPerDay;
    @BindView(R.id.buttonPayWeek)
    Button buttonPayWeek;
    @BindView(R.id.textPayMonthName1)
    TextView textPayMonthName1;
    @BindView(R.id.textPayMonthPerDay1)
    TextView textPayMonthPerDay1;
    @BindView(R.id.buttonPayMonth1)
    Button buttonPayMonth1;
    @BindView(R.id.buttonPayForNumber)
    Button buttonPayForNumber;

    private BillingRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_old);
        ButterKnife.bind(this);
        setupActionBar(getString(R.string.menu_premium), true);

        // Shares the application's repository, so the application class must be MyApplication.
        repository = ((MyApplication) getApplication()).appContainer.repository;
        // Ties the billing connection to this screen: it connects on create if not ready and ends
        // on destroy.
        getLifecycle().addObserver(repository);
        // Message ids are string resources, shown as a short toast.
        repository.getErrorMessage().observe(this, messageId -> shortWarnToast(getString(messageId)));

        // Four weeks goes to textPayMonthPerDay and three months to textPayMonthPerDay1. The
        // number product shows no price, but its button still buys it.
        showPrice(repository.getSkuDetails("ralbevel_oneweek"), textPayWeekPerDay);
        showPrice(repository.getSkuDetails("ralbevel_fourweek"), textPayMonthPerDay);
        showPrice(repository.getSkuDetails("ralbevel_threemonth"), textPayMonthPerDay1);

        imageClose.setOnClickListener(view -> finish());
        // If billing is not connected or the details have not loaded, buy reports
        // billing_unavailable instead.
        buttonPayWeek.setOnClickListener(view -> repository.buy(this, "ralbevel_oneweek"));
        buttonPayMonth.setOnClickListener(view -> repository.buy(this, "ralbevel_fourweek"));
        buttonPayMonth1.setOnClickListener(view -> repository.buy(this, "ralbevel_threemonth"));
        buttonPayForNumber.setOnClickListener(view -> repository.buy(this, "ralbevel_addnumber"));
    }

    private void showPrice(LiveData<SkuDetails> details, TextView priceView) {
        // The placeholder stays until billing delivers the SKU's details.
        priceView.setText(R.string.debug_price_not_found);
        details.observe(this, loaded -> priceView.setText(loaded.getPrice()));
    }
}
