/*
 * Callback interface for transfer progress, covering start, end, error and format changes, each
 * tagged with a source id; the end callback adds a byte count and elapsed times.
 */
package unnamed;

import java.io.IOException;

public interface TransferListener2 {
    void onInfoChanged(int sourceId, ChunkFormat info, int reason, long positionMs);

    void onTransferEnd(int sourceId, long bytes, int type, int reason, ChunkFormat info, long startTimeMs, long endTimeMs, long elapsedRealtimeMs, long durationMs);

    void onTransferStart(int sourceId, long length, int type, int reason, ChunkFormat info, long startTimeMs, long endTimeMs);

    void onTransferError(int sourceId, IOException error);
}
