/*
 * Pairs a view with a map of captured values and a list of transitions. Equality needs the same
 * view instance and equal maps, and the hash combines both as the view's hash times 31 plus the
 * map's hash.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    @SuppressLint("UnknownNullness")
    public View view;
    public final HashMap values = new HashMap<>();
    public final ArrayList<androidx.transition.Transition> listeners = new ArrayList<>();

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TransitionValues)) {
            return false;
        }
        TransitionValues other = (TransitionValues) object;
        View otherView = other.view;
        // Views are compared by identity, so equal maps on two different views are not equal.
        if (this.view != otherView) {
            return false;
        }
        return this.values.equals(other.values);
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String text = StringHelper.builderOf("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ")
                .append(this.view).append("\n").toString().concat("    values:");
        HashMap values = this.values;
        // Adds one indented "key: value" line per key, in the HashMap's iteration order.
        for (String key : (Set<String>) values.keySet()) {
            text = text + "    " + key + ": " + values.get(key) + "\n";
        }
        return text;
    }
}
