/*
 * Both fields are typed Object and are cast inside each method, so only the methods that match the
 * role chosen at construction can work; calling the others throws ClassCastException. The
 * file-store role keeps the directory name in data, the lookup role keeps the times in data and
 * the per-index lists in storage, and the task role keeps the registry in data and the completion
 * source in storage.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.recording.RecordingFiles;

// Depending on the constructor, holds a file store with its directory, a sorted list of times with their items,
// or a pending task to drop from its registry once it completes.
public final
class SegmentSource2
implements RecordingOutput, DataSource3, OnCompleteListener
{
  public final Object storage;
  public final Object data;
  public SegmentSource2(Object storage, Serializable data)
  {
    super();
    this.storage = storage;
    this.data = data;
  }
  public SegmentSource2(PendingResultRegistry registry, TaskCompletionSource source)
  {
    super();
    this.data = registry;
    this.storage = source;
  }

  @Override
  public long getTotalDuration()
  {
    // The total duration reported here is the store's quota value.
    long totalDuration = ((FileStore) this.storage).getQuota();
    return totalDuration;
  }

  @Override
  public int findIndex(long key)
  {
    // Returns the index of the first time strictly greater than key, or -1 if there is none; with
    // times [10, 20, 20, 30], key 20 gives 3, key 5 gives 0 through ~(-1), and key 35 gives
    // insertion point 4, which is out of range, so -1.
    Object positions = this.data;
    ArrayList times = (ArrayList) positions;
    Long boxedKey = key;
    int version = Defaults.VERSION;
    int index = Collections.binarySearch(times, boxedKey);

    if(index < 0) {
      // not found: use the insertion point
      index = (~index);
    }
    else {
      // found: move past every entry equal to the key
      int full_size = times.size();
      // binarySearch may land on any equal entry, but scanning forward past every equal one ends
      // on the same index whichever one it hit.
      while(++index < full_size && ((Comparable) times.get(index)).compareTo(boxedKey) == 0) {}
    }
    int full_size = times.size();
    if(index >= full_size)
      index = -1;

    return index;
  }

  @Override
  public List getItems(long qualMs)
  {
    int index;
    Object qualPositions = this.data;
    Object segmentUris = this.storage;
    // An index of -1 means no entry qualifies, and the shared immutable empty list is returned.
    index = Defaults.floorIndex((ArrayList) qualPositions, qualMs, false);
    int moniker = -1;
    if(index == moniker) {
      List empty = Collections.EMPTY_LIST;
      return empty;
    }
    ArrayList items = (ArrayList) segmentUris;
    // storage holds one list per time at the same index, so this index must be valid for both
    // lists.
    List seg = (List) items.get(index);
    return seg;
  }

  @Override
  public OutputStream openWriter(int index, String name, String format) throws IOException {
    FileStore store = (FileStore) this.storage;
    Object dataTrg = this.data;
    String dirName = (String) dataTrg;

    // Media, index and part files all go into the same directory, each named by a RecordingFiles
    // helper.
    String streamName = RecordingFiles.mediaFileName(index, name, format);
    OutputStream assetStr = store.openOutput(dirName, streamName);
    return assetStr;
  }

  @Override
  public long getOffset(int idx)
  {
    Object dbPositions = this.data;
    ArrayList spaceIdx = (ArrayList) dbPositions;
    // Both checks reject any index outside the range 0 to size - 1 before the get call.
    Assertions.checkArgument(idx >= 0);

    int idxLimit = spaceIdx.size();
    Assertions.checkArgument(idx < idxLimit);

    Object entry = spaceIdx.get(idx);
    Long firstPos = (Long) entry;
    long only_rec_start = firstPos.longValue();
    return only_rec_start;
  }

  @Override
  public int size2()
  {
    Object locSegments = this.data;
    int locSizes = ((ArrayList) locSegments).size();
    return locSizes;
  }

  @Override
  public OutputStream openStream(String name) throws IOException {
    FileStore store = (FileStore) this.storage;

    Object dirName = this.data;
    String dirName$ = (String) dirName;
    String indexName = RecordingFiles.indexFileName(name);
    OutputStream stream = store.openOutput(dirName$, indexName);
    return stream;
  }

  @Override
  public OutputStream openStreamFor(int index, String name) throws IOException {
    FileStore store = (FileStore) this.storage;

    Object dirName = this.data;
    String dirName$ = (String) dirName;
    String mediaPartName = RecordingFiles.partFileName(index, name);
    OutputStream stream = store.openOutput(dirName$, mediaPartName);
    return stream;
  }

  @Override
  public void onComplete(Task task) {
    // The task's outcome is not read; any completion removes this source from the registry's
    // pending set.
    PendingResultRegistry registry = (PendingResultRegistry) this.data;
    registry.pendingTasks.remove((TaskCompletionSource) this.storage);
  }
}
