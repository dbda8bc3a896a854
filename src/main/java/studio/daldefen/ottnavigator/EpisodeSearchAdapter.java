package studio.daldefen.ottnavigator;

import java.util.List;

import unnamed.ChapterNode;
import unnamed.ContentGroup;
import unnamed.GroupItem;

/**
 * The VOD panel's list of found episodes (SearchResultsTask fills it after a file scan). How the
 * list showed them is not in this copy, so populating it throws.
 */
public final class EpisodeSearchAdapter {

    /** Fills the list with the found items of the group; the flag's meaning is lost with the body. */
    public final void populate(ContentGroup session, GroupItem group, List results, ChapterNode current, boolean flag) {
        throw new IllegalStateException("EpisodeSearchAdapter.populate is lost in this copy");
    }
}
