package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A section of the main screen a link opens by key ("section:<key>"): its title and the kind of
 * screen it shows. Providers that offer sections add them to all (under lock).
 */
public final class Section {
    public static final Object lock = new Object();
    public static final CopyOnWriteArrayList<Section> all = new CopyOnWriteArrayList<>();

    public final String key;
    public final String title;
    public final ScreenType type;

    public Section(String key, String title, ScreenType type) {
        this.key = key;
        this.title = title;
        this.type = type;
    }
}
