/*
 * A descriptor made of a name plus a properties map. Both constructor and factory set that map to
 * the empty map, so equality, hashing and the text form in effect depend on the name alone. A null
 * name makes equals and hashCode throw.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String fieldName) {
        Map<Class<?>, Object> peek = Collections.emptyMap();
        this.name = fieldName;
        this.properties = peek;
    }

    public static FieldDescriptor of(String name) {
        Map<Class<?>, Object> peek = Collections.emptyMap();
        return new FieldDescriptor(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FieldDescriptor) == false) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        // Equality needs equal names and this object's map to be empty. Since the map is set empty
        // at construction, this reduces to name equality.
        return this.name.equals(other.name)
                && this.properties.equals(Collections.emptyMap());
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result *= 31;
        // An empty map's hash is 0, so the result is name.hashCode() * 31; the name "a" (hash 97)
        // gives 3007.
        result += Collections.emptyMap().hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The properties part is printed from an empty map's values, so it shows as [].
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + Collections.emptyMap().values() +
                '}';
    }

}
