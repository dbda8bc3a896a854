package unnamed;

import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * A click on an icon of the browse screen's icon row (CallbackTask3 kind 6: kind 2, the guide
 * loading icon). What the click opens is lost in this copy.
 */
public final class BrowseIconAction implements OnCloseListener {
   public final BrowseFragment fragment;
   public final int kind;

   public BrowseIconAction(BrowseFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public final void onClose() {
      throw new IllegalStateException("BrowseIconAction kind " + this.kind + " is lost in this copy");
   }
}
