/*
 * Maps a ProgramQuery to the list of RequestOptions for it.
 */
package unnamed;

import java.util.List;

public interface ResultListProvider {
    List<RequestOptions> listFor(ProgramQuery query);
}
