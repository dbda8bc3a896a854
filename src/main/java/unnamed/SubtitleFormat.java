package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

/**
 * A subtitle text format: recognises its files by their first lines and parses them into cues.
 */
public interface SubtitleFormat {
    void parse(StringReader reader, CueSink sink) throws IOException;

    boolean canParse(List<String> lines);
}
