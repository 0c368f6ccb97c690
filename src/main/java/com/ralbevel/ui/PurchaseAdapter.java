/*
 * RecyclerView adapter over the fragment's item list that inflates a header layout for view type 0
 * and a SKU row layout for any other type. onCreateViewHolder picks the binding from the view
 * type, and bind later reads the item's own view type to decide which of the holder's two bindings
 * to fill, so an item's type must match the holder created for its position. The list is the
 * fragment's own instance, stored rather than copied.
 */
package com.ralbevel.ui;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.MakePurchaseViewModel;
import com.ralbevel.databinding.BaseHeaderTitleBinding;
import com.ralbevel.databinding.BaseSkuItemBinding;
import com.ralbevel.online.takip.tracker.R;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ItemViewHolder> {
	private final List<Item> items;
	private final MakePurchaseViewModel viewModel;
	private final PurchaseActions fragment;

	public PurchaseAdapter(List<Item> items, MakePurchaseViewModel viewModel, PurchaseActions fragment) {
		this.items = items;
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		holder.bind(items.get(position), viewModel, fragment);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		BaseHeaderTitleBinding headerBinding = null;
		BaseSkuItemBinding itemBinding = null;
		View rootView = null;
		// View type 0 gets a header binding, and every other value falls to the SKU row, leaving
		// the unused binding null in the holder.
		switch (viewType) {
			case 0:
				headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_header, parent, false);
				rootView = headerBinding.getRoot();
				break;
			default:
				itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_item, parent, false);
				rootView = itemBinding.getRoot();
				break;
		}
		return new ItemViewHolder(rootView, viewType, headerBinding, itemBinding);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the item's stored type, which drives the switch in onCreateViewHolder.
		return items.get(position).viewType;
	}

	static class Item {
		private final CharSequence title;
		private final int viewType;

		public CharSequence getTitle() {
			return title;
		}

		public Item(CharSequence title, int viewType) {
			this.title = title;
			this.viewType = viewType;
		}
	}

	static class ItemViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Only one of these two is non-null, depending on the view type the holder was created
		 * for.
		 */
		final BaseSkuItemBinding item;
		final BaseHeaderTitleBinding header;

		public ItemViewHolder(View rootView, int viewType, BaseHeaderTitleBinding headerBinding, BaseSkuItemBinding itemBinding) {
			super(rootView);
			header = headerBinding;
			item = itemBinding;
		}

		/**
		 * The parameter named activity is the PurchaseActions fragment; it becomes the lifecycle
		 * owner so LiveData in the bound layouts updates, and SKU rows also receive it as their
		 * item.
		 */
		void bind(Item item, MakePurchaseViewModel viewModel, PurchaseActions activity) {
			ViewDataBinding binding = null;
			switch (item.viewType) {
				case 0:
					header.titleView.setText(item.getTitle());
					// LinkMovementMethod makes URL spans in the text clickable.
					header.titleView.setMovementMethod(LinkMovementMethod.getInstance());
					binding = header;
					binding.setLifecycleOwner(activity);
					break;
				default:
					this.item.setSkuTitle(item.getTitle().toString());
					// The row uses the title string as the SKU id and looks up that SKU's details
					// in the view model.
					this.item.setSkuDetails(viewModel.getSkuDetails(item.getTitle().toString()));
					this.item.priceView.setMovementMethod(LinkMovementMethod.getInstance());
					this.item.setItem(activity);
					binding = this.item;
					this.item.setLifecycleOwner(activity);
					break;
			}
			// Applies the bindings at once so a recycled row does not briefly show the previous
			// item's values.
			binding.executePendingBindings();
		}
	}
}
