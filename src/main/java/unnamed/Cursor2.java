/*
 * Steps through regex matches, exposing group names, current value and the next match.
 */
package unnamed;

import java.util.List;

public interface Cursor2 {
    List<String> getNames();

    String getValue();

    RegexMatchResult next();
}
