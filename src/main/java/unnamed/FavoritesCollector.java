package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sorts the stored channel settings into the ids of favourite channels (favourite flag set) and
 * of channels watched before (a watch count).
 */
public final class FavoritesCollector implements Function1<Entry, Unit> {
    public final ArrayList<String> favorites;
    public final ArrayList<String> frequent;

    public FavoritesCollector(ArrayList<String> favorites, ArrayList<String> frequent) {
        this.favorites = favorites;
        this.frequent = frequent;
    }

    @Override
    public final Unit invoke(Entry entry) {
        Channel settings = (Channel) entry.value;
        String id = (String) entry.key;
        if (settings.isFavorite().equals(Boolean.TRUE)) {
            this.favorites.add(id);
        }
        Integer count = settings.getCount();
        if (count != null && count > 0) {
            this.frequent.add(id);
        }
        return Unit.INSTANCE;
    }
}
