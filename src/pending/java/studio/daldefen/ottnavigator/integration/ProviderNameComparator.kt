/*
 * Orders providers alphabetically by name, as used when sorting the provider list.
 */
package studio.daldefen.ottnavigator.integration

import java.util.Comparator

class ProviderNameComparator<T : Providers.Provider> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(o1.name, o2.name)
}
