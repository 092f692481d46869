// Stands in for the interface the data-binding plugin generates in the app (no @BindingAdapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
