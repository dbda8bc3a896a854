package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class MediaChunkLoader extends h20 {
    public final j20 callback;
    public volatile boolean canceled;
    public long loadPosition;
    public a chunkHolder;

    public MediaChunkLoader(ox0 dataSource, tx0 dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, j20 chunkExtractorWrapper) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.callback = chunkExtractorWrapper;
    }

    @Override
    public final void b() {
        this.canceled = true;
    }

    @Override
    public final void a() throws IOException {
        if (this.loadPosition == 0L) {
            ((os) this.callback).a(this.chunkHolder, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            tx0 loadDataSpec = this.b.c(this.loadPosition);
            c41 inputPosition = new c41(this.i, loadDataSpec.e, this.i.n(loadDataSpec));
            boolean continueLoading = true;
            try {
                while (!this.canceled && continueLoading) {
                    int result = ((os) this.callback).b.e(inputPosition, os.k);
                    Assertions.h(result != 1);
                    continueLoading = result == 0;
                }
            } finally {
                this.loadPosition = inputPosition.d - this.b.e;
            }
        } finally {
            Util.closeQuietly(this.i);
        }
    }
}
