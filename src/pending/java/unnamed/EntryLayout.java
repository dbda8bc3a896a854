package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

/**
 * An LMS parameter set as SerializedEntry (an LMS signature) reads it: its type code, the size of
 * one authentication path node (m bytes) and the number of nodes (the tree height h). byType
 * holds one instance per set of the served Bouncy Castle LMSigParameters.
 */
public final class EntryLayout {
    public static final Map<Integer, EntryLayout> byType = new HashMap<>();

    static {
        for (Field field : LMSigParameters.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == LMSigParameters.class) {
                try {
                    LMSigParameters parameters = (LMSigParameters) field.get(null);
                    byType.put(parameters.getType(), new EntryLayout(parameters.getType(), parameters.getM(), parameters.getH()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public final int type;
    public final int size;
    public final int count;

    public EntryLayout(int type, int size, int count) {
        this.type = type;
        this.size = size;
        this.count = count;
    }
}
