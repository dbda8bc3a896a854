/*
 * A single Function1 whose behavior is picked by mode, with each case using the stored int value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Session;

public final class MultiCaseFunction implements Function1 {
    public final int mode;

    public final int value;

    /**
     * The first argument is the value and the second is the mode.
     */
    public MultiCaseFunction(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = this.value;
        int i = this.mode;
        boolean z = true;
        switch (i) {
            // Mode 0 removes the program from the shared entry cache, then refreshes it in the
            // tile cache with value, and returns Unit.
            case 0:
                EpgProgram epgProgram = (EpgProgram) obj;
                EntryCache programIndex = (EntryCache) PageFetchScheduler.entryCache.local.get();
                programIndex.remove(epgProgram);
                TileCache tileStore = (TileCache) PageFetchScheduler.tileCache.local.get();
                tileStore.refresh(epgProgram, intValue);
                return Unit.INSTANCE;
            case 1:
                if (((Session) obj).id != intValue) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                ChapterNode chapterNode = (ChapterNode) obj;
                // Default case: returns true only when season is 0 and episode equals value,
                // because XOR is zero exactly for equal ints. Value 5 matches season 0, episode 5.
                int episodeIdx = chapterNode.episode ^ intValue;
                if ((chapterNode.season ^ 0) != 0) {
                    z = false;
                }
                if ((episodeIdx != 0 ? false : z) == false) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
