package unnamed;

import java.util.List;

public interface ResultListProvider {
    List<ArchiveSection> listFor(ProgramQuery query);
}
