package com.ralbevel.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {

        target.liPassword = Utils.c(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
        target.textEmail = Utils.c(source, R.id.text_email, "field 'textEmail'", TextView.class);

    }

}
