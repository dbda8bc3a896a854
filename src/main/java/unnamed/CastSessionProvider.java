/*
 * Supplies Cast sessions for one receiver. The discovery category comes from the receiver
 * application id, with the supported namespaces added when any are configured. Each created
 * CastSession gets its own zzp, built from the options and the shared factory. Whether a saved
 * session may be resumed follows the resume flag in CastOptions.
 */
package unnamed;

import com.google.android.gms.cast.framework.SessionProvider;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.internal.zzp;
import com.google.android.gms.internal.cast.zzaj;

import java.util.List;

public final class CastSessionProvider extends SessionProvider {
    public final CastOptions castOptions;
    public final zzaj factory;

    public CastSessionProvider(Context context, CastOptions castOptions, zzaj sessionFactory) {
        super(context, categoryFor(castOptions));
        this.castOptions = castOptions;
        this.factory = sessionFactory;
    }

    /**
     * Static because it must produce the category before super runs. An empty namespace list
     * yields the id-only category, and a null application id goes to NullChecks.fail on either
     * path.
     */
    private static String categoryFor(CastOptions castOptions) {
        boolean empty = castOptions.getSupportedNamespaces().isEmpty();
        String applicationId = castOptions.getReceiverApplicationId();
        if (empty) {
            if (applicationId == null) {
                NullChecks.fail("applicationId cannot be null");
                throw null;
            }
            return CastMediaControlIntent.categoryForCast(applicationId);
        }
        // The namespace list is read again and null-checked only on the non-empty path, after the
        // application id check.
        List namespaces = castOptions.getSupportedNamespaces();
        if (applicationId == null) {
            NullChecks.fail("applicationId cannot be null");
            throw null;
        }
        if (namespaces == null) {
            NullChecks.fail("namespaces cannot be null");
            throw null;
        }
        return CastMediaControlIntent.categoryForCast(applicationId, (List) namespaces);
    }

    @Override
    public CastSession createSession(String sessionId) {
        return new CastSession(getContext(), getCategory(), sessionId, this.castOptions,
                new zzp(getContext(), this.castOptions, this.factory));
    }

    /**
     * Recovery is allowed exactly when the options ask to resume a saved session.
     */
    @Override
    public boolean isSessionRecoverable() {
        return this.castOptions.getResumeSavedSession();
    }
}
