package unnamed;

/**
 * The sports schedule screen: a click on a match opens its section (DispatchingClickListener
 * kind 1). The screen is lost in this copy.
 */
public final class SportsPresenter {
   public final void showSection(SportsSection section) {
      throw new IllegalStateException("SportsPresenter.showSection is lost in this copy");
   }
}
