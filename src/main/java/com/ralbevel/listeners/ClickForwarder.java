/*
 * Adapts View.OnClickListener to ClickCallback, so each click calls the callback with the fixed
 * position given at construction and the clicked view.
 */
package com.ralbevel.listeners;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public interface ClickCallback {

        void onItemClick(int position, View v);
    }

    public ClickForwarder(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
