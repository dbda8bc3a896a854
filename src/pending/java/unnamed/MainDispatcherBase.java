/*
 * Base for dispatchers that are compared against MainDispatchers.main. It names them in toString
 * and supplies a limitedParallelism that returns this dispatcher itself.
 */
package unnamed;

public abstract class MainDispatcherBase extends AbstractDispatcher implements Schedulable {
    public abstract ImmediateDispatcher getImmediateDispatcher();

    @Override
    public final AbstractDispatcher limitedParallelism(int i) {
        CodeValidator.checkParallelism(1);
        return this;
    }

    @Override
    public String toString() {
        String str;
        MainDispatcherBase mainDispatcherBase = MainDispatchers.main;
        if (this == mainDispatcherBase) {
            str = "Dispatchers.Main";
        } else {
            ImmediateDispatcher immediate = null;
            // getImmediateDispatcher may throw UnsupportedOperationException. In that case the
            // immediate name does not apply and the class-name form is used.
            try {
                immediate = mainDispatcherBase.getImmediateDispatcher();
            } catch (UnsupportedOperationException unused) {
            }
            str = this == immediate ? "Dispatchers.Main.immediate" : null;
        }
        if (str != null) {
            return str;
        }
        // The fallback name is the simple class name, then "@", then DebugFormat.hexAddress of
        // this.
        return getClass().getSimpleName() + "@" + DebugFormat.hexAddress(this);
    }
}
