package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base class of CustomView, lost in this copy: only its two constructors are known (none, and
 * the inflater's Context and AttributeSet). It keeps nothing of them.
 */
public class AttributeSetBase {

    public AttributeSetBase() {
    }

    public AttributeSetBase(Context context, AttributeSet attrs) {
    }
}
