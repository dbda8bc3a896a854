package unnamed;

import java.util.List;

public interface ResultListProvider {
    List<ProgramEntry> listFor(ProgramQuery query);
}
