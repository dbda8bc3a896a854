package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Collects the names of the groups flagged in the group settings (keys "/grp/<name>"). */
public final class Runnable2 implements Function1<Entry, Unit> {
    public final Set<String> names;

    public Runnable2(Set<String> names) {
        this.names = names;
    }

    @Override
    public final Unit invoke(Entry entry) {
        String key = (String) entry.key;
        GroupSettings settings = (GroupSettings) entry.value;
        if (key.startsWith("/grp/") && Boolean.TRUE.equals(settings.flag)) {
            this.names.add(key.substring("/grp/".length()));
        }
        return Unit.INSTANCE;
    }
}
