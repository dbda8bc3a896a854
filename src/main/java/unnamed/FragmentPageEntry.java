/*
 * A FragmentStateException that passes its fragment and message unchanged to its parent.
 */
package unnamed;

public final class FragmentPageEntry extends FragmentStateException {
   public FragmentPageEntry(androidx.fragment.app.Fragment fragment, String message) {
      super(fragment, message);
   }
}
