package unnamed;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The served media client's queue callback under the names the app's media queue copy
 * (QueueUpdateListener) gives its events: each library event is passed on to the named method.
 * Which obfuscated library event is which is read from the served media queue's own callback
 * (cast framework zzt: zza ids replaced, zzb inserted, zzc items updated, zzd removed, zze
 * reordered, zzf items changed, zzg queue changed, onStatusUpdated the queue version check).
 */
public abstract class QueueEventCallback extends RemoteMediaClient.Callback {
    /** The whole queue changed: its ids are fetched again. */
    public void onRefresh() {
    }

    /** The media status changed: the queue's version is checked. */
    public void onTimeChanged() {
    }

    public void onIdsReplaced(int[] ids) {
    }

    public void onItemsInserted(int insertBeforeId, int[] ids) {
    }

    public void onItemsUpdated(MediaQueueItem[] items) {
    }

    public void onItemsRemoved(int[] ids) {
    }

    public void onItemsReordered(int insertBeforeId, ArrayList newOrderIds, ArrayList itemIds) {
    }

    /** Items whose content changed: their cached copies are dropped. */
    public void onItemsRemovedByIds(int[] itemIds) {
    }

    @Override
    public void onStatusUpdated() {
        onTimeChanged();
    }

    @Override
    public void zza(int[] ids) {
        onIdsReplaced(ids);
    }

    @Override
    public void zzb(int[] ids, int insertBeforeId) {
        onItemsInserted(insertBeforeId, ids);
    }

    @Override
    public void zzc(MediaQueueItem[] items) {
        onItemsUpdated(items);
    }

    @Override
    public void zzd(int[] ids) {
        onItemsRemoved(ids);
    }

    @Override
    public void zze(List<Integer> newOrderIds, List<Integer> itemIds, int insertBeforeId) {
        onItemsReordered(insertBeforeId, new ArrayList(newOrderIds), new ArrayList(itemIds));
    }

    @Override
    public void zzf(int[] itemIds) {
        onItemsRemovedByIds(itemIds);
    }

    @Override
    public void zzg() {
        onRefresh();
    }
}
