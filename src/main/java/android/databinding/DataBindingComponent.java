package android.databinding;

/**
 * The binding adapters' component, which the data binding plug-in would generate; these layouts use none.
 */
public interface DataBindingComponent {
}
