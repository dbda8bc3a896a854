package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * A task handed to the app state by kind. Kind 13 is ChannelGroups.reset's rebuild of the channel
 * groups (the same channel from several providers). The original matching is lost in this copy;
 * here channels are the same when their names map to the same name of the provider's name index,
 * or, without a mapping, when their names match ignoring case and outer blanks. A key with at least
 * two channels makes a group, listed in channel order with the one marked "dup1" (the source the
 * user last picked, ChannelGroups.moveToFront) first. Any other kind throws.
 */
public final class AppTask implements Function0 {
    public final int kind;

    public AppTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                rebuildGroups();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    private static void rebuildGroups() {
        ChannelRepository repository = AppState2.repository;
        NameIndex mapping = repository.getNameIndex(repository.index);
        ArrayList<Channel2> channels = new ArrayList<>(repository.index.channelsById.values());
        channels.sort((a, b) -> Integer.compare(a.sort_order, b.sort_order));
        LinkedHashMap<String, ArrayList<Channel2>> byKey = new LinkedHashMap<>();
        for (Channel2 channel : channels) {
            if (channel.name == null) {
                continue;
            }
            String key = mapping.getName(channel.name);
            if (key == null) {
                key = channel.name.trim().toLowerCase(Locale.ROOT);
            }
            if (key.isEmpty()) {
                continue;
            }
            ArrayList<Channel2> members = byKey.get(key);
            if (members == null) {
                members = new ArrayList<>();
                byKey.put(key, members);
            }
            members.add(channel);
        }
        HashMap<Channel2, String> keyToGroup = new HashMap<>();
        HashMap<String, GroupEntry> groupsById = new HashMap<>();
        for (Map.Entry<String, ArrayList<Channel2>> entry : byKey.entrySet()) {
            ArrayList<Channel2> members = entry.getValue();
            if (members.size() < 2) {
                continue;
            }
            for (int i = 0; i < members.size(); i++) {
                Channel2 member = members.get(i);
                if (Boolean.TRUE.equals(member.getEpgProgram().attributes.get("dup1"))) {
                    members.remove(i);
                    members.add(0, member);
                    break;
                }
            }
            GroupEntry group = new GroupEntry(0);
            group.channels = members;
            group.primary = members.get(0);
            groupsById.put(entry.getKey(), group);
            for (Channel2 member : members) {
                keyToGroup.put(member, entry.getKey());
            }
        }
        ChannelGroups.groups = new GroupStore(keyToGroup, groupsById);
    }
}
