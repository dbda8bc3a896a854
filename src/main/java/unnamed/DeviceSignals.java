/*
 * Holds one immutable snapshot of device traits (SDK level, TV UI mode, feature set, input
 * devices, sensors, telephony, screen size classes, build strings, home package and refresh rates)
 * and gives it value semantics. Both equals and hashCode cover all seventeen fields, so two
 * snapshots with identical readings compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class DeviceSignals {
    /**
     * Collections are kept by reference exactly as passed in. Because equals and hashCode read
     * their contents, changing a list or set held here changes the object's hash while it may
     * still sit in a hash-based collection.
     */
    public final List<Float> refreshRates;
    /**
     * This is the only field that equals and hashCode treat as nullable. It compares through
     * ObjectUtils.equal and hashes as 0 when null, while equals dereferences every other object
     * field directly.
     */
    public final String homePackage;
    public final String device;
    public final String hardware;
    public final String product;
    public final String model;
    public final String brand;
    public final String manufacturer;
    public final int smallestWidthDp;
    public final int screenLayoutSize;
    public final boolean voiceCapable;
    public final int phoneType;
    public final boolean accelerometer;
    public final List<InputDeviceInfo> inputs;
    public final Set<String> features;
    public final boolean uiModeTelevision;
    public final int sdk;

    /**
     * Parameters arrive in the reverse of the field declaration order, and each one is assigned
     * with no checks and no copies.
     */
    public DeviceSignals(int sdk, boolean uiModeTelevision, Set<String> features, List<InputDeviceInfo> inputs, boolean accelerometer, int phoneType, boolean voiceCapable, int screenLayoutSize, int smallestWidthDp, String manufacturer, String brand, String model, String product, String hardware, String device, String homePackage, List<Float> refreshRates) {
        this.sdk = sdk;
        this.uiModeTelevision = uiModeTelevision;
        this.features = features;
        this.inputs = inputs;
        this.accelerometer = accelerometer;
        this.phoneType = phoneType;
        this.voiceCapable = voiceCapable;
        this.screenLayoutSize = screenLayoutSize;
        this.smallestWidthDp = smallestWidthDp;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
        this.product = product;
        this.hardware = hardware;
        this.device = device;
        this.homePackage = homePackage;
        this.refreshRates = refreshRates;
    }

    @Override
    public final int hashCode() {
        // Builds a polynomial hash with multiplier 31, where booleans contribute 1231 for true and
        // 1237 for false, as Boolean.hashCode does. For example, sdk 30 with uiModeTelevision
        // false gives 30*31 + 1237 = 2167 before the feature set is folded in.
        int result2 = (((((this.sdk * 31) + (this.uiModeTelevision ? 1231 : 1237)) * 31) + this.features.hashCode()) * 31) + this.inputs.hashCode();
        int result = (((((result2 * 31) + (this.accelerometer ? 1231 : 1237)) * 31) + this.phoneType) * 31) + (this.voiceCapable ? 1231 : 1237);
        // The screen size class and smallest width are mixed in first. The six build strings then
        // go through hashCombine one by one, from manufacturer to device, each with multiplier 31.
        int result3 = StaticHelperAdapter.hashCombine(StaticHelperAdapter.hashCombine(StaticHelperAdapter.hashCombine(StaticHelperAdapter.hashCombine(StaticHelperAdapter.hashCombine(StaticHelperAdapter.hashCombine(((((result * 31) + this.screenLayoutSize) * 31) + this.smallestWidthDp) * 31, 31, this.manufacturer), 31, this.brand), 31, this.model), 31, this.product), 31, this.hardware), 31, this.device);
        String str = this.homePackage;
        // homePackage adds 0 when null, and a final multiply-add folds in the refresh rate list.
        return ((result3 + (str == null ? 0 : str.hashCode())) * 31) + this.refreshRates.hashCode();
    }

    @Override
    public final boolean equals(Object other2) {
        if (this == other2) {
            return true;
        }
        if (!(other2 instanceof DeviceSignals)) {
            return false;
        }
        DeviceSignals other = (DeviceSignals) other2;
        // Checks fields in constructor order and stops at the first mismatch. Refresh rates
        // compare through List.equals, so they follow Float.equals rules: NaN equals NaN, and 0.0f
        // differs from -0.0f.
        if      (this.sdk != other.sdk || this.uiModeTelevision != other.uiModeTelevision || !this.features.equals(other.features) || !this.inputs.equals(other.inputs) || this.accelerometer != other.accelerometer || this.phoneType != other.phoneType || this.voiceCapable != other.voiceCapable || this.screenLayoutSize != other.screenLayoutSize || this.smallestWidthDp != other.smallestWidthDp || !this.manufacturer.equals(other.manufacturer) || !this.brand.equals(other.brand) || !this.model.equals(other.model) || !this.product.equals(other.product) || !this.hardware.equals(other.hardware) || !this.device.equals(other.device) || !ObjectUtils.equal(this.homePackage, other.homePackage) || !this.refreshRates.equals(other.refreshRates)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints fields in constructor order, as in DeviceSignals(sdk=30, uiModeTelevision=false,
        // ...), and shows a null homePackage as null.
        StringBuilder ValueBuilder = new StringBuilder();
        ValueBuilder.append("DeviceSignals(sdk=");
        ValueBuilder.append(this.sdk);
        ValueBuilder.append(", uiModeTelevision=");
        ValueBuilder.append(this.uiModeTelevision);
        ValueBuilder.append(", features=");
        ValueBuilder.append(this.features);
        ValueBuilder.append(", inputs=");
        ValueBuilder.append(this.inputs);
        ValueBuilder.append(", accelerometer=");
        ValueBuilder.append(this.accelerometer);
        ValueBuilder.append(", phoneType=");
        ValueBuilder.append(this.phoneType);
        ValueBuilder.append(", voiceCapable=");
        ValueBuilder.append(this.voiceCapable);
        ValueBuilder.append(", screenLayoutSize=");
        ValueBuilder.append(this.screenLayoutSize);
        ValueBuilder.append(", smallestWidthDp=");
        ValueBuilder.append(this.smallestWidthDp);
        ValueBuilder.append(", manufacturer=");
        ValueBuilder.append(this.manufacturer);
        ValueBuilder.append(", brand=");
        ValueBuilder.append(this.brand);
        ValueBuilder.append(", model=");
        ValueBuilder.append(this.model);
        ValueBuilder.append(", product=");
        ValueBuilder.append(this.product);
        ValueBuilder.append(", hardware=");
        ValueBuilder.append(this.hardware);
        ValueBuilder.append(", device=");
        ValueBuilder.append(this.device);
        ValueBuilder.append(", homePackage=");
        ValueBuilder.append(this.homePackage);
        ValueBuilder.append(", refreshRates=");
        ValueBuilder.append(this.refreshRates);
        ValueBuilder.append(")");
        return ValueBuilder.toString();
    }
}
