/*
 * Immutable pair of width and height Dimension values with value equality; ZERO uses the
 * unspecified dimension on both axes.
 */
package unnamed;

public final class Size {

  public static final Size ZERO;
  public final Dimension width;
  public final Dimension height;

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Size)) {
      return false;
    }
    Size that = (Size) other;
    if (!ObjectUtils.areEqual(this.width, that.width)) {
      return false;
    }
    return ObjectUtils.areEqual(this.height, that.height);
  }

  @Override
  public final int hashCode() {
    // Dereferences both fields directly, so neither may be null when hashed, whereas equals goes
    // through ObjectUtils.areEqual.
    return this.width.hashCode() * 31 + this.height.hashCode();
  }

  @Override
  public final String toString() {
    return "Size(width=" + this.width + ", height=" + this.height + ")";
  }

  // Ctor.
  public Size(Dimension width, Dimension height) {
    this.width = width;
    this.height = height;
  }

  static {
    final UnspecifiedDimension unspecified = UnspecifiedDimension.INSTANCE;
    ZERO = new Size(unspecified, unspecified);
  }
}
