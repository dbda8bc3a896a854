/*
 * Supplies a value from ChannelSettings on demand, chosen by kind: kind 0 yields whether the panel
 * state is Episodes, and any other kind yields the label of the play menu's current playback
 * speed.
 */
package unnamed;

public final class SourceFlagSupplier implements Function0 {
   public final int kind;
   public final studio.daldefen.ottnavigator.ChannelSettings source;

   public SourceFlagSupplier(studio.daldefen.ottnavigator.ChannelSettings source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            studio.daldefen.ottnavigator.ChannelSettings settings = this.source;
            return settings.state == studio.daldefen.ottnavigator.PanelState.Episodes;
         }
         default: {
            studio.daldefen.ottnavigator.ChannelSettings settings = this.source;
            studio.daldefen.ottnavigator.VodPlayMenu menu = settings.playMenu;
            // The speed index is used directly, so it must lie within the labels array.
            return PlaybackSpeeds.playbackSpeedLabels[menu.currentSpeedIndex()];
         }
      }
   }
}
