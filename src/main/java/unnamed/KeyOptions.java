package unnamed;

/**
 * A set of switchable options, a text value and a fixed strict flag.
 */
public final class KeyOptions {
  public boolean enabled = true;
  public boolean visible = true;
  public boolean editable = true;
  public boolean removable = true;

  public String label = null;
  public boolean selected = false;
  /** The backup menu's auto-delete-after-restore switch flips it; the export header then carries 'e'. */
  public boolean disabled = false;

  public final boolean strict;

  public KeyOptions(boolean strict, int assemblyFlags) {
    this.strict = strict;
  }
}
