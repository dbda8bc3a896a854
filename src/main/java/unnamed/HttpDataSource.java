/*
 * Marker type for HTTP data sources that adds nothing to ExoPlayer's DataSource.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public interface HttpDataSource extends DataSource {
}
