package unnamed;

/** Which full-screen player a screen hands playback to. */
public final class PlayerMode {
    public static final PlayerMode INSTANCE = new PlayerMode();

    private PlayerMode() {
    }

    /** The rotating player follows the device's rotation; only devices with a portrait mode get it. */
    public final boolean isRotating() {
        return OrientationController.Device.hasPortraitMode();
    }
}
