/*
 * Mixes static helpers with instance callbacks whose behaviour depends on the kind field. The
 * static helpers build and throw exceptions, open a source and index a list from its end. As a
 * listener event, invoke maps kind to one LifecycleTarget call. createExtractors returns one
 * transport-stream extractor, and queryChannels asks ExoPlayer's MediaCodecUtil for decoder infos.
 * Constructors that take a TargetBuilder keep none of their arguments except an explicit kind, so
 * kind alone decides what invoke does. Checked exceptions leave the throw helpers through
 * sneakyThrow, unwrapped and undeclared.
 */
package unnamed;

import android.net.Uri;

import java.util.stream.IntStream;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class Helpers implements ListenerEvent, ChannelSource, TransformationList, Callback3, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    /**
     * Read only by invoke: 3 onCreate, 4 onResume, 5 onRestart, 6 onStop, 7 onDestroy, any other
     * value onStart.
     */
    public final int kind;

    public Helpers(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 3 makes invoke call onCreate.
     */
    public Helpers(LifecycleTarget.TargetBuilder targetBuilder) {
        this.kind = 3;
    }

    /**
     * Kind 7 makes invoke call onDestroy.
     */
    public Helpers(LifecycleTarget.TargetBuilder targetBuilder, long timestamp) {
        this.kind = 7;
    }

    /**
     * Kind 8 is not listed in invoke, so it reaches the default branch and calls onStart.
     */
    public Helpers(LifecycleTarget.TargetBuilder targetBuilder, IdGenerator idGenerator, ConfigHolder holder) {
        this.kind = 8;
    }

    public Helpers(LifecycleTarget.TargetBuilder targetBuilder, Object obj, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 6 makes invoke call onStop.
     */
    public Helpers(LifecycleTarget.TargetBuilder targetBuilder, boolean z) {
        this.kind = 6;
    }

    public static OpenedSource openSource(SourceOpener opener, String url, HashMap headers, long length, SourceListener listener, int flags) throws IOException {
        // Flag 4 opens at position 0 instead of length, and flag 8 drops the listener. For
        // example, flags 12 opens at 0 with no listener, and flags 0 opens at length with the
        // listener.
        long position = (flags & 4) != 0 ? 0L : length;
        if ((flags & 8) != 0) {
            listener = null;
        }
        return opener.open(url, headers, position, listener, -1L);
    }

    public static Object getFromEnd(int index, ArrayList list) {
        // Counts from the end: index 1 gives the last element, while index 0 or an index above the
        // size throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static String appendAndGet(StringBuilder builder, int index, char suffix) {
        // The int is appended as decimal digits, so a builder holding "x" with 5 and ']' returns
        // "x5]".
        builder.append(index);
        builder.append(suffix);
        return builder.toString();
    }

    public static IntStream charStream(CharSequence charSequence) {
        return charSequence.chars();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Both ints are boxed into the map under their keys; if both keys are equal, the second value
     * replaces the first.
     */
    public static void channelIndexOf(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }

    public static void throwEofNotFound(Object content, long limit) {
        try {
            // The checked EOFException is caught at once and rethrown through sneakyThrow, so the
            // method needs no throws clause.
            throw new EOFException("\\n not found: limit=" + limit + " content=" + content + "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        StringBuilder append = new StringBuilder(prefix).append(first).append(second);
        throw new IllegalStateException(append.toString());
    }

    public static void throwFileNotFound(Object obj, String str) {
        try {
            throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(String first, Object middle1, Object middle2, Object middle3, Object last) {
        StringBuilder append = new StringBuilder(first).append(middle1).append(middle2).append(middle3).append(last);
        throw new IllegalArgumentException(append.toString());
    }

    public static void throwRuntime(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIllegalArgumentWithBuilder(StringBuilder builder, Object suffix) {
        builder.append(suffix);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalStateWith(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwInvalidKeySpec(Object value, String str) {
        try {
            // The message is str, then value, then a period.
            throw new InvalidKeySpecException(new StringBuilder(str).append(value).append((Object) ".").toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Returns a single TsExtractor in mode 1, with a timestamp adjuster starting at offset 0
        // and a payload reader factory built with flags 0.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.TsExtractor(1, new com.google.android.exoplayer2.util.TimestampAdjuster(0L), new com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory(0))};
    }

    /** Callback3 (a database query: its text and its argument binding) of a kind lost in this copy. */
    @Override
    public String getName() {
        throw new IllegalStateException("Helpers.getName is lost in this copy");
    }

    @Override
    public void onResult(androidx.sqlite.db.SupportSQLiteProgram result) {
        throw new IllegalStateException("Helpers.onResult is lost in this copy");
    }

    @Override
    public List queryChannels(String query, boolean includeGroups, boolean includeExtras) {
        try {
            // query becomes the MIME type, includeGroups the secure flag and includeExtras the
            // tunneling flag; a checked decoder query exception passes out unwrapped.
            return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(query, includeGroups, includeExtras);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A copy of one of androidx.transition's own listener notifications (cancel, pause or resume;
     * which one is lost: cancel is taken). The library's notification interface is package-private,
     * so this copy implements nothing and nothing calls it.
     */
    public void transform(androidx.transition.Transition.TransitionListener request, androidx.transition.Transition transition, boolean updateInput) {
        request.onTransitionCancel(transition);
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException for anything that is not a LifecycleTarget.
        LifecycleTarget lifecycleTarget = (LifecycleTarget) obj;
        switch (i) {
            case 3:
                lifecycleTarget.onCreate();
                return;
            case 4:
                lifecycleTarget.onResume();
                return;
            case 5:
                lifecycleTarget.onRestart();
                return;
            case 6:
                lifecycleTarget.onStop();
                return;
            case 7:
                lifecycleTarget.onDestroy();
                return;
            // Reached by kind 8 from the three-argument builder constructor and by any unlisted
            // kind, including 0 to 2.
            default:
                lifecycleTarget.onStart();
                return;
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the throwable is thrown as it is; the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
