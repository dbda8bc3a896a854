/*
 * Holds three device-form booleans plus a DeviceType, and at construction derives from them the
 * layout form, the touch flag and the wide flag. The derived fields depend only on the constructor
 * arguments, so equals and hashCode compare just the four inputs.
 */
package unnamed;

public final class DeviceTypeFlags {

    public final boolean isPhone;

    public final boolean isTablet;

    public final boolean isTv;

    public final DeviceType deviceType;

    /** The device form the layouts follow. */
    public final FeatureFlags tvFlag;

    /** The touch UI is used (a phone or tablet form, not TV). */
    public final boolean enabled;

    /** The wide layouts are used (a tablet or TV form). */
    public final boolean wide;

    public DeviceTypeFlags(boolean isPhone, boolean isTablet, boolean isTv, DeviceType deviceType) {
        this.isPhone = isPhone;
        this.isTablet = isTablet;
        this.isTv = isTv;
        this.deviceType = deviceType;
        // isTv wins over isTablet, and Phone is the fallback. Example: isPhone=true,
        // isTablet=true, isTv=false gives Tablet, with enabled=true and wide=false.
        this.tvFlag = isTv ? FeatureFlags.Tv : isTablet ? FeatureFlags.Tablet : FeatureFlags.Phone;
        this.enabled = !isTv;
        this.wide = !isPhone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceTypeFlags)) {
            return false;
        }
        DeviceTypeFlags deviceTypeFlags = (DeviceTypeFlags) other;
        if (isPhone != deviceTypeFlags.isPhone) {
            return false;
        }
        if (isTablet != deviceTypeFlags.isTablet) {
            return false;
        }
        // The three derived fields are left out of the comparison because equal inputs always
        // produce equal derived values.
        return isTv == deviceTypeFlags.isTv && deviceType == deviceTypeFlags.deviceType;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false. With all three flags false this
        // yields 38078571 plus the deviceType hash.
        int i = (((isPhone ? 1231 : 1237) * 31 + (isTablet ? 1231 : 1237)) * 31 + (isTv ? 1231 : 1237)) * 31;
        return deviceType.hashCode() + i;
    }

    @Override
    public final String toString() {
        // Null entries are dropped before joining, so only the set flags appear after the label.
        // Example: a tablet prints as its label followed by " isTablet".
        return IterableUtils.joinToString(ArrayUtils.nonNullList(new String[]{deviceType.label, this.isPhone ? "isPhone" : null, this.isTablet ? "isTablet" : null, this.isTv ? "isTv" : null}), " ", null, null, null, 62);
    }
}
