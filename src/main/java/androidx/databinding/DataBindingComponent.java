package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output (the compiler does not run in
 * this build). The app has no instance binding adapters, so the component has no methods.
 */
public interface DataBindingComponent {
}
