/*
 * Summarizes one match: teams, label, category, sport and its entries. Start and end come from the
 * first primary entry, or from the first entry if none is primary. live is true when any entry is
 * primary and does not depend on the current time. refresh always passes a non-empty entry list.
 */
package unnamed;

import java.util.ArrayList;

public final class SportsSection {
    public final String homeTeam;
    public final String awayTeam;
    public final String label;
    public final String category;
    public final Sport type;
    public final long startTime;
    public final long endTime;
    public final ArrayList entries;
    public final boolean live;

    public SportsSection(String homeTeam, String awayTeam, String label, String category, Sport type, ArrayList entries) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.label = label;
        this.category = category;
        this.type = type;
        this.entries = entries;
        SectionEntry primaryEntry = null;
        for (Object obj : entries) {
            if (((SectionEntry) obj).primary) {
                primaryEntry = (SectionEntry) obj;
                break;
            }
        }
        SectionEntry startEntry = primaryEntry;
        if (startEntry == null) {
            startEntry = (SectionEntry) CollectionUtils.first(this.entries);
        }
        this.startTime = startEntry.startTime;
        SectionEntry endPrimary = null;
        for (Object obj : this.entries) {
            if (((SectionEntry) obj).primary) {
                endPrimary = (SectionEntry) obj;
                break;
            }
        }
        SectionEntry endEntry = endPrimary;
        if (endEntry == null) {
            endEntry = (SectionEntry) CollectionUtils.first(this.entries);
        }
        // Both searches pick the same entry, so startTime and endTime always describe one airing.
        this.endTime = endEntry.endTime;
        boolean hasPrimary = false;
        if (!this.entries.isEmpty()) {
            for (Object obj : this.entries) {
                if (((SectionEntry) obj).primary) {
                    hasPrimary = true;
                    break;
                }
            }
        }
        this.live = hasPrimary;
    }
}
