/*
 * Labeled entry grouping three lists of FormatHolder2 items with a section title and key, passing
 * the key and a zero to LabeledEntry.
 */
package unnamed;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public final class ItemSection extends LabeledEntry {
  public final List<FormatHolder2> primaryItems;
  public final List<FormatHolder2> secondaryItems;
  public final List<FormatHolder2> tertiaryItems;
  public final String sectionTitle;
  public final String sectionKey;

  public ItemSection(String key, ArrayList primaryItems, List secondaryItems, List tertiaryItems, String sectionTitle, String sectionKey) {
    super(key, 0);
    // The lists are wrapped as unmodifiable views, not copied: callers cannot change them through
    // this object, but later changes to the passed lists still show.
    this.primaryItems = Collections.unmodifiableList(primaryItems);
    this.secondaryItems = Collections.unmodifiableList(secondaryItems);
    this.tertiaryItems = Collections.unmodifiableList(tertiaryItems);
    this.sectionTitle = sectionTitle;
    this.sectionKey = sectionKey;
  }
}
