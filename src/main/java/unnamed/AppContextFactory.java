/*
 * Each created source wraps a fresh source from the inner factory in a DefaultDataSource, which
 * serves local URI schemes itself and passes other URIs to that inner source.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

// Wraps a source factory so that created sources get the application context.
public final class AppContextFactory implements DataSource.Factory {

    public final Context appContext;
    public final DataSource.Factory source;

    public AppContextFactory(Context context, DataSource.Factory source) {
        // Keeping the application context rather than the passed one avoids holding a short-lived
        // Activity for the factory's lifetime.
        this.appContext = context.getApplicationContext();
        this.source = source;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource inner = source.createDataSource();
        return new DefaultDataSource(appContext, inner);
    }
}
