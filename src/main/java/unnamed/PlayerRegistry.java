/*
 * Static slots shared by the whole process for the players the app knows; volatile fields make a
 * value written on one thread visible to reads on any other.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * External players the app knows, filled by AppStd.setUp.
 */
public final class PlayerRegistry {
    /**
     * Atomic, so one check-and-set on it lets only one thread pass.
     */
    public static final AtomicBoolean started = new AtomicBoolean();
    public static volatile List<String> packageNames;
    public static volatile LazyResolver resolver;
    public static volatile LazyStarter starter;
    public static volatile CacheKeyInfo firstEntry;
    public static volatile CacheKeyInfo secondEntry;
    public static volatile CacheKeyInfo thirdEntry;
    public static volatile IndexedCallbackHook firstCallback;
    public static volatile SwitchCallbackHook secondCallback;
    public static volatile ListCallback listCallback;
}
