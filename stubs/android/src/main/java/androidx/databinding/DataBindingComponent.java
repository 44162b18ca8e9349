package androidx.databinding;

/**
 * Stand-in for the data binding runtime: the component interface the bindings pass around. The
 * app's binding adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
