package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Lets the program's program-stream seeker (unnamed.PsSeeker) read a pack's system clock
 * reference with ExoPlayer's package-private PsDurationReader.readScrValueFromPack (a public
 * static member of a class that is not public).
 */
public final class PsDurationReaderBridge {
    private PsDurationReaderBridge() {
    }

    /** The SCR of the pack header at the array's position, or C.TIME_UNSET when it is not valid. */
    public static long readScrValueFromPack(ParsableByteArray packArray) {
        return PsDurationReader.readScrValueFromPack(packArray);
    }
}
