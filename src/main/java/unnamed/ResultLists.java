/*
 * Groups a start index and a count with a list of DASH representations and three lists of string
 * triples, each exposed read-only.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class ResultLists {
    public final int startIndex;
    public final int count;
    public final List<Representation> items;
    public final List<StringTriple> headers;
    public final List<StringTriple> footers;
    public final List<StringTriple> footerItems;
    public ResultLists(int startIndex, int count, ArrayList<Representation> items, List<StringTriple> headerItems, List<StringTriple> footerSections, List<StringTriple> footerItems) {
        super();

        this.startIndex = startIndex;
        this.count = count;
        // Collections.unmodifiableList wraps rather than copies, so later changes to the lists
        // passed in still show through these fields.
        this.items = Collections.unmodifiableList(items);
        this.headers = Collections.unmodifiableList(headerItems);
        this.footers = Collections.unmodifiableList(footerSections);
        this.footerItems = Collections.unmodifiableList(footerItems);
    }
}
