/*
 * Wraps one java.util.regex match over an input as a Cursor2: getValue is the matched text,
 * getRange is its span, getNames is a lazily built list with the text of each group, and next runs
 * a fresh matcher for the following match. The group list reads the live matcher, so its size is
 * groupCount() + 1, with group 0 being the whole match.
 */
package unnamed;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractList;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements Cursor2 {
    public AbstractList<String> groupValues;
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatchResult(Matcher a1, CharSequence b1) {
        this.matcher = a1;
        this.input = b1;
        new AbstractCollection<MatchGroup>() {
            @Override
            public final boolean contains(Object o) {
                if (o == null ? false : !(o instanceof MatchGroup)) {
                    return false;
                } else {
                    return super.contains((MatchGroup) o);
                }
            }

            @Override
            public final int getSize() {
                return RegexMatchResult.this.matcher.groupCount() + 1;
            }

            @Override
            public final boolean isEmpty() {
                return false;
            }

            @Override
            public final Iterator<MatchGroup> iterator() {
                IntRange w = Checks.indices(this);
                SwitchLambda g1 = new SwitchLambda(12, RegexMatchResult.this);
                return (Iterator<MatchGroup>) kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(w), g1).iterator();
            }
        };
    }

    @Override
    public final List<String> getNames() {
        // Built on the first call and cached, so later calls return the same list.
        if (this.groupValues == null) {
            this.groupValues = new AbstractList<String>() {
                @Override
                public final boolean contains(Object o) {
                    // Arguments that are not Strings answer false here, and -1 in indexOf and
                    // lastIndexOf, without reaching the base search.
                    if (!(o instanceof String)) {
                        return false;
                    } else {
                        return super.contains((String) o);
                    }
                }

                @Override
                public final String get(int i) {
                    String s = RegexMatchResult.this.matcher.group(i);
                    // A group that took no part in the match reads as an empty string, never null;
                    // e.g. (a)|(b) matching "b" gives ["b", "", "b"].
                    return s == null ? "" : s;
                }

                @Override
                public final int getSize() {
                    return RegexMatchResult.this.matcher.groupCount() + 1;
                }

                @Override
                public final int indexOf(Object o) {
                    if (!(o instanceof String)) {
                        return -1;
                    } else {
                        return super.indexOf((String) o);
                    }
                }

                @Override
                public final int lastIndexOf(Object o) {
                    if (!(o instanceof String)) {
                        return -1;
                    } else {
                        return super.lastIndexOf((String) o);
                    }
                }
            };
        }
        return this.groupValues;
    }

    public final IntRange getRange() {
        Matcher a1 = this.matcher;
        // end() is exclusive, and the range is built from start up to it; e.g. a match from 3 to 6
        // covers indices 3, 4 and 5.
        return Ranges.untilRange(a1.start(), a1.end());
    }

    @Override
    public final String getValue() {
        return this.matcher.group();
    }

    @Override
    public final RegexMatchResult next() {
        Matcher a1 = this.matcher;
        // After an empty match the search starts one past its end, so it cannot find the same
        // empty match again; e.g. a* on "b" matches empty at 0 and the next search starts at 1.
        int end = a1.end() + (a1.end() == a1.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // When that start lies beyond the input's end there can be no further match, and null is
        // returned.
        if (end <= charSequence.length()) {
            // A new matcher leaves this result's match state untouched; find(end) resets that
            // matcher and searches from end.
            Matcher matcher = a1.pattern().matcher(charSequence);
            if (!matcher.find(end)) {
                return null;
            }
            return new RegexMatchResult(matcher, charSequence);
        }
        return null;
    }
}
