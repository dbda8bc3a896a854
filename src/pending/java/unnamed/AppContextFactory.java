package unnamed;

import android.content.Context;

// Wraps a source factory so that created sources get the application context.
public final class AppContextFactory implements Base64Codec {

    public final Context appContext;
    public final AbstractFieldElement source;

    public AppContextFactory(Context context, AbstractFieldElement source) {
        // Keeps the application context, not the one passed in, so no activity is held.
        this.appContext = context.getApplicationContext();
        this.source = source;
    }

    @Override
    public final DataSource2 create() {
        // Every call creates a new inner source and wraps it.
        DataSource2 inner = source.create();
        return new AppContextDataSource(appContext, inner);
    }
}
