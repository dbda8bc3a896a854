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
}
