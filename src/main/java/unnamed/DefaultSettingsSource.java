package unnamed;

/** The current default settings a SettingsOpener opens with (DispatchingLambda kind 7); lost in this copy. */
public final class DefaultSettingsSource {
   public final Object current() {
      throw new IllegalStateException("DefaultSettingsSource.current is lost in this copy");
   }
}
