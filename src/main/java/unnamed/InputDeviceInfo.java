package unnamed;

import java.util.Objects;

/**
 * Value object of one input device: its name, source bits, whether it is virtual and, from
 * API 29 on, whether it is external (null below). Part of DeviceSignals' equality.
 */
public final class InputDeviceInfo {
    public final String name;
    public final int sources;
    public final boolean virtual;
    public final Boolean external;

    public InputDeviceInfo(String name, int sources, boolean virtual, Boolean external) {
        this.name = name;
        this.sources = sources;
        this.virtual = virtual;
        this.external = external;
    }

    @Override
    public final int hashCode() {
        return (((((this.name.hashCode() * 31) + this.sources) * 31) + (this.virtual ? 1231 : 1237)) * 31) + (this.external == null ? 0 : this.external.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputDeviceInfo)) {
            return false;
        }
        InputDeviceInfo info = (InputDeviceInfo) other;
        return this.name.equals(info.name) && this.sources == info.sources && this.virtual == info.virtual && Objects.equals(this.external, info.external);
    }

    @Override
    public final String toString() {
        return "InputDeviceInfo(name=" + this.name + ", sources=" + this.sources + ", virtual=" + this.virtual + ", external=" + this.external + ")";
    }
}
