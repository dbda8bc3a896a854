package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** What a settings or menu action runs against: the activity, the dialog it came from and the callback run when it is done. */
public final class ActionContext {
    public final Activity activity;
    public DialogConfig config;
    public Function0 callback;
    public Function0 pendingAction;
    public boolean enabled = true;
    public boolean disabled;
    public boolean hidden;
    /** The item has been acted on already (VerticalFilter then hides the orientation option). */
    public boolean consumed;
    public boolean locked;
    public boolean restricted;
    public boolean checkLicense;
    /** Page state a settings page sets when it opens, for its rows to read: the time-shift offset is below or above zero. */
    public boolean negativeFlag;
    public boolean positiveFlag;
    /** Set by the page's mode task before the callback runs: the app's settings exist and are enabled. */
    public boolean ready;
    /** The dialogs opened from this one, in the order they were opened. */
    public final List<DialogConfig> items = new ArrayList<>();
    /** Further page state the settings rows read (shown, simplified/limited mode, compact or expanded layout, embedded page, service on, version detail, opened as an entry, blocked, the row's link, target and extra value); nothing in this copy sets them, so they keep these defaults. */
    public boolean visible = true;
    public boolean simplified;
    public boolean limited;
    public boolean compact;
    public boolean expanded;
    public boolean embedded;
    public boolean serviceEnabled;
    public boolean shortVersion;
    public boolean detailed;
    public boolean entry;
    public boolean blocked;
    /** The page is shown read-only (its rows are not editable) and the source a row's channel dialog opens on (ChannelHost); nothing in this copy sets them. */
    public boolean readOnly;
    public Object source;
    public Object uri;
    public Object target;
    public Object extra;

    public ActionContext(Activity activity) {
        this.activity = activity;
    }
}
