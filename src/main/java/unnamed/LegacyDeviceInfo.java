/*
 * Records seven device-detection booleans and reduces them to a single FeatureFlags form through a
 * fixed priority order. Three of the flags (isAndroidTv, isAmazon, isSTB) play no part in that
 * reduction but still count for equality, hashing and the text form. Instances are immutable, and
 * two are equal only when all seven flags match.
 */
package unnamed;

public final class LegacyDeviceInfo {

    public final boolean isAndroidTv;

    public final boolean isAmazon;

    public final boolean isSTB;

    public final boolean isTablet;

    public final boolean isTv;

    public final boolean isPhone;

    public final boolean isChromebook;

    public LegacyDeviceInfo(boolean isAndroidTv, boolean isAmazon, boolean isSTB, boolean isTablet, boolean isTv, boolean isPhone, boolean isChromebook) {
        this.isAndroidTv = isAndroidTv;
        this.isAmazon = isAmazon;
        this.isSTB = isSTB;
        this.isTablet = isTablet;
        this.isTv = isTv;
        this.isPhone = isPhone;
        this.isChromebook = isChromebook;
    }

    /**
     * Priority is phone, then Chromebook, then TV, then tablet, with Tv as the fallback. Example:
     * isTablet and isTv both true gives Tv; isPhone and isTv both true gives Phone; no flags set
     * gives Tv. isAndroidTv, isAmazon and isSTB never affect the result.
     */
    public final FeatureFlags toDeviceType() {
        if (isPhone) {
            FeatureFlags flags = FeatureFlags.Phone;
            return flags;
        } else if (isChromebook) {
            FeatureFlags flags = FeatureFlags.Chromebook;
            return flags;
        } else if (isTv) {
            FeatureFlags flags = FeatureFlags.Tv;
            return flags;
        } else if (isTablet) {
            FeatureFlags flags = FeatureFlags.Tablet;
            return flags;
        } else {
            FeatureFlags flags = FeatureFlags.Tv;
            return flags;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyDeviceInfo)) {
            return false;
        }
        LegacyDeviceInfo legacy = (LegacyDeviceInfo) other;
        if (isAndroidTv != legacy.isAndroidTv) {
            return false;
        }
        if (isAmazon != legacy.isAmazon) {
            return false;
        }
        if (isSTB != legacy.isSTB) {
            return false;
        }
        if (isTablet != legacy.isTablet) {
            return false;
        }
        if (isTv != legacy.isTv) {
            return false;
        }
        if (isPhone != legacy.isPhone) {
            return false;
        }
        // All seven flags are compared, including the three that toDeviceType ignores, so two
        // records with the same device type can still be unequal.
        return isChromebook == legacy.isChromebook;
    }

    @Override
    public final int hashCode() {
        // Each flag adds Boolean.hashCode (1231 for true, 1237 for false) in declaration order,
        // multiplying by 31 between steps. The order matters: swapping two differing flags changes
        // the hash.
        int result = isAndroidTv ? 1231 : 1237;
        result = result * 31 + (isAmazon ? 1231 : 1237);
        result = result * 31 + (isSTB ? 1231 : 1237);
        result = result * 31 + (isTablet ? 1231 : 1237);
        result = result * 31 + (isTv ? 1231 : 1237);
        result = result * 31 + (isPhone ? 1231 : 1237);
        result = result * 31 + (isChromebook ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every flag by name, in declaration order.
        return "Legacy(isAndroidTv=" + isAndroidTv + ", isAmazon=" + isAmazon + ", isSTB=" + isSTB + ", isTablet=" + isTablet + ", isTv=" + isTv + ", isPhone=" + isPhone + ", isChromebook=" + isChromebook + ")";
    }
}
