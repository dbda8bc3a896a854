package unnamed;

import com.google.android.gms.cast.framework.SessionProvider;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import j$.util.DesugarCollections;

import java.util.List;

public final class CastSessionProvider extends SessionProvider {
    public final CastOptions castOptions;
    public final SessionFactory factory;

    public CastSessionProvider(Context context, CastOptions castOptions, SessionFactory sessionFactory) {
        super(context, categoryFor(castOptions));
        this.castOptions = castOptions;
        this.factory = sessionFactory;
    }

    private static String categoryFor(CastOptions castOptions) {
        boolean empty = DesugarCollections.unmodifiableList(castOptions.c).isEmpty();
        String applicationId = castOptions.b;
        if (empty) {
            if (applicationId == null) {
                NullChecks.fail("applicationId cannot be null");
                throw null;
            }
            return CastCategories.forApplication(applicationId, null);
        }
        List namespaces = DesugarCollections.unmodifiableList(castOptions.c);
        if (applicationId == null) {
            NullChecks.fail("applicationId cannot be null");
            throw null;
        }
        if (namespaces == null) {
            NullChecks.fail("namespaces cannot be null");
            throw null;
        }
        return CastCategories.forApplication(applicationId, (List) namespaces);
    }

    @Override
    public CastController createSession(String sessionId) {
        Object controller = CastController.logger;
        Object cc = CastComponents.logger;

        return new CastController(this.context, this.category, sessionId, this.castOptions,
                new CastComponents(this.context, this.castOptions, this.factory));
    }

    @Override
    public boolean isEnabled() {
        return this.castOptions.f;
    }
}
