/*
 * Function that maps a Recording to an altered copy, with kind choosing which positions of copy
 * receive the stored name and description.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingTask implements Function1 {
   public final int kind;
   public final String name;
   public final String description;

   public RecordingTask(String name, String description, int kind) {
      this.kind = kind;
      this.name = name;
      this.description = description;
   }

   @Override
   public final Object invoke(Object value) {
      Recording recording = (Recording)value;
      // Kind 0 sets the state to FAILED, puts name and description in the third and fourth
      // arguments and stamps the current time; any other kind leaves the state null and puts them
      // in the fifth and sixth.
      switch(this.kind) {
         case 0:
            return Recording.copy(
                  recording, Recording.State.FAILED, this.name, this.description, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33611777, 15
               );
         default:
            return Recording.copy(recording, null, null, null, this.name, this.description, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, false, null, null, -196609, 15);
      }
   }
}
