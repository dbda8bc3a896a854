package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The media the player shows: current is the item playing, pending the one about to start.
 * ObfuscatedTask kind 0 clears both when all playback state is reset.
 */
public final class MediaLibrary {
   public static final MutableLiveData<Object> current = new MutableLiveData<>();
   public static final MutableLiveData<Object> pending = new MutableLiveData<>();

   private MediaLibrary() {
   }
}
