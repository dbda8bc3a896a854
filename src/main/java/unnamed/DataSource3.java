package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface DataSource3 {
    List<Cue> getItems(long time);
    long getOffset(int index);
    int size2();
    int findIndex(long time);
}
