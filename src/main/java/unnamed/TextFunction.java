package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The replacement of a regex match in a playlist's text, picked by kind (ScriptedPlaylistParser:
 * kind 1 wraps a match with the text built around the prefix; its unwrap pass is SwitchLambda
 * kind 7). Kind 1's body is lost in this copy.
 */
public final class TextFunction implements Function1 {
    public final Object value;
    public final int kind;

    public TextFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object match) {
        throw new IllegalStateException("TextFunction kind " + this.kind + " is lost in this copy");
    }
}
