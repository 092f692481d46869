// Stands in for the BR class the data-binding plugin generates for the baseAdapters library.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
