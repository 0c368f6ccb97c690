/*
 * Binds five views of a TrackingActivity layout to its fields: the constructor looks each one up
 * by id in source and casts it, and unbind clears them again.
 */
package com.ralbevel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.widget.SwitchButton;

public class TrackingActivity_ViewBinding implements Unbinder {
    private TrackingActivity target;

    /**
     * findRequiredViewAsType fails if an id is missing or has another type, naming the field from
     * its description string.
     */
    public TrackingActivity_ViewBinding(TrackingActivity target, View source) {
        this.target = target;
        target.textDate = Utils.findRequiredViewAsType(source,
                R.id.text_date, "field 'textDate'", TextView.class);

        target.imageDate = Utils.findRequiredViewAsType(source, R.id.image_date, "field 'imageDate'", ImageView.class);
        target.liDateFilter = Utils.findRequiredViewAsType(source,
                R.id.liDateFilter, "field 'liDateFilter'", LinearLayout.class);
        target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", ImageView.class);

        target.numberNotify = Utils.findRequiredViewAsType(source,
                R.id.number_notify, "field 'numberNotify'", SwitchButton.class);

    }

    @Override
    public void unbind() {
        TrackingActivity target = this.target;
        // A second unbind throws, since the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textDate = null;
        target.imageDate = null;
        target.liDateFilter = null;
        target.imageClear = null;
        target.numberNotify = null;
    }
}
