package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The programmes one thread has fetched for its channels, by the type code of the channel's group
 * (0 for a channel without a typed group). Each thread holds its own (PageFetchScheduler.tileCache).
 */
public final class TileCache {
    public final HashMap<Integer, ArrayList<EpgProgram>> byGroupType = new HashMap<>();

    public final void add(EpgProgram program, int groupType) {
        ArrayList<EpgProgram> programs = byGroupType.get(groupType);
        if (programs == null) {
            programs = new ArrayList<>();
            byGroupType.put(groupType, programs);
        }
        programs.add(program);
    }

    /** Files the programme under groupType only, taking it out of any other group type's list. */
    public final void refresh(EpgProgram program, int groupType) {
        for (ArrayList<EpgProgram> programs : byGroupType.values()) {
            programs.remove(program);
        }
        add(program, groupType);
    }
}
