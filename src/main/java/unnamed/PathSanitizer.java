package unnamed;

/** Makes a text usable as a file name: characters that file systems refuse become '_'. */
public final class PathSanitizer {

    public static String sanitize(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_");
    }
}
