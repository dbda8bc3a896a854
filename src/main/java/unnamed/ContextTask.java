package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioCapabilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background work on a context, by kind. Kind 1 (ExtensionRendererBuilder): reads the audio
 * capabilities again and stores them, with the time, for the next renderer build, and ends the
 * refresh. Other kinds are not in this copy.
 */
public final class ContextTask implements Function0 {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            try {
                PlayerGlobals.audioCapabilities = AudioCapabilities.getCapabilities(context);
                PlayerGlobals.audioCapabilitiesTime = System.currentTimeMillis();
            } finally {
                PlayerGlobals.audioCapabilitiesRefreshing = false;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
