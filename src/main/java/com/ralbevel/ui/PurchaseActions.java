/*
 * Fragment that lists purchasable SKUs under header rows and turns each SKU's price and purchase
 * state into a display text. onCreateView fills the item list. onViewCreated creates the
 * fragment-scoped view model and hands the list, the view model and this fragment to a
 * PurchaseAdapter. purchase passes a SKU to the view model's buy flow, while observeMessage merges
 * price and purchased LiveData into one text that getPriceText caches per SKU. The view model is
 * set only in onViewCreated, so those methods must not run before it.
 */
package com.ralbevel.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.MyApplication;
import com.ralbevel.databinding.BasePurchaseRecyclerBinding;
import com.ralbevel.online.takip.tracker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseActions extends Fragment {
	private MakePurchaseViewModel viewModel;
	private BasePurchaseRecyclerBinding binding;
	/**
	 * Rows in display order: viewType 0 is a header title, 1 a SKU row whose title is the SKU id.
	 * The adapter keeps this same list instance.
	 */
	private final List<PurchaseAdapter.Item> items = new ArrayList<>();
	/**
	 * Price texts keyed by SKU, filled lazily by getPriceText.
	 */
	private final Map<String, LiveData<CharSequence>> priceTexts = new HashMap<>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.purchase_recycler, container, false);
		// Lets LiveData bound in the layout update while this fragment is alive.
		binding.setLifecycleOwner(this);
		populateItems();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the destroyed view is not held; onCreateView inflates a new one.
		binding = null;
	}

	/**
	 * Two headers, each followed by its SKUs: one product, then three subscriptions.
	 */
	void populateItems() {
		items.add(new PurchaseAdapter.Item("Product", 0));
		items.add(new PurchaseAdapter.Item("ralbevel_addnumber", 1));
		items.add(new PurchaseAdapter.Item("Subscription", 0));
		items.add(new PurchaseAdapter.Item("ralbevel_oneweek", 1));
		items.add(new PurchaseAdapter.Item("ralbevel_fourweek", 1));
		items.add(new PurchaseAdapter.Item("ralbevel_threemonth", 1));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The factory needs the application and the repository taken from the application's
		// container.
		MakePurchaseViewModel.MakePurchaseViewModelFactory factory = new MakePurchaseViewModel.MakePurchaseViewModelFactory(requireActivity().getApplication(), ((MyApplication) getActivity().getApplication()).appContainer.repository);
		// Scoped to this fragment, so the view model lives as long as the fragment rather than the
		// activity.
		viewModel = new ViewModelProvider(this, factory).get(MakePurchaseViewModel.class);
		binding.setViewModel(viewModel);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(new PurchaseAdapter(items, viewModel, this));
	}

	public void purchase(String sku) {
		viewModel.buy(getActivity(), sku);
	}

	/**
	 * Both callbacks ignore the single new value and let applyMessage reread both sources, since
	 * the text needs price and state together.
	 */
	private void onPriceChanged(MediatorLiveData<CharSequence> result, LiveData<String> price, LiveData<Boolean> subscribed, String sku, String newPrice) {
		applyMessage(result, price, subscribed, sku);
	}

	private void onStatusChanged(MediatorLiveData<CharSequence> result, LiveData<String> price, LiveData<Boolean> subscribed, String sku, Boolean newSubscribed) {
		applyMessage(result, price, subscribed, sku);
	}

	/**
	 * The price text of a SKU row, one for each SKU, so that rebinding a row keeps observing the
	 * same text.
	 */
	public LiveData<CharSequence> getPriceText(String sku) {
		// The mediator for a SKU is built only on its first request; later calls return that same
		// instance.
		if (!priceTexts.containsKey(sku)) {
			priceTexts.put(sku, observeMessage(sku));
		}
		return priceTexts.get(sku);
	}

	public LiveData<CharSequence> observeMessage(String sku) {
		LiveData<String> price = viewModel.getSkuDetails(sku).price;
		LiveData<Boolean> subscribed = viewModel.isPurchased(sku);

		// The mediator is updated from either source, and applyMessage decides whether there is
		// enough to show.
		MediatorLiveData<CharSequence> result = new MediatorLiveData<>();
		result.addSource(price, newPrice -> onPriceChanged(result, price, subscribed, sku, newPrice));

		result.addSource(subscribed, newSubscribed -> onStatusChanged(result, price, subscribed, sku, newSubscribed));
		return result;
	}

	private void applyMessage(
			MediatorLiveData<CharSequence> result, LiveData<String> price, LiveData<Boolean> subscribed, String sku) {
		// Example: a price of "$1.99" arrives while the purchased state is still null, so nothing
		// is emitted; once the state arrives, both are present and the text is set.
		String newPrice = price.getValue();
		Boolean newSubscribed = subscribed.getValue();
		if (newPrice == null || newSubscribed == null) {
			// Cannot update now, wait for the next update
			return;
		}
		SpannableString message;
		// Only the three subscription SKUs get a link when purchased; ralbevel_addnumber always shows
		// its plain price.
		if (newSubscribed && (sku.equals("ralbevel_oneweek") || sku.equals("ralbevel_fourweek") || sku.equals("ralbevel_threemonth"))) {
			// Create a link to subscription screen
			message = new SpannableString(newPrice);
			// For a purchased "ralbevel_oneweek", the URL carries that SKU and this app's package
			// name and points at the Play Store subscriptions page.
			String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, getContext().getPackageName());
			// The span covers the whole price text, so the entire price acts as one link.
			message.setSpan(new URLSpan(url), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// Not purchased, or the product SKU: plain price text with no span.
			message = new SpannableString(newPrice);
		}
		result.setValue(message);
	}
}
