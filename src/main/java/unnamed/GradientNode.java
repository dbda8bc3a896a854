package unnamed;

import java.util.HashMap;

/** An entry read from a JSON list: its title and id are kept in params under App's keys. */
public final class GradientNode {
    public final HashMap<String, String> params = new HashMap<>();
}
