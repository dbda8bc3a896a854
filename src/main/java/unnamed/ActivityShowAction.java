package unnamed;

import android.app.Activity;

/**
 * The choice of a programme in the channel browser (group, channel, show) for an activity: plays
 * the channel with the show's track, as ActivityPlayAction plays a chosen channel (ActionJob kind 13).
 */
public final class ActivityShowAction implements SectionState {
   public final Activity activity;
   public final int kind;

   public ActivityShowAction(Activity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final Object apply(Object group, Object channel, Object show) {
      return new ActivityPlayAction(this.activity).invoke(show, channel);
   }
}
