package unnamed;

/** Looks up player commands by the names they carry in requests from outside (e.g. a remote control page). */
public final class KeyCodes {
    private KeyCodes() {
    }

    /** The command with this name, case ignored; null for a null or unknown name. */
    public static KeyCode fromName(String name) {
        if (name == null) {
            return null;
        }
        for (KeyCode keyCode : KeyCode.values()) {
            if (keyCode.name().equalsIgnoreCase(name)) {
                return keyCode;
            }
        }
        return null;
    }
}
