/* Stand-in for an unidentified library called once at launch (not served here); it does nothing the app relies on. */
package e.d.a;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
