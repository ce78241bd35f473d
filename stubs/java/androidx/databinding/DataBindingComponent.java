// Stand-in for the data-binding compiler's generated DataBindingComponent (written per app at build time, not served): the app declares no instance binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
