package unnamed;

public final class FragmentBinding extends FragmentTabAdapter {
   public FragmentBinding(androidx.fragment.app.c fragment, String tag) {
      super(fragment, tag);
   }
}
