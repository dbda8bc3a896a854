package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A titled list of items with an optional subtitle, summary, range and extras. It stood as a second
 * class under RequestOptions's name (RequestOptions.2.java); nothing in this copy builds it.
 */
public final class ListRequestOptions {
    public final Integer count;
    public final Map<String, String> extras;
    public final List<String> items;
    public final String subtitle;
    public final String summary;
    public final String title;
    public final Integer startIndex;

    // Set bits in the mask replace the matching optional argument with null
    public ListRequestOptions(String title, List items, String subtitle, String summary, Integer startIndex, Integer count, Map extras, int bitmask) {
        String subtitleValue = (bitmask & 4) != 0 ? null : subtitle;
        String summaryValue = (bitmask & 8) != 0 ? null : summary;
        Integer startIndexValue = (bitmask & 16) != 0 ? null : startIndex;
        Integer countValue = (bitmask & 32) != 0 ? null : count;
        Map extrasValue = (bitmask & 512) != 0 ? null : extras;
        this.title = title;
        this.items = items;
        this.subtitle = subtitleValue;
        this.summary = summaryValue;
        this.startIndex = startIndexValue;
        this.count = countValue;
        this.extras = extrasValue;
    }
}
