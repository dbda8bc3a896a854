/*
 * Links a chapter node to group entries named by its metadata, and optionally to one entry for a
 * title. Each group is created through the KeyValueStore the first time its name is seen. Group
 * ids are cached by lower-cased name in groupNames, and title ids in titleCache. Both maps and the
 * parent id held in defaultLabel persist across calls, so each distinct name is created once per
 * instance.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class GroupLabelFunction implements Function22 {
    public final HashMap groupNames;
    public final KeyValueStore renderer;
    public final HashMap titleCache;
    public final ChannelInfo defaultLabel;

    public GroupLabelFunction(HashMap map, KeyValueStore renderer, HashMap map2, ChannelInfo channelInfo) {
        this.groupNames = map;
        this.renderer = renderer;
        this.titleCache = map2;
        this.defaultLabel = channelInfo;
    }

    @Override
    public final Object invoke(Object item, Object rawTitle) {
        List list;
        ChannelInfo channelInfo = this.defaultLabel;
        ChapterNode node = (ChapterNode) item;
        String title = (String) rawTitle;
        List groups = node.metadata.getGroups();
        // A node with null or empty groups is treated as belonging to a single localized default
        // group.
        if (!(groups != null && !groups.isEmpty())) {
            Context context = App.appContext;
            list = Collections.singletonList(context.getString(R.string.by_default));
        } else {
            list = groups;
        }
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            String groupName = (String) it.next();
            int next = i + 1;
            String key;
            // Names are lower-cased with Locale.ROOT, so "News" and "NEWS" share one cached id
            // whatever the device locale.
            if (groupName.length() == 0) {
                key = groupName;
            } else {
                key = groupName.toLowerCase(Locale.ROOT);
            }
            Object cached = this.groupNames.get(key);
            if (cached == null) {
                String parentId = (String) channelInfo.value;
                // The parent group is created lazily on the first uncached name, and its id is
                // stored in defaultLabel so later names reuse it.
                if (parentId == null) {
                    ChapterNode rootNode = new ChapterNode(null, EntryKind.Group);
                    rootNode.setName(IdGenerator2.next());
                    rootNode.cachedSize = 559;
                    rootNode.setAttribute("", "");
                    parentId = this.renderer.get(rootNode, null);
                    channelInfo.value = parentId;
                }
                ChapterNode groupNode = new ChapterNode(null, EntryKind.Group);
                groupNode.setName(groupName);
                cached = this.renderer.get(groupNode, parentId);
                this.groupNames.put(key, cached);
            }
            String groupId = (String) cached;
            // The first group is passed to remove and every later one to put, so the order of the
            // list changes the outcome.
            if (i == 0) {
                this.renderer.remove(node, groupId);
            } else {
                this.renderer.put(node, groupId);
            }
            i = next;
        }
        if (title != null) {
            String titleKey;
            if (title.length() == 0) {
                titleKey = title;
            } else {
                titleKey = title.toLowerCase(Locale.ROOT);
            }
            Object cachedTitle = this.titleCache.get(titleKey);
            if (cachedTitle == null) {
                ChapterNode titleNode = new ChapterNode(null, EntryKind.Group);
                titleNode.setName(title);
                // Title groups are created with a null parent instead of under the shared parent.
                cachedTitle = this.renderer.get(titleNode, null);
                this.titleCache.put(titleKey, cachedTitle);
            }
            this.renderer.put(node, (String) cachedTitle);
        }
        return Unit.INSTANCE;
    }
}
