package unnamed;

import java.util.Set;

/** The hash code every Set has to give: the sum of its elements' hash codes (null counts 0). */
public final class SetHashing {
    private SetHashing() {
    }

    public static int hashOf(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
