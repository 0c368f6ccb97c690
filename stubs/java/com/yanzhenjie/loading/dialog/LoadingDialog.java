/* Stand-in for the yanzhenjie loading dialog (not served here): a dialog of three coloured dots. */
package com.yanzhenjie.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LoadingDialog extends Dialog {
    private final LinearLayout dots;

    public LoadingDialog(Context context) {
        super(context);
        dots = new LinearLayout(context);
        dots.setPadding(24, 24, 24, 24);
        setContentView(dots);
        setCancelable(false);
    }

    /** The three colours of the dots. */
    public void setCircleColors(int first, int second, int third) {
        dots.removeAllViews();
        for (int color : new int[]{first, second, third}) {
            View dot = new View(getContext());
            // The dots stay still in this stub, unlike the library, which animates them.
            dot.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
            params.setMargins(8, 0, 8, 0);
            dots.addView(dot, params);
        }
    }
}
