package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The import service of a portal account (Importer.serviceLazy; DispatchRunnable6 kind 3 asks it
 * with request fields, three flags and a progress listener). How the service is made and what the
 * flags mean are not in this copy.
 */
public interface ImportService {
    void request(Map fields, boolean first, boolean second, boolean third, Function1 listener);
}
