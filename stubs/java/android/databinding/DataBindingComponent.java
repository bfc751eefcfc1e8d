// Stands in for the data-binding compiler's generated android.databinding.DataBindingComponent (no binding adapters here).
package android.databinding;

/**
 * The app defines no BindingAdapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
