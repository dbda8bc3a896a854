package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.bouncycastle.pqc.crypto.cmce.CMCEParameters;

/**
 * The Classic McEliece parameter sets of the served Bouncy Castle by name (the name the copy's
 * key parameters keep in ContentType, see CachedBytes and KeyBundle).
 */
public final class CmceParameterSets {
    private CmceParameterSets() {
    }

    public static CMCEParameters byName(String name) {
        for (Field field : CMCEParameters.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == CMCEParameters.class) {
                try {
                    CMCEParameters parameters = (CMCEParameters) field.get(null);
                    if (parameters.getName().equals(name)) {
                        return parameters;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("unknown Classic McEliece parameter set: " + name);
    }
}
