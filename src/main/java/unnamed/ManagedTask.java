/*
 * Abstract Cast UIController with an enabled flag that starts true and is changed through
 * setEnabled; subclasses must implement refresh.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public abstract class ManagedTask extends UIController {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void refresh();
}
