package com.ralbevel.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbevel.online.takip.tracker.R;

public class AskActivity_ViewBinding implements Unbinder {
    private AskActivity target;

    public AskActivity_ViewBinding(AskActivity askActivity, View view) {
        this.target = askActivity;
        // Both views are required, so binding fails if either id is missing from the layout.
        askActivity.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        askActivity.textContent = Utils.findRequiredViewAsType(view, R.id.text_content, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textTitle = null;
        target.textContent = null;
    }
}
