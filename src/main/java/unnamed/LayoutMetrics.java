/*
 * Immutable value of gravity, weight and row and column spacing, with value-based equals and a
 * hash built from the same four fields.
 */
package unnamed;

public final class LayoutMetrics {	
	public final int gravity;
	
	public final int rowSpacing;
	
	public final int columnSpacing;
	
	public final float weight;
	
	
	/**
	 * Gravity 0, weight 1 and no spacing.
	 */
	final public static LayoutMetrics DEFAULT;
	
	static {
		DEFAULT = new LayoutMetrics(0, 1.0F, 0, 0);
	}
	
	/**
	 * The argument order is gravity, weight, rowSpacing, columnSpacing, which differs from the
	 * field order, so watch the order at call sites.
	 */
	public LayoutMetrics(int gravity, float weight, int rowSpacing, int columnSpacing) {
		this.gravity = gravity;
      this.rowSpacing = rowSpacing;
      this.columnSpacing = columnSpacing;
      this.weight = weight;
	}
	
	@Override
	public final boolean equals(Object other) {
		boolean result;
		done: {
			if(this == other) {
				result = true;
			} else {
				if(other instanceof LayoutMetrics) {
					LayoutMetrics that = (LayoutMetrics)other;
					if(this.gravity == that.gravity && this.rowSpacing == that.rowSpacing && this.columnSpacing == that.columnSpacing && this.weight == that.weight) {
						result = true;
						break done;
					}
				}
				result = false;
			}
		}
		return result;
	}
	
	@Override
	public final int hashCode() {
		// 217 is 7*31. For DEFAULT this gives ((217*31)*31)*31 = 6464647, plus the raw bits of
		// 1.0F (1065353216), for a total of 1071817863.
		return (((217 + gravity) * 31 + rowSpacing) * 31 + columnSpacing) * 31 + Float.floatToRawIntBits(weight);
	}
}
