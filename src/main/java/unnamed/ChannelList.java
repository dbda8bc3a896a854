package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The session list of channel ids that the resume handler (SettingsLambda kind 14) prunes after a
 * long background stay. What filled it and which ids were removable is lost in this copy: it
 * starts empty and shouldRemove throws.
 */
public final class ChannelList {
    public static final ChannelList INSTANCE = new ChannelList();

    public List ids = Collections.emptyList();

    public boolean shouldRemove(String id) {
        throw new IllegalStateException("ChannelList.shouldRemove is lost in this copy");
    }
}
