/*
 * Function1 with two behaviours picked by type. Type 0 turns a Recording into an edited copy, and
 * every other type filters a list of recordings by id against key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingFilterFunction implements Function1 {
    public final int type; public final String key;

    public RecordingFilterFunction(String str, int i) {
        this.type = i;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Recording recording = (Recording) obj;
                String str = this.key;
                int mask;
                int flags;
                boolean z;
                // The key "multi" is not stored: the copy gets null there, true, mask -1 and flags
                // 13. Any other key is stored as given, with false, -262145 and 15.
                if (str.equals("multi")) {
                    mask = -1;
                    flags = 13;
                    str = null;
                    z = true;
                } else {
                    mask = -262145;
                    flags = 15;
                    z = false;
                }
                return Recording.copy(recording, null, null, null, null, null, str, 0, 0L, 0L, 0L, 0, 0L, 0L, null, 0, 0L, false, null, z, null, null, mask, flags);
            default:
                List source = (List) obj;
                ArrayList destination = new ArrayList();
                // Keeps the source order and leaves the source unchanged, dropping each recording
                // whose id equals key; every element must be a Recording.
                for (Object item : source) {
                    if (!((Recording) item).id.equals(this.key)) {
                        destination.add(item);
                    }
                }
                return destination;
        }
    }
}
