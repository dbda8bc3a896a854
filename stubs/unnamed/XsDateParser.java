// Stand-in for ExoPlayer r1's UtcTimingElementResolver.XsDateTimeParser, which no registry serves:
// the first line of the body as an xs:dateTime, in ms since the epoch.
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class XsDateParser implements ParsingLoadable.Parser<Long> {
    @Override
    public Long parse(Uri uri, InputStream inputStream) throws IOException {
        String line = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
        if (line == null) {
            throw new ParserException("Empty UTC timing response");
        }
        return Util.parseXsDateTime(line);
    }
}
