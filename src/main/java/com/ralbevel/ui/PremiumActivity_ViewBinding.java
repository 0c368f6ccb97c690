/*
 * Assigns PremiumActivity's faba field from the LinearLayout with id faba under the given root,
 * failing if that view is absent or of another type. unbind nulls the field and the target, and
 * throws if called twice.
 */
package com.ralbevel.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class PremiumActivity_ViewBinding implements Unbinder {
    private PremiumActivity target;

    public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
        this.target = target;
        target.faba = Utils.findRequiredViewAsType(source, R.id.faba, "field 'faba'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        PremiumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.faba = null;
    }
}
