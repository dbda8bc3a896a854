package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

/** Extractors of the streams read over the raw (UDP) data source (kind 29): MPEG transport stream. */
public final class JsonHolder implements ExtractorsFactory {
    public final int kind;

    public JsonHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new TsExtractor()};
    }
}
