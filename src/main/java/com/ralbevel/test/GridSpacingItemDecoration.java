/*
 * Adds spacing around grid cells: outer edges get the full spacing and each side of an inner gap
 * gets half, so inner gaps equal the outer margins. Rows and columns are computed from the adapter
 * position as if each item takes one span.
 */
package com.ralbevel.test;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public GridSpacingItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
           spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            // Any layout manager other than GridLayoutManager is rejected with an
            // IllegalStateException.
            throw new IllegalStateException(getClass().getSimpleName() + " sadece " +
                    "şununla kullanılabilir, " + GridLayoutManager.class.getSimpleName());
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);


        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        // Positions below spanCount form the first row, which gets the full top spacing.
        if (position < spanCount) { // top edge
            outRect.top = mSpacing;
        } else {
            outRect.top = mSpacing / 2;
        }

        // With 7 items and 3 columns the remainder is 1, so only position 6 gets the full bottom
        // spacing; with 6 items, positions 3 to 5 do.
        int remainder = itemCount % spanCount;
        if ((remainder==0 && position >= itemCount - spanCount) ||
                    (remainder!=0 && position >= itemCount - remainder)) { // item in last row
            outRect.bottom = mSpacing;
        } else {
            outRect.bottom = mSpacing / 2;
        }

        // E.g. position 4 in 3 columns is column 1, a middle column, so both of its sides get half
        // spacing.
        int column = position % spanCount; // item column
        if (column == 0) { // item in first column
            outRect.left = mSpacing;
        } else {
            outRect.left = mSpacing / 2;
        }

        if (column == spanCount - 1) { // item in last column
            outRect.right = mSpacing;
        } else {
            outRect.right = mSpacing / 2;
        }
    }
}
