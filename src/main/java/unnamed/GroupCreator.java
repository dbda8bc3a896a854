/*
 * Reads one catalog item from the JSON stream and files it into the manifest held by ParseContext.
 * invoke fills a CatalogEntryData through JsonParser.readAttributes, counts it, and drops items
 * with id 0 or an id already seen. Kept items become a node that gets entries for extra tags and
 * named-group values and is attached under a root group, either the series root or the normal
 * root. Root and named groups are created the first time they are needed and cached on the owner,
 * so later items reuse them, and any exception, checked ones included, leaves invoke unwrapped.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;
import android.content.Context;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class GroupCreator implements Function0 {
    public final ParseContext owner;
    public final JsonReader reader;
    public final Counter2 depthCounter;
    public final HashSet seenIds;
    public final Counter2 skipCounter;
    public final boolean flagOnly;

    public GroupCreator(Counter2 depthCounter, Counter2 skipCounter, ParseContext owner, JsonReader reader, HashSet seenIds, boolean flagOnly) {
        this.owner = owner;
        this.reader = reader;
        this.depthCounter = depthCounter;
        this.seenIds = seenIds;
        this.skipCounter = skipCounter;
        this.flagOnly = flagOnly;
    }

    @Override
    public final Object invoke() {
      try {
        CatalogEntryData item = new CatalogEntryData();
        JsonReader reader = this.reader;
        ParseContext owner = this.owner;
        JsonParser.readAttributes(reader, new CallbackDispatcher(reader, item, owner, 2));
        // Counts every item read, including those dropped below for id 0 or a repeated id.
        ++this.depthCounter.value;
        int id = item.id;
        // An id of 0 is dropped without touching skipCounter or seenIds.
        if (id == 0) {
            return Unit.INSTANCE;
        }
        // HashSet.add returns false for a repeat, so a second item with the same id only raises
        // skipCounter.
        if (!this.seenIds.add(id)) {
            ++this.skipCounter.value;
        } else if (!this.flagOnly || !item.ignored) {
            ChapterNode node = ParseContext.buildNode(item);
            String groupKey = item.groupKey;
            List<ItemEntry> entries = item.items;
            Iterable iterable = (Iterable) (entries == null ? EmptyList.INSTANCE : entries);
            int capacity = IterableUtils.sizeOf(iterable, 10);
            ArrayList list = new ArrayList<>(capacity);
            for (ItemEntry entry : (Iterable<ItemEntry>) iterable) {
                list.add(entry.value);
            }

            String parentId;
            // Series items and other items get separate root groups; each is made once per owner,
            // and its id is stored for reuse.
            if (item.series) {
                parentId = owner.seriesRootId;
                if (parentId == null) {
                    ManifestData manifest = owner.manifest;
                    ChapterNode group = new ChapterNode(null, EntryKind.Group);
                    group.setName(IdGenerator2.newId());
                    group.setAttribute("", "root_series");
                    group.cachedSize = 817;
                    parentId = manifest.addNode(group, null);
                    owner.seriesRootId = parentId;
                }
            } else {
                parentId = owner.rootId;
                if (parentId == null) {
                    ManifestData manifest = owner.manifest;
                    ChapterNode group = new ChapterNode(null, EntryKind.Group);
                    group.setName(IdGenerator2.newRootId());
                    group.setAttribute("", "");
                    group.cachedSize = 559;
                    parentId = manifest.addNode(group, null);
                    owner.rootId = parentId;
                }
            }

            List tags = node.metadata.getTagsOrEmpty();
            Context context;
            // An absent or empty tag list becomes one localized default tag, so tags has at least
            // one element when tags.get(0) runs below.
            if (tags != null) {
                if (((Collection) tags).isEmpty()) {
                    tags = null;
                }
                if (tags == null) {
                    context = App.appContext;
                    tags = Collections.singletonList(context.getString(R.string.by_default));
                }
            } else {
                context = App.appContext;
                tags = Collections.singletonList(context.getString(R.string.by_default));
            }

            // Every tag but the first only gets an extra entry; the first one is attached below
            for (Iterator iterator = kotlin.collections.CollectionsKt.drop((Iterable) tags, 1).iterator(); iterator.hasNext(); ) {
                String tag = (String) iterator.next();
                String childId = owner.childId(parentId, tag);
                owner.manifest.addEntry(node, childId);
            }

            if (groupKey != null) {
                HashMap groupIds = owner.groupIds;
                // Named groups are cached in groupIds by key, so items sharing a groupKey land
                // under the same group node.
                Object groupId = groupIds.get(groupKey);
                if (groupId == null) {
                    ManifestData manifest = owner.manifest;
                    ChapterNode group = new ChapterNode(null, EntryKind.Group);
                    group.setName(groupKey);
                    groupId = manifest.addNode(group, null);
                    groupIds.put(groupKey, groupId);
                }
                String groupParentId = (String) groupId;
                int size = list.size();
                int i = 0;
                // Adds one entry per value from item.items, e.g. two values give two entries under
                // the named group.
                while (i < size) {
                    Object value = list.get(i);
                    i++;
                    String childId = owner.childId(groupParentId, (String) value);
                    owner.manifest.addEntry(node, childId);
                }
            }

            // attach is called once per node, with the first tag's child of the chosen root group;
            // all other placements went through addEntry.
            String primaryId = owner.childId(parentId, (String) tags.get(0));
            owner.manifest.attach(node, primaryId);
        }
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        // sneakyThrow itself throws the original Throwable, so callers see its real type and this
        // throw is never reached.
        throw GroupCreator.<RuntimeException>sneakyThrow(thrown);
      }
    }

    // Rethrows a failed read (IOException) unchanged, as the other JSON readers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
