package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * The state of one settings page: its context, the page's config, the loading spinner shown while
 * the page works, its flag and whether an edit is waiting to be applied. Applying hands the page
 * to its apply callback once per change.
 */
public final class SettingsPageHolder {
    public final Context context;
    public final DialogConfig config;
    public final Function1 onApply;
    public FileScanner scanner;
    public boolean flagEnabled;
    public boolean modified;

    public SettingsPageHolder(Context context, DialogConfig config, boolean flagEnabled, Function1 onApply) {
        this.context = context;
        this.config = config;
        this.flagEnabled = flagEnabled;
        this.onApply = onApply;
    }

    /** The flag counts only while the page's config is enabled. */
    public final boolean isFlagEnabled() {
        return this.config.enabled && this.flagEnabled;
    }

    /** Hands a pending change to the apply callback. */
    public final void apply() {
        if (this.modified) {
            this.modified = false;
            if (this.onApply != null) {
                this.onApply.invoke(this);
            }
        }
    }

    /** An editor changes the page, which is then applied. */
    public static void apply(SettingsPageHolder holder, ChannelEditor editor) {
        editor.invoke(holder);
        holder.modified = true;
        holder.apply();
    }

    /** A settings item of the page was changed. */
    public static void applyItem(SettingsPageHolder holder, DialogConfig item) {
        holder.modified = true;
        holder.apply();
    }
}
