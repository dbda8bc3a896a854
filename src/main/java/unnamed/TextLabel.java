package unnamed;

import kotlin.jvm.functions.Function1;

/** A fixed text as a settings row's title (or subtitle): whatever the context, it gives the text. */
public final class TextLabel implements Function1 {
    public final String text;
    public final int kind;

    public TextLabel(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return this.text;
    }
}
