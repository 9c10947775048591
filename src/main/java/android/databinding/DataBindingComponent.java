package android.databinding;

/**
 * Stands in for the interface that a data-binding build generates: empty, since no binding adapter
 * here is an instance method.
 */
public interface DataBindingComponent {
}
