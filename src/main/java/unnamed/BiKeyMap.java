/*
 * Keeps three lookups filled together by register: name to value, value back to name, and name to
 * its boxed integer code.
 */
package unnamed;

import java.util.HashMap;

public final class BiKeyMap {
    public final HashMap nameToValue = new HashMap();
    public final HashMap valueToName = new HashMap();
    public final HashMap nameToCode = new HashMap();

    public final void register(int code, String name, String value) {
        this.nameToValue.put(name, value);
        this.valueToName.put(value, name);
        this.nameToCode.put(name, Integer.valueOf(code));
    }
}
