/* Stand-in for an unidentified library called when Add number opens (not served here); it does nothing the app relies on. */
package f.b.a.a;

import android.app.Activity;

public class i_2 {
    public static void e(Activity activity) {
    }
}
