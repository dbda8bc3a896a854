package unnamed;

import android.app.Activity;

/**
 * A list setting shown as a menu of choices (ActionTask6's default kind builds the menu of the
 * stream technique): the activity the menu shows on and the value chosen last.
 */
public final class OptionsDialog {
    public final Activity anchor;
    public String value;

    public OptionsDialog(Activity anchor, String value) {
        this.anchor = anchor;
        this.value = value;
    }
}
