package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layout form: TV follows the classification or the user's choice on a build for TV, never with the legacy flag. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypesTest {
    static final LegacyDeviceInfo TABLET = new LegacyDeviceInfo(false, false, false, true, false, false, false);
    static final CategoryEntry TV = new CategoryEntry(DeviceCategory.Tv, 100, Collections.singletonList("leanback"));
    static final CategoryEntry TOUCH = new CategoryEntry(DeviceCategory.Touch, -50, Collections.singletonList("touchscreen device"));

    @Test
    public void tvOnlyWhereTheBuildAndFlagAllow() {
        assertEquals(DeviceType.Tv, DeviceTypes.resolve(TABLET, TV, null, false, false, false).deviceType);
        assertEquals(DeviceType.Tablet, DeviceTypes.resolve(TABLET, TV, null, true, false, false).deviceType);
        assertEquals(DeviceType.Tablet, DeviceTypes.resolve(TABLET, TV, DeviceType.Tv, false, true, false).deviceType);
        assertEquals(DeviceType.Phone, DeviceTypes.resolve(TABLET, TOUCH, DeviceType.Phone, false, false, false).deviceType);
        assertEquals(DeviceType.Tv, DeviceTypes.resolve(TABLET, TOUCH, DeviceType.Phone, false, false, true).deviceType);
    }

    /** With the legacy flag on (as the start's signature check here sets it), the mode override is the legacy classification's flags. */
    @Test
    public void legacyModeGivesModeFlags() {
        LegacyDeviceInfo legacy = DeviceProfiles.getDefaultConfig();
        assertEquals(legacy.isTv, DeviceProfiles.resolveModeOverride().isTv);
    }
}
