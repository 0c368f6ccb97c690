package com.ralbevel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.widget.SwitchButton;

public class TrackingActivity_ViewBinding implements Unbinder {
    public TrackingActivity_ViewBinding(TrackingActivity target, View source) {
        target.textDate = a_2.c(source,
                R.id.text_date, "field 'textDate'", TextView.class);

        target.imageDate = a_2.c(source, R.id.image_date, "field 'imageDate'", ImageView.class);
        target.liDateFilter = a_2.c(source,
                R.id.liDateFilter, "field 'liDateFilter'", LinearLayout.class);
        target.imageClear = a_2.c(source, R.id.image_clear, "field 'imageClear'", ImageView.class);

        target.numberNotify = a_2.c(source,
                R.id.number_notify, "field 'numberNotify'", SwitchButton.class);

    }
}
