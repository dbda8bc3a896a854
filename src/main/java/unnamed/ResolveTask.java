/*
 * Function that looks up metadata through TmdbLookup and runs the callback when applyMetadata
 * accepts the result for the filter. A non-blank primaryPath drives a title search; otherwise a
 * non-blank fallbackPath drives a lookup by IMDb id; with neither, nothing is looked up.
 * Exceptions are logged through Clock.logError, and Unit is returned in every case.
 */
package unnamed;

import kotlin.Unit;

public final class ResolveTask implements Function0 {
    public final Function0 callback;
    public final boolean forced;
    public final String primaryPath;
    public final String basePath;
    public final int major;
    public final int minor;
    public final String fallbackPath;
    public final EpgProgram filter;

    public ResolveTask(String str, String str2, int i, int i2, boolean z, String str3, EpgProgram jzVar, Function0 function0) {
        this.primaryPath = str;
        this.basePath = str2;
        this.major = i;
        this.minor = i2;
        this.forced = z;
        this.fallbackPath = str3;
        this.filter = jzVar;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        boolean z = this.forced;
        EpgProgram jzVar = this.filter;
        Function0 function0 = this.callback;
        ActionDispatcher httpClient = TmdbLookup.httpClient;
        String str = this.primaryPath;
        String str2 = this.basePath;
        int i = this.major;
        int i2 = this.minor;
        TmdbData findByImdbId;
        try {
            // primaryPath takes priority, and fallbackPath is used only when primaryPath is null
            // or blank.
            if (str != null && !StringUtils.isBlank(str)) {
                findByImdbId = TmdbLookup.searchByTitle(str2, str, i, i2, z);
            } else if (this.fallbackPath != null && !StringUtils.isBlank(this.fallbackPath)) {
                findByImdbId = TmdbLookup.findByImdbId(i, str2, i2, this.fallbackPath);
            } else {
                findByImdbId = null;
            }
            // The callback runs only when a result was found and applyMetadata returned true.
            if (findByImdbId != null && TmdbLookup.applyMetadata(jzVar, findByImdbId)) {
                function0.invoke();
            }
        } catch (Exception e) {
            Logger5 lazy2 = Clock.logger;
            Clock.logError(e, null);
        }
        return Unit.INSTANCE;
    }
}
