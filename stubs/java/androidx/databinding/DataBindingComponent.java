/* Stand-in for the androidx.databinding runtime (not served here), which generated binding classes extend and call. */
package androidx.databinding;

public interface DataBindingComponent {
}
