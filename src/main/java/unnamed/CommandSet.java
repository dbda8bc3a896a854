/*
 * Value type wrapping a SparseKeySet of flags; equals and hashCode defer to the set, so instances
 * compare by content rather than identity.
 */
package unnamed;

public final class CommandSet {

  public final SparseKeySet flags;

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CommandSet)) {
      return false;
    }
    final CommandSet that = (CommandSet) o;
    return this.flags.equals(that.flags);
  }

  @Override
  public final int hashCode() {
    return this.flags.hashCode();
  }

  // Ctor.
  public CommandSet(final SparseKeySet flags) {
    this.flags = flags;
  }

}
