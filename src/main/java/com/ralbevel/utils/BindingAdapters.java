package com.ralbevel.utils;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralbevel.online.takip.tracker.R;

/**
 * Setters that the purchase screen's binding applies to its views.
 */
public class BindingAdapters {
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindBackColor(View view, boolean selected) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), selected ? R.color.colorAccent : R.color.unselected));
    }
}
