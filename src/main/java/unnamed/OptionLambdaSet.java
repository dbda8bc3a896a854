package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings dialog slots of the root menu (DefaultMenuGroup): kind 15 the header entry's title, 16 an entry's extras, 17 an entry's optional slot; they take the dialog's ActionContext.
 * The bodies of these kinds are lost; each kind throws until its work is known.
 */
public final class OptionLambdaSet implements Function1 {
    public final int kind;

    public OptionLambdaSet(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
