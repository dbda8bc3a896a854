/*
 * Implements a two-argument callback selected by kind. Kind 0 decodes a WatchRecord from a
 * ByteReader, and kind 1 resolves a channel and start time to a MediaTrack2. Kinds 2 to 4 expand
 * URL template fields, namely the hour, the start time in seconds and the encoded query, applying
 * an optional GMT offset where used. Any other kind compares two ranked items by score, and any
 * throwable from a branch is rethrown unwrapped.
 */
package unnamed;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import studio.daldefen.ottnavigator.ui.views.HudInfoView;

public final class TextFormatDispatcher implements Function22 {

    /**
     * Values 0 to 4 have their own case; any other value makes invoke a score comparator.
     */
    public final int kind;

    public TextFormatDispatcher(int param){
        this.kind = param;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (kind){
                case 0: {
                    ByteReader byteReader = (ByteReader) first;
                    ((Byte) second).getClass();
                    // The first byte is read and discarded; the second is the format passed to
                    // ProgramCodec.readChannel for every entry.
                    byteReader.readByte();
                    byte format = byteReader.readByte();
                    // The count sizes the list and bounds the loop; each entry reads a string, a
                    // byte, an int of seconds, a short, an int and then a channel, in that
                    // left-to-right order.
                    int count = byteReader.readCount();
                    ArrayList entries = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        // Widening to long before multiplying by 1000 keeps large values intact,
                        // so 3000000 seconds becomes 3000000000 millis instead of overflowing an
                        // int.
                        entries.add(new WatchRecord.Entry(byteReader.readString(), byteReader.readByte(), ((long) byteReader.readInt()) * 1000, byteReader.readShort(), byteReader.readInt(), ProgramCodec.readChannel(byteReader, format)));
                    }
                    return new WatchRecord(entries);
                }

                case 1: {
                    Channel2 channel = (Channel2) first;
                    long startSec = (Long) second;
                    int hudDefault = HudInfoView.ZERO;
                    AppState2.INSTANCE.getClass();
                    AppState2.programs.getClass();
                    // A program found in the EPG becomes the track; otherwise fallbackTrack builds
                    // one from the start time and channel.
                    EpgProgram program = EpgLookup.findProgram(startSec, channel);
                    if (program != null){
                        return new MediaTrack2(program, false);
                    }
                    return EpgLookup.fallbackTrack(startSec, channel);
                }

                case 2: {
                    UrlTemplate.Params params = (UrlTemplate.Params) first;
                    String gmtOffset = (String) second;
                    int offsetTime = 0;
                    if (gmtOffset != null){
                        UrlTemplate.Companion.getClass();
                        offsetTime = UrlTemplate.Companion.parseOffset(gmtOffset);
                    }
                    // Offset seconds are added before scaling to millis, so startSec 3600 with
                    // offset 7200 formats 10800000. The hour is formatted in UTC, since the
                    // offset has already been applied.
                    SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.US);
                    hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return hourFormat.format(Long.valueOf(((long) (params.startSec + offsetTime)) * 1000));
                }

                case 3: {
                    UrlTemplate.Params params = (UrlTemplate.Params) first;
                    String gmtOffset = (String) second;
                    int offsetTime = 0;
                    if (gmtOffset != null){
                        UrlTemplate.Companion.getClass();
                        offsetTime = UrlTemplate.Companion.parseOffset(gmtOffset);
                    }
                    // Uses the same offset handling as the hour field but returns raw seconds, so
                    // startSec 1000 with offset 3600 gives "4600".
                    return String.valueOf(params.startSec + offsetTime);
                }

                case 4: {
                    UrlTemplate.Params params = (UrlTemplate.Params) first;
                    String gmtOffset = (String) second;
                    String text = params.query;

                    // A null query yields the empty string.
                    String result = "";
                    if (text != null){
                        String value = text;
                        UrlTemplate.Companion.getClass();
                        boolean safe = false;
                        int index = 0;
                        // only ASCII letters, digits and "-_.~" are left unencoded
                        while (true) {
                          if (index >= value.length()) {
                            safe = true;
                            break;
                          }
                          char charAt = value.charAt(index);
                          boolean letterOrDigit = Character.isLetterOrDigit(charAt);
                          // A non-ASCII letter such as é passes isLetterOrDigit but fails the
                          // below-128 test, so it forces encoding.
                          if ((!letterOrDigit || charAt >= 128) && charAt != '-' && charAt != '_' && charAt != '.' && charAt != '~') {
                            break;
                          }
                          index++;
                        }
                        // A query made only of safe characters is returned as is; anything else is
                        // UTF-8 form-encoded with each "+" turned into "%20", so "a b" becomes
                        // "a%20b".
                        if (safe) {
                          result = value;
                        } else {
                          String encoded = URLEncoder.encode(value, "UTF-8");
                          return StringAffixes.replace(encoded, "+", "%20", false);
                        }
                    }
                    return result;
                }

                default: {
                    ContentController.Ranked left = (ContentController.Ranked) first;
                    ContentController.Ranked right = (ContentController.Ranked) second;
                    // Orders by ascending score, returning a negative, zero or positive int, with
                    // Double.compare placing NaN above every other value.
                    return Double.compare(left.score, right.score);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
