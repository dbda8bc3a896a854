/*
 * Adapts a fragment and tag to FragmentTabAdapter, passing both unchanged to its constructor.
 */
package unnamed;

public final class FragmentBinding extends FragmentTabAdapter {
   public FragmentBinding(androidx.fragment.app.Fragment fragment, String tag) {
      super(fragment, tag);
   }
}
