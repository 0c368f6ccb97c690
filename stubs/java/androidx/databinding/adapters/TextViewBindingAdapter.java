/* Stand-in for the androidx.databinding runtime (not served here), which generated binding classes extend and call. */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /**
     * This always sets the text; the library skips the call when the content is unchanged.
     */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
