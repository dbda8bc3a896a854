/*
 * Carries one computed snapshot of the programme card: the entry, its matching airings, their
 * watch ratios, the airing to resume, the airings in the later list, a summary line and the first
 * channel found. DialogController.applyState installs it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class CardState {
    public final FilteredIndex source;
    public final int eventId;
    public final int[] indices;
    public final HashMap<Integer, Float> progressByIndex;
    /**
     * -1 when no top channel id belongs to this entry; buildButtons then offers the latest airing
     * instead of continuing.
     */
    public final int resumeIndex;
    public final Set<Integer> laterIndices;
    public final String summary;
    public final Channel2 channel;

    public CardState(FilteredIndex source, int eventId, int[] indices, HashMap<Integer, Float> progressByIndex, int resumeIndex, Set<Integer> laterIndices, String summary, Channel2 channel) {
        this.source = source;
        this.eventId = eventId;
        this.indices = indices;
        this.progressByIndex = progressByIndex;
        this.resumeIndex = resumeIndex;
        this.laterIndices = laterIndices;
        this.summary = summary;
        this.channel = channel;
    }
}
