package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/** Reading lines where a read error ends the text like its end does. */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    public static String readLineSafe(BufferedReader reader) {
        try {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
