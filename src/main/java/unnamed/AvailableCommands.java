/*
 * Immutable wrapper around a SparseKeySet of command flags; equals and hashCode delegate entirely
 * to that set, so two instances with equal sets compare equal and hash alike.
 */
package unnamed;

public final class AvailableCommands {

  public final SparseKeySet flags;

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AvailableCommands)) {
      return false;
    }
    final AvailableCommands that = (AvailableCommands) o;
    return this.flags.equals(that.flags);
  }

  @Override
  public final int hashCode() {
    return this.flags.hashCode();
  }

  static {
    new Builder().build();
  }

  // Ctor.
  public AvailableCommands(final SparseKeySet flags) {
    this.flags = flags;
  }

}
