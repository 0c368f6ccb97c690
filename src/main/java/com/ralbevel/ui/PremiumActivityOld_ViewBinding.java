package com.ralbevel.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class PremiumActivityOld_ViewBinding implements Unbinder {
    public PremiumActivityOld_ViewBinding(PremiumActivityOld target, View source) {
        target.imageClose = Utils.c(source, R.id.image_close, "field 'imageClose'",
                ImageView.class);
        target.textPayMonthName = Utils.c(source, R.id.textPayMonthName,
                "field 'textPayMonthName'", TextView.class);
        target.textPayMonthPerDay = Utils.c(source, R.id.textPayMonthPerDay,
                "field 'textPayMonthPerDay'", TextView.class);
        target.buttonPayMonth = Utils.c(source, R.id.buttonPayMonth, "field 'buttonPayMonth'",
                Button.class);
        target.textPayWeekName = Utils.c(source, R.id.textPayWeekName,
                "field 'textPayWeekName'", TextView.class);
        target.textPayWeekPerDay = Utils.c(source, R.id.textPayWeekPerDay,
                "field 'textPayWeekPerDay'", TextView.class);
        target.buttonPayWeek = Utils.c(source, R.id.buttonPayWeek, "field 'buttonPayWeek'",
                Button.class);

        target.textPayMonthName1 = Utils.c(source, R.id.textPayMonthName1,
                "field 'textPayMonthName1'", TextView.class);

        target.textPayMonthPerDay1 = Utils.c(source, R.id.textPayMonthPerDay1,
                "field 'textPayMonthPerDay1'", TextView.class);
        target.buttonPayMonth1 = Utils.c(source, R.id.buttonPayMonth1,
                "field 'buttonPayMonth1'",
                Button.class);


        target.buttonPayForNumber = Utils.c(source, R.id.buttonPayForNumber,
                "field 'buttonPayForNumber'",
                Button.class);
    }
}
