package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** Maps a match of KeyCodec.keyPattern to the matched hex text (kind 7). */
public final class GroupSelector implements Function1 {
    public final int kind;

    public GroupSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object match) {
        return ((MatchResult) match).getValue();
    }
}
