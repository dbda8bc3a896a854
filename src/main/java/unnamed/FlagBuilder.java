package unnamed;

// Wraps a Builder and adds a flag only when it is set.
public final class FlagBuilder {

  public final Builder flags;

  // Adds the flag to the builder if set is true.
  public final void setFlag(int flag, boolean set) {
    if (set) {
      this.flags.add(flag);
    }
  }

  // Ctor.
  public FlagBuilder() {
    this.flags = new Builder();
  }

}
