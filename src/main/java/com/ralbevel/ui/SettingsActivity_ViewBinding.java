/*
 * Assigns SettingsActivity's liPassword and textEmail fields from the views with those ids under
 * the given root, and each lookup fails if its view is absent or of another type. unbind clears
 * both fields and the target, and a second call throws because the target is already null.
 */
package com.ralbevel.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.liPassword = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'liPassword'", LinearLayout.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);

    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.liPassword = null;
        target.textEmail = null;
    }
}
