// Stand-in for ExoPlayer r1's ExtractorSampleSource, which no registry serves: it reads nothing.
package unnamed;

import android.net.Uri;
import android.os.Handler;

public class ProgressiveSource extends EmptySourceReader {
    public ProgressiveSource(Uri uri, Object dataSource, Object allocator, Handler eventHandler, Object eventListener) {
    }
}
