/*
 * Connects eleven image, text and button fields of PremiumActivityOld to their ids under a root
 * view, and clears them again on unbind. The constructor assigns the fields one after another, so
 * a missing or mistyped view stops it partway, leaving the earlier fields set. unbind works only
 * once.
 */
package com.ralbevel.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class PremiumActivityOld_ViewBinding implements Unbinder {
    private PremiumActivityOld target;

    /**
     * Every lookup is required: Utils.findRequiredViewAsType raises an error naming the field when
     * the id is absent or the view is of another type.
     */
    public PremiumActivityOld_ViewBinding(PremiumActivityOld target, View source) {
        this.target = target;
        target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'",
                ImageView.class);
        target.textPayMonthName = Utils.findRequiredViewAsType(source, R.id.textPayMonthName,
                "field 'textPayMonthName'", TextView.class);
        target.textPayMonthPerDay = Utils.findRequiredViewAsType(source, R.id.textPayMonthPerDay,
                "field 'textPayMonthPerDay'", TextView.class);
        target.buttonPayMonth = Utils.findRequiredViewAsType(source, R.id.buttonPayMonth, "field 'buttonPayMonth'",
                Button.class);
        target.textPayWeekName = Utils.findRequiredViewAsType(source, R.id.textPayWeekName,
                "field 'textPayWeekName'", TextView.class);
        target.textPayWeekPerDay = Utils.findRequiredViewAsType(source, R.id.textPayWeekPerDay,
                "field 'textPayWeekPerDay'", TextView.class);
        target.buttonPayWeek = Utils.findRequiredViewAsType(source, R.id.buttonPayWeek, "field 'buttonPayWeek'",
                Button.class);

        target.textPayMonthName1 = Utils.findRequiredViewAsType(source, R.id.textPayMonthName1,
                "field 'textPayMonthName1'", TextView.class);

        target.textPayMonthPerDay1 = Utils.findRequiredViewAsType(source, R.id.textPayMonthPerDay1,
                "field 'textPayMonthPerDay1'", TextView.class);
        target.buttonPayMonth1 = Utils.findRequiredViewAsType(source, R.id.buttonPayMonth1,
                "field 'buttonPayMonth1'",
                Button.class);


        target.buttonPayForNumber = Utils.findRequiredViewAsType(source, R.id.buttonPayForNumber,
                "field 'buttonPayForNumber'",
                Button.class);
    }

    @Override
    public void unbind() {
        PremiumActivityOld target = this.target;
        // A null target means the binding was already cleared, so a second unbind throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls each field the constructor set so the activity no longer holds the views. A field
        // added to the constructor needs a matching line here.
        target.imageClose = null;
        target.textPayMonthName = null;
        target.textPayMonthPerDay = null;
        target.buttonPayMonth = null;
        target.textPayWeekName = null;
        target.textPayWeekPerDay = null;
        target.buttonPayWeek = null;
        target.textPayMonthName1 = null;
        target.textPayMonthPerDay1 = null;
        target.buttonPayMonth1 = null;
        target.buttonPayForNumber = null;
    }
}
