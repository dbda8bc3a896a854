/*
 * Function that takes a Reader, wraps it as a JsonReader and passes it to ItemImporter.importItems
 * together with the stored importer, name set, lenient flag and two counters, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonReader;

import java.io.Reader;
import java.util.HashSet;

public final class JsonParseTask implements Function1 {
    public final ItemImporter parser;
    public final HashSet names;
    public final boolean lenient;
    public final Counter2 onSuccess;
    public final Counter2 onError;

    public JsonParseTask(int n, ItemImporter jsonRecordParser, HashSet hashSet, boolean z, Counter2 counter2, Counter2 counter22) {
        this.parser = jsonRecordParser;
        this.names = hashSet;
        this.lenient = z;
        this.onSuccess = counter2;
        this.onError = counter22;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ItemImporter jsonRecordParser = parser;
            HashSet hashSet = names;
            boolean z = lenient;
            Counter2 counter2 = onSuccess;
            Counter2 counter22 = onError;
            Reader reader = (Reader) obj;
            JsonReader jsonReader = JsonParser.createReader(reader);
            try {
                ItemImporter.importItems(counter2, counter22, jsonRecordParser, jsonReader, hashSet, z);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On failure the reader is closed here with the original throwable, which then
                    // keeps propagating.
                    Closeables.closeWithError(jsonReader, th);
                }
            }
            // Reached only on success, because the failure path has already closed the reader.
            jsonReader.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable leave invoke without a throws clause;
     * the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
