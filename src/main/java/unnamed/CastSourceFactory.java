package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media sources handed to the cast receiver: the sources offered now (MemoryMonitor drops the
 * expired ones) and the resolved ones by key (cleared when the profile changes).
 */
public final class CastSourceFactory {
    public static final CopyOnWriteArrayList<Object> sources = new CopyOnWriteArrayList<>();
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    private CastSourceFactory() {
    }
}
