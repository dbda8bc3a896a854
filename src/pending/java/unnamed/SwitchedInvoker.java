package unnamed;

import kotlin.Unit;

public final class SwitchedInvoker implements Function0 {
    public final int mode;
    public final Function0 block;

    public SwitchedInvoker(Function0 block, int i) {
        this.mode = i;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Function0 block = this.block;
        // Both branches run the block and return Unit.a, so mode never changes behaviour.
        switch (i) {
            case 0:
                block.invoke();
                return Unit.a;
            default:
                block.invoke();
                return Unit.a;
        }
    }
}
