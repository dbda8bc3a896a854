package unnamed;

import java.util.HashMap;

/** The watch progress of the VOD items, by item key; read and changed under this object's monitor. */
public final class WatchState {
    public final HashMap<String, CatalogEntry> entries = new HashMap<>();
}
