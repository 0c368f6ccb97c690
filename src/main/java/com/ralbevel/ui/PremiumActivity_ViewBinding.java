package com.ralbevel.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class PremiumActivity_ViewBinding implements Unbinder {
    public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
        target.faba = Utils.c(source, R.id.faba, "field 'faba'",
                LinearLayout.class);
    }
}
