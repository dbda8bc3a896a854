/*
 * Parses WebVTT one line per call. All state lives in the holders given to the constructor, so it
 * lasts from one call to the next: whether a cue is open, its text lines, settings and times, and
 * whether a NOTE or STYLE block is being skipped. Lines must come in order. A cue reaches the sink
 * only on a blank line, so the last cue needs a blank line after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One line of a WebVTT file: a timing line ("start --> end settings") opens a cue, the lines after
 * it are its text, and a blank line hands the cue to the sink. NOTE and STYLE blocks are skipped
 * up to their blank line. Times are in milliseconds.
 */
public final class CueLineHandler implements Function1 {
    public final BooleanHolder inCue;
    public final ArrayList cueParts;
    public final SubtitleParser3 parser;
    public final Ref.ObjectRef settings;
    public final CueSink sink;
    public final MutableLong startTime;
    public final MutableLong endTime;
    public final BooleanHolder inSkippedBlock;

    public CueLineHandler(BooleanHolder inCue, ArrayList cueParts, SubtitleParser3 parser, Ref.ObjectRef settings, CueSink sink, MutableLong startTime, MutableLong endTime, BooleanHolder inSkippedBlock) {
        this.inCue = inCue;
        this.cueParts = cueParts;
        this.parser = parser;
        this.settings = settings;
        this.sink = sink;
        this.startTime = startTime;
        this.endTime = endTime;
        this.inSkippedBlock = inSkippedBlock;
    }

    @Override
    public final Object invoke(Object obj) {
        String line = (String) obj;
        // A leading byte order mark is dropped so the first line matches like any other.
        if (line.startsWith("\ufeff")) {
            line = line.substring(1);
        }
        String trimmed = line.trim();
        // A blank line closes whatever block is open. A cue with text goes to the sink with its
        // times and settings, a timing line with no text sends nothing, and all cue state is
        // reset.
        if (trimmed.isEmpty()) {
            if (inCue.value && !cueParts.isEmpty()) {
                sink.onCues(startTime.value, endTime.value, SubtitleParser3.buildCues(cueParts, (CueSettings) settings.element));
            }
            inCue.value = false;
            inSkippedBlock.value = false;
            cueParts.clear();
            settings.element = null;
            return Unit.INSTANCE;
        }
        // Inside a NOTE or STYLE block every non-blank line is ignored, even one holding an arrow.
        if (inSkippedBlock.value) {
            return Unit.INSTANCE;
        }
        int arrow = trimmed.indexOf("-->");
        if (arrow >= 0) {
            // For "00:01.000 --> 00:04.000 align:start", the part after the arrow splits into the
            // end time and one setting; settings are read only after the end time.
            String[] rest = trimmed.substring(arrow + 3).trim().split("[ \t]+");
            startTime.value = SubtitleParser3.parseTimestamp(trimmed.substring(0, arrow).trim());
            endTime.value = SubtitleParser3.parseTimestamp(rest[0]);
            CueSettings cueSettings = new CueSettings();
            for (int i = 1; i < rest.length; i++) {
                parseSetting(rest[i], cueSettings);
            }
            settings.element = cueSettings;
            // A new timing line drops the text of an earlier cue that had no blank line after it.
            cueParts.clear();
            inCue.value = true;
        } else if (inCue.value) {
            // Text lines are kept untrimmed, apart from the byte order mark.
            cueParts.add(line);
        } else if (trimmed.startsWith("NOTE") || trimmed.startsWith("STYLE")) {
            inSkippedBlock.value = true;
        }
        return Unit.INSTANCE;
    }

    /** One "name:value" cue setting; unknown names and values that do not parse are ignored. */
    public static void parseSetting(String setting, CueSettings cueSettings) {
        int colon = setting.indexOf(':');
        // With no colon, or a colon at the very start, there is no name, so the setting is
        // ignored.
        if (colon <= 0) {
            return;
        }
        String name = setting.substring(0, colon).toLowerCase(Locale.ROOT);
        String value = setting.substring(colon + 1);
        try {
            switch (name) {
                // position and line use only the part before the first comma. "line:80%,start"
                // sets linePercent to 0.8, and "line:-1" sets lineNumber to -1.
                case "position":
                    cueSettings.position = percentage(value.split(",")[0]);
                    break;
                case "line":
                    String line = value.split(",")[0];
                    if (line.endsWith("%")) {
                        cueSettings.linePercent = percentage(line);
                    } else {
                        cueSettings.lineNumber = Integer.parseInt(line);
                    }
                    break;
                case "size":
                    cueSettings.size = percentage(value);
                    break;
                case "align":
                    // Align values are compared case-sensitively. start or left picks one value,
                    // end or right another, and anything else a third.
                    switch (value) {
                        case "start":
                        case "left":
                            cueSettings.align = 8388611;
                            break;
                        case "end":
                        case "right":
                            cueSettings.align = 8388613;
                            break;
                        default:
                            cueSettings.align = 17;
                            break;
                    }
                    break;
                case "vertical":
                    cueSettings.vertical = value;
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // a malformed value leaves the setting as it was
        }
    }

    /**
     * "50%" becomes 0.5. A value without a trailing percent sign throws, and parseSetting catches
     * it so the field keeps its old value.
     */
    private static Float percentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100.0f;
    }
}
