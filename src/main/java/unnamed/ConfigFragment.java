package unnamed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * A configuration screen that closes with an OK result once its guide load is done (ResultCallback
 * kind 0) and keeps its entered values in prefs. The screen itself is lost in this copy: the key
 * ResultCallback's other kind stores under, and how it makes the stored value of the entered text,
 * are lost too.
 */
public class ConfigFragment extends Fragment {
    /** The key ResultCallback's second kind stores under (lost). */
    public static final Object entryKey = new Object();
    public final HashMap<Object, Object> prefs = new HashMap<>();

    /** The value ResultCallback's second kind stores for the entered text (lost: throws). */
    public static Object newValue(String text) {
        throw new IllegalStateException("ConfigFragment.newValue is lost in this copy");
    }
}
