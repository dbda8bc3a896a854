/*
 * Defers a two-argument call: it captures a function, a track and a channel, and when invoked as a
 * Function0 it applies the function to them and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class InvokeWithArgs implements Function0 {
    public final Channel2 channel;
    public final Function22<MediaTrack2, Channel2, Unit> function;
    public final MediaTrack2 track;

    public InvokeWithArgs(Function22<? super MediaTrack2, ? super Channel2, Unit> function2, MediaTrack2 mediaTrack2, Channel2 channel2) {
        // The unchecked cast drops the wildcards.
        this.function = (Function22<MediaTrack2, Channel2, Unit>) function2;
        this.track = mediaTrack2;
        this.channel = channel2;
    }

    @Override
    public final Object invoke() {
        MediaTrack2 mediaTrack2 = this.track;
        Channel2 channel2 = this.channel;
        this.function.invoke(mediaTrack2, channel2);
        return Unit.INSTANCE;
    }
}
