package unnamed;

import j$.util.DesugarCollections;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionData {
    public final int sectionId;
    public final List<ItemEntry> items;
    public final List<ExtraEntry> extras;

    public SectionData(int sectionId, ArrayList<ItemEntry> items, ArrayList<ExtraEntry> extras) {
        this.sectionId = sectionId;
        this.items = DesugarCollections.unmodifiableList(items);
        if (extras == null)
            this.extras = Collections.emptyList();
        else
            this.extras = DesugarCollections.unmodifiableList(extras);
    }
}
