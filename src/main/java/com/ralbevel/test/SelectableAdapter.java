package com.ralbevel.test;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks selected adapter positions as keys in a SparseBooleanArray. Only true values are ever
 * stored.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final String TAG = "SelectableAdapter";
    private SparseBooleanArray selectedItems;

    public SelectableAdapter() {
        selectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * The selection is copied before clearing, so each formerly selected row can still be redrawn.
     */
    public void clearSelection() {
        List<Integer> selection = getSelectedItems();
        selectedItems.clear();
        for (Integer i : selection) {
            notifyItemChanged(i);
        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Indicates the list of selected items
     *
     * @return List of selected items ids
     */
    public List<Integer> getSelectedItems() {
        notifyDataSetChanged();
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public boolean isSelected(int i) {
        return getSelectedItems().contains(i);
    }

    /**
     * Marks the item at a given position as selected
     *
     * @param position Position of the item to select
     */
    public void selection(int position) {
        // Puts the position into the selection and redraws that row. Selecting an already selected
        // position leaves it selected.
        selectedItems.delete(position);
        selectedItems.put(position, true);
        notifyItemChanged(position);
    }

    /**
     * Toggle the selection status of the item at a given position
     *
     * @param position Position of the item to toggle the selection status for
     */
    public void toggleSelection(int position) {
        // A missing key counts as unselected, so the first toggle selects the item.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }
}
