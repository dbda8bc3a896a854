package unnamed;

import java.util.HashMap;

/**
 * What a JSON catalogue is parsed against (JsonDataParser hands it to GroupCreator, which files
 * each item of a catalogue's "data" array
 * under its root, series root, tags and group). How it built nodes and kept the catalogue's
 * manifest is lost in this copy: nothing sets manifest, and childId and buildNode throw.
 */
public final class ParseContext {
    /** The id of the catalogue's root folder, and of its series folder, once made. */
    public String rootId;
    public String seriesRootId;
    /** The folder made for each group key. */
    public final HashMap groupIds = new HashMap();
    public ManifestData manifest;

    /** The id of the child folder named name under the folder parentId. */
    public final String childId(String parentId, String name) {
        throw new IllegalStateException("ParseContext.childId is lost in this copy");
    }

    /** The node of one catalogue item. */
    public static ChapterNode buildNode(CatalogEntryData item) {
        throw new IllegalStateException("ParseContext.buildNode is lost in this copy");
    }
}
