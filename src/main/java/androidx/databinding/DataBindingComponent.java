package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, one getter per instance binding adapter;
 * databinding-runtime is compiled against it but does not ship it. The app has no instance adapters.
 */
public interface DataBindingComponent {
}
