package unnamed;

import java.util.List;

public interface DataSource3 {
    List<Cue> getItems(long time);
    long getOffset(int index);
    int size2();
    int findIndex(long time);
}
