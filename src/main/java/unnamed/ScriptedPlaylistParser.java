/*
 * Parses a DASH manifest after optionally rewriting its text. Without a prefix, the stream goes
 * straight to the base parser. With a prefix, the whole stream is read into memory under a size
 * cap and passed through the regex filters, which are chosen by how the text starts. The result is
 * re-encoded with CharsetHolder.charset and handed to the base parser.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Parser that, when a prefix is set, rewrites the whole playlist text before passing it to the
 * base parser (ExoPlayer's DASH manifest parser).
 */
public final class ScriptedPlaylistParser extends DashManifestParser
{
    public static final kotlin.text.Regex unwrapFilter;
    public static final kotlin.text.Regex minifyFilter;
    public static final kotlin.text.Regex wrapFilter;
    public final String prefix;

    static {
        // The three regexes are compiled once and shared by every instance.
        StringLookup.decodeString(4);
        StringTable27.getString(3);
        ConstantTextB.decode(3);
        unwrapFilter = new kotlin.text.Regex(StringTableTwo0.decode(1));
        minifyFilter = new kotlin.text.Regex(StringTableOne5.decode(1));
        wrapFilter = new kotlin.text.Regex(StringDecoder31.decode(1));
    }

    public ScriptedPlaylistParser(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final DashManifest parse(final Uri uri, final InputStream inputStream) throws IOException {
        final String prefix = this.prefix;
        if (prefix == null) {
            return super.parse(uri, inputStream);
        }
        final InputStreamReader reader = new InputStreamReader(inputStream);
        DashManifest filteredPeriodList;
        try {
            final BufferedReader bufferedReader = new BufferedReader(reader);
            try {
                // Reads the whole playlist, refusing anything longer than 10 MiB of characters
                final char[] buffer = new char[8192];
                final StringBuilder text = new StringBuilder();
                int total = 0;
                while (true) {
                    final int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += read;
                    // The cap counts chars, not bytes: 10485760 is 10 × 1024 × 1024, and it is
                    // checked before each append, so the text never grows past it.
                    if (total > 10485760) {
                        throw new IOException(StringDecoderC2.decode(3));
                    }
                    text.append(buffer, 0, read);
                }
                String line = text.toString();
                // The unwrap filter runs unless the text starts with both decoded markers.
                if (!StringAffixes.startsWith(line, StringDecoderA0.decode(2), false) || !StringAffixes.startsWith(line, StringDecoderB0.decode(1), false)) {
                    line = ScriptedPlaylistParser.unwrapFilter.replace(line, new SwitchLambda(7, this));
                }
                // Text that passes this start check is left as it is; otherwise the prefix is
                // placed between two decoded pieces and applied by the wrap or the minify filter,
                // depending on which of two starts the text has.
                if (!StringAffixes.startsWith(line, StringLookup.decodeString(4), true)) {
                    final String s = StringDecoder10.decode(2) + prefix + StringDecoder20.decode(0);
                    if (!StringAffixes.startsWith(line, StringTable27.getString(3), true) && !StringAffixes.startsWith(line, ConstantTextB.decode(3), true)) {
                        line = ScriptedPlaylistParser.wrapFilter.replace(line, new TextFunction(s, 1));
                    }
                    else {
                        line = ScriptedPlaylistParser.minifyFilter.replace(line, new PrefixReplacer(s));
                    }
                }
                // The rewritten text is re-encoded with CharsetHolder.charset, while the
                // InputStreamReader above decoded with the platform default charset.
                final ByteArrayInputStream inputStream2 = new ByteArrayInputStream(line.getBytes(CharsetHolder.charset));
                try {
                    filteredPeriodList = super.parse(uri, inputStream2);
                }
                catch (Throwable thrown) {
                    Closeables.closeFinally(inputStream2, thrown);
                    throw thrown;
                }
                inputStream2.close();
            }
            catch (Throwable thrown) {
                Closeables.closeFinally(bufferedReader, thrown);
                throw thrown;
            }
            bufferedReader.close();
        }
        catch (Throwable thrown) {
            Closeables.closeFinally(reader, thrown);
            throw thrown;
        }
        reader.close();
        return filteredPeriodList;
    }
}
