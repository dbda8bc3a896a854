/*
 * A string-valued parameter that reports type 6 and converts its text on demand to a boolean,
 * float, int, long or string; null, empty or unparsable text gives false, 0 or "".
 */
package unnamed;

public final class StringParameter extends ParameterBase {
    @Override
    public final byte getType() {
        return 6;
    }

    @Override
    public final boolean getBoolean() {
        String str = (String) this.value;
        if (str == null) {
            return false;
        }
        // Only the text 'true', in any case, gives true; there is no trimming, so ' true' gives
        // false.
        return "true".equalsIgnoreCase(str);
    }

    @Override
    public final float getFloat() {
        String str = (String) this.value;
        if (str == null || str.isEmpty()) {
            return 0.0F;
        }
        try {
            // The text is trimmed before parsing; '1,5' cannot be parsed and gives 0.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException unused) {
            return 0.0F;
        }
    }

    @Override
    public final int getInt() {
        String str = (String) this.value;
        if (str == null || str.isEmpty()) {
            return 0;
        }
        try {
            // Text with a dot is parsed as a double and cast, which truncates toward zero ('3.9'
            // gives 3, '-3.9' gives -3) and clamps to the int range. Text without a dot must be a
            // plain integer, so '1e3' gives 0.
            if (str.contains(".")) {
                return (int) Double.parseDouble(str);
            }
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    @Override
    public final long getLong() {
        String str = (String) this.value;
        if (str == null || str.isEmpty()) {
            return 0;
        }
        try {
            // Same rules as getInt, but with the long range; '12345678901.5' gives 12345678901.
            if (str.contains(".")) {
                return (long) Double.parseDouble(str);
            }
            return Long.parseLong(str.trim());
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    @Override
    public final String getString() {
        Object obj = this.value;
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }

    public StringParameter(int i, int i2, Object obj, int i3, boolean z) {
        super(i, i2, obj, i3, z);
    }
}
