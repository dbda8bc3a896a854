/*
 * Parses ASS/SSA subtitle text into cues for a CueSink. canParse scans lines for a section header
 * or a dialogue line. parse feeds every line in order to one SubtitleParser4, which shares mutable
 * state through Ref holders: the current style index, a comment-event flag, the event column map,
 * the active Format column list (starting from defaultColumns), a style map and a set of
 * overflowing events. The static helpers split Format lines, look up a field by column name,
 * convert legacy alignment numbers and turn timecodes into milliseconds.
 */
package unnamed;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Ref;
import kotlin.collections.EmptyList;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class AssSubtitleParser implements SubtitleFormat {
  public static final List<String> defaultColumns;

  static {
    defaultColumns = Arrays.asList("layer", "start", "end", "style", "name", "marginl", "marginr", "marginv", "effect", "text");
  }

  /**
   * Splits on commas, runs each part through StringUtils.g1 and lowercases it with Locale.ROOT, so
   * column names compare the same under every device locale.
   */
  public static ArrayList splitLowerCsv(String str) {
    Iterable parts = (Iterable) StringUtils.S0(str, new char[]{','}, 0, 6);
    ArrayList arrayList = new ArrayList(IterableUtils.sizeOf(parts, 10));
    for (String part : (Iterable<String>) parts) {
      arrayList.add(StringUtils.g1(part).toString().toLowerCase(Locale.ROOT));
    }
    return arrayList;
  }

  /**
   * Maps legacy SSA alignment to numpad alignment: 1 to 3 stay as they are, 5 to 7 become 7 to 9,
   * 9 to 11 become 4 to 6, and anything else falls back to 2. For example, 6 gives 8 and 10 gives
   * 5.
   */
  public static int convertLegacyAlignment(int i2) {
    if (1 <= i2 && i2 < 4) {
      return i2;
    }
    if (5 <= i2 && i2 < 8) {
      return i2 + 2;
    }
    if (9 <= i2 && i2 < 12) {
      return i2 - 5;
    }
    return 2;
  }

  public static final String getFieldValue(Ref.ObjectRef<List<String>> format, List<String> list, String key) {
      // Returns null when the key is not a column of the current format; otherwise it reads the
      // value at that column's position in the row.
      int index = ((List) format.element).indexOf(key);
      Number position = index;
      if (index < 0) {
          position = null;
      }
      if (position != null) {
          return StringUtils.g1((String) list.get(position.intValue())).toString();
      }
      return null;
  }

  /**
   * Needs exactly three colon-separated parts, and any whole-number part that fails to parse
   * yields null, while a missing or unparsable fraction counts as 0. For 1:02:03 the result is
   * ((1*60+2)*60+3)*1000 = 3723000 plus the parsed fraction.
   */
  public static Long parseTimecode(String str) {
    List parts = StringUtils.S0(str, new char[]{':'}, 0, 6);
    if (parts.size() != 3) {
      return null;
    }
    String input = StringUtils.g1((String) parts.get(0)).toString();
    Long parseLongOrNull = NumberParser.parseLongOrNull(input);
    if (parseLongOrNull == null) {
      return null;
    }
    long longValue = parseLongOrNull.longValue();
    String input2 = StringUtils.g1((String) parts.get(1)).toString();
    Long parseLongOrNull2 = NumberParser.parseLongOrNull(input2);
    if (parseLongOrNull2 == null) {
      return null;
    }
    long longValue2 = parseLongOrNull2.longValue();
    String second = StringUtils.g1((String) parts.get(2)).toString();
    String wholeSeconds = StringUtils.c1('.', second, second);
    Long parseLongOrNull3 = NumberParser.parseLongOrNull(wholeSeconds);
    if (parseLongOrNull3 == null) {
      return null;
    }
    long longValue3 = parseLongOrNull3.longValue();
    String centiStr = Strings.q1(3, StringUtils.Y0('.', second, ""));
    Long parseLongOrNull4 = NumberParser.parseLongOrNull(StringUtils.J0(centiStr));
    long centis = parseLongOrNull4 == null ? 0L : parseLongOrNull4.longValue();
    return Long.valueOf(centis + (((((longValue * 60) + longValue2) * 60) + longValue3) * 1000));
  }

  @Override
  public final void parse(StringReader stringReader, CueSink cueSink) throws IOException {
      Ref.ObjectRef styleIndex = new Ref.ObjectRef();
      styleIndex.element = "";
      BooleanHolder isCommentEvent = new BooleanHolder();
      Ref.ObjectRef eventColumnMap = new Ref.ObjectRef();
      eventColumnMap.element = EmptyList.INSTANCE;
      Ref.ObjectRef currentFormat = new Ref.ObjectRef();
      currentFormat.element = AssSubtitleParser.defaultColumns;
      HashMap styles = new HashMap();
      HashSet overflowingEvents = new HashSet();
      SubtitleParser4 lineParser = new SubtitleParser4(styleIndex, isCommentEvent, eventColumnMap, this, styles, currentFormat, overflowingEvents, cueSink);
      TextStreamsKt.forEachLine(stringReader, lineParser);
  }

  @Override
  public final boolean canParse(List<String> list) {
      for (String line : list) {
          String stripped = StringUtils.g1(StringUtils.N0(line, "\uFEFF")).toString();
          if (StringAffixes.m0(stripped, "[Script Info]") || StringAffixes.m0(stripped, "[Events]") || StringAffixes.s0(stripped, "Dialogue:", false)) {
              return true;
          }
      }
      return false;
  }

  /**
   * A style of the [V4+ Styles] section, kept only for its numpad alignment (1-9).
   */
  public static final class StyleAligned {
    public final int alignment;

    public StyleAligned(int alignment) {
      this.alignment = alignment;
    }
  }
}
