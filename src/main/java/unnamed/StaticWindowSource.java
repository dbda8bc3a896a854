/*
 * Implements StateHolder2 with a fixed TrueFlagNode target and always reports itself disabled.
 */
package unnamed;

public final class StaticWindowSource implements StateHolder2 {

  public final TrueFlagNode window;

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final TrueFlagNode getTarget() {
    return window;
  }

  // Ctor.
  public StaticWindowSource(final TrueFlagNode window) {
    this.window = window;
  }

}
