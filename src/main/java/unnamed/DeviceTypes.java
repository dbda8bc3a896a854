package unnamed;

/** The device form the layouts follow, from the user's choice, the device classification and the build. */
public final class DeviceTypes {

    private DeviceTypes() {
    }

    /**
     * TV when the build is TV only, or (on a build for TV) when the user chose TV or the device was
     * classified as a TV; never with the legacy TV flag on (the same rule as
     * DeviceProfiles.useTvInterface). Otherwise the user's choice of phone or tablet, else what the
     * device reports.
     */
    public static DeviceTypeFlags resolve(LegacyDeviceInfo device, CategoryEntry screenMode, DeviceType chosen,
                                          boolean legacyTvFlag, boolean notTvBuild, boolean notMobileBuild) {
        boolean tv = !legacyTvFlag && (notMobileBuild || !notTvBuild
                && (chosen == DeviceType.Tv || (screenMode != null && screenMode.key == DeviceCategory.Tv)));
        DeviceType type;
        if (tv) {
            type = DeviceType.Tv;
        } else if (chosen != null && chosen != DeviceType.Tv) {
            type = chosen;
        } else {
            type = device != null && device.isTablet ? DeviceType.Tablet : DeviceType.Phone;
        }
        return new DeviceTypeFlags(type == DeviceType.Phone, type == DeviceType.Tablet, type == DeviceType.Tv, type);
    }
}
