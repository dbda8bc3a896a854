package unnamed;

/** What the device detection concludes about how the device is used: a TV, a pointer platform, a touch device, or unsure. */
public enum DeviceCategory {
    Tv,
    Pointer,
    Touch,
    Unsure
}
