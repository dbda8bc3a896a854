/*
 * Looks up a chapter node for a playback request and then schedules a source-attach retry. invoke
 * queries the shared TreeIndex with a filter built from name. It keeps the first node whose prefix
 * equals name and whose season, episode, subtitle and year equal the width, height, codec and
 * bitrate fields, and stores that node in the listener's currentItem. Whether or not a node
 * matched, a SourceAttachRetryTask for the same listener is posted to the main-thread Handler.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.SourceAttachRetryTask;

public final class ChannelMatchTask implements Function0 {
    public final Integer bitrate;
    public final String codec;
    public final Integer height;
    public final VodIntentState listener;
    public final String name;
    public final Integer width;

    public ChannelMatchTask(String str, VodIntentState vodIntentState, Integer num, Integer num2, String str2, Integer num3) {
        this.name = str;
        this.listener = vodIntentState;
        this.width = num;
        this.height = num2;
        this.codec = str2;
        this.bitrate = num3;
    }

    @Override
    public final Object invoke() {
        Logger5 logger5 = Clock.mainHandler;
        AppState2.INSTANCE.getClass();
        TreeIndex treeIndex = AppState2.treeIndex;
        ArrayList nodes = TreeIndex.findNodes(treeIndex, false, new EventFlusher(9, this.name), 7);
        int size = nodes.size();
        int i = 0;
        while (i < size) {
            Object obj = nodes.get(i);
            i++;
            ChapterNode chapterNode = (ChapterNode) obj;
            VodIntentState vodIntentState = this.listener;
            // Once currentItem is non-null every later node is skipped, so the first match wins;
            // an item already set before invoke also blocks any change.
            if (!(vodIntentState.currentItem != null) && this.name.equals(chapterNode.metadata.prefix)) {
                int i2 = chapterNode.metadata.season;
                Integer num = this.width;
                // A null width, height or bitrate never matches, since each comparison needs a
                // non-null value equal to the node's int.
                if (num != null && num.intValue() == i2) {
                    int i3 = chapterNode.metadata.episode;
                    Integer num2 = this.height;
                    if (num2 != null && num2.intValue() == i3 && ObjectUtils.areEqual(this.codec, chapterNode.metadata.subtitle)) {
                        int i4 = chapterNode.metadata.year;
                        Integer num3 = this.bitrate;
                        if (num3 != null && num3.intValue() == i4) {
                            Logger5 logger52 = Clock.mainHandler;
                            vodIntentState.currentItem = chapterNode;
                        }
                    }
                }
            }
        }
        Logger5 logger53 = Clock.mainHandler;
        // The delay evaluates to -1, so the retry is posted to run immediately rather than
        // delayed.
        long delay = Integer.valueOf(-1).longValue();
        SourceAttachRetryTask retryTask = new SourceAttachRetryTask(this.listener);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(retryTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(retryTask, delay);
        }
        return Unit.INSTANCE;
    }
}
