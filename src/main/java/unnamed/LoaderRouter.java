package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads a VOD catalog category (LoadTask3): gives what is at hand now; isCurrent tells whether
 * the screen still wants the load, onResult takes a later result.
 */
public final class LoaderRouter {
    public final CatalogState load(CatalogType type, VodCategory category, Function0 isCurrent, Function1 onResult) {
        throw new IllegalStateException("LoaderRouter.load is lost in this copy");
    }
}
