/*
 * Function that takes a Reader, wraps it in a JsonReader and runs ItemImporter.importItems over it
 * with the stored id set, replace flag and counters. The reader is closed afterwards whether the
 * import succeeds or fails.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.io.Reader;
import java.util.HashSet;

// Imports items from a JSON reader
public final class JsonImportAction implements Function1 {
    public final ItemImporter importer;
    public final HashSet ids;
    public final boolean replace;

    public final Counter2 onItem;
    public final Counter2 onError;

    public JsonImportAction(ItemImporter importer, HashSet ids, boolean replace, Counter2 onItem, Counter2 onError) {
        this.importer = importer;
        this.ids = ids;
        this.replace = replace;
        this.onItem = onItem;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object v1) {
        try {
            var reader = (Reader) v1;
            JsonReader jsr = JsonParser.newJsonReader(reader);
            try {
                ItemImporter.importItems(onItem, onError, importer, jsr, ids, replace);
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(jsr, t);
                }
            }
            jsr.close();
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Rethrows every throwable unchanged, checked ones included, since invoke cannot
            // declare them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Casting to the erased type parameter T lets a checked exception escape without a throws
     * clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
