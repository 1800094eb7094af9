/*
 * Small replacement for the data-binding runtime of com.android.databinding:library (not served in
 * the version the project's generated bindings were written for). The component handed to every
 * binding; the project declares no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
