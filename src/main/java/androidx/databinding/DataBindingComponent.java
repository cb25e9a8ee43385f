package androidx.databinding;

/**
 * Stands in for the class that the data binding compiler generates: main_fragment binds no
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
