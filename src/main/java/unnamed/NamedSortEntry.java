package unnamed;

/** An entry that SortComparator2 kind 2 orders by its name's sort key, the greatest first. */
public final class NamedSortEntry {
   public final Object name;

   public NamedSortEntry(Object name) {
      this.name = name;
   }
}
