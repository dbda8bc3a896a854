package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recorders that can save an archived programme; the programme card offers its save button
 * only while one is registered. Nothing in this copy registers one.
 */
public final class RecorderRegistry {
    public static final List<Object> recorders = new CopyOnWriteArrayList<>();

    private RecorderRegistry() {
    }
}
