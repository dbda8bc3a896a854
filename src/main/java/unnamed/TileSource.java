package unnamed;

import java.util.List;

/** Gives the sections of tiles a home-screen query asks for. */
public interface TileSource {
    List<RequestOptions> listFor(ProgramQuery query);
}
