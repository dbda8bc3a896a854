/*
 * Holds one section's id with read-only views of its entry lists, and turns a null extras list
 * into an empty one.
 */
package unnamed;

import java.util.Collections;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionData {
    public final int sectionId;
    public final List<RepresentationEntry> items;
    public final List<ExtraEntry> extras;

    public SectionData(int sectionId, ArrayList<RepresentationEntry> items, ArrayList<ExtraEntry> extras) {
        this.sectionId = sectionId;
        // This is a view, not a copy, so later changes to the caller's ArrayList still show
        // through here.
        this.items = Collections.unmodifiableList(items);
        if (extras == null)
            this.extras = Collections.emptyList();
        else
            this.extras = Collections.unmodifiableList(extras);
    }
}
