package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/**
 * A manifest that gives a copy of itself keeping only the streams the keys name.
 */
public interface StreamFilter2<T> {
    T filter(List<StreamKey> streamKeys);
}
