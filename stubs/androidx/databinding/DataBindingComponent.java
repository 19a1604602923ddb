/* Stand-in for data binding's runtime interface androidx.databinding.DataBindingComponent: an empty marker. */
package androidx.databinding;

public interface DataBindingComponent {
}
