package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What TaskRunner5 (case 0) runs after the stored sign-in (cookie and uac) was answered with
 * content (CompositeCallback2 mode 0's third slot; the login dialog passes TaskLambda 0 there).
 * The first commit names it as a kind-0 lambda whose body is lost in this copy: it throws.
 */
public final class SignInDoneAction implements Function0 {
    public final int kind;

    public SignInDoneAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
