package unnamed;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lazy values of the event-title parser: kind 13 maps the place name of every known time zone
 * (the last part of its id, lower case: "london" for Europe/London) to the zone id, so a title may
 * name its zone by city.
 */
public final class SharedLambda implements Function0 {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13: {
                HashMap<String, String> names = new HashMap<>();
                for (String id : ZoneId.getAvailableZoneIds()) {
                    int slash = id.lastIndexOf('/');
                    if (slash < 0) {
                        continue;
                    }
                    String place = id.substring(slash + 1).toLowerCase(Locale.ROOT);
                    if (!names.containsKey(place)) {
                        names.put(place, id);
                    }
                }
                return names;
            }
            default:
                throw new IllegalStateException("SharedLambda kind " + this.kind);
        }
    }
}
