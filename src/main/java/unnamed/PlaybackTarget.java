package unnamed;

import java.io.Serializable;

/** What a PlaybackState is about; only its type survives in this copy (nothing reads its members). */
public final class PlaybackTarget implements Serializable {
}
