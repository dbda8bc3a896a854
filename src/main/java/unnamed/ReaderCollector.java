/*
 * Each mode appends to a shared list. Mode 0 keeps channels whose EPG program is marked favourite.
 * The other modes open JSON from a Reader and parse it with a callback holding the reader and the
 * list. After parsing the reader is closed; on failure it goes to Closeables.l with the error. Any
 * throwable leaves through sneakyThrow unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

public final class ReaderCollector implements Function1 {
    public final int mode;
    public final ArrayList collected;

    public ReaderCollector(int mode, ArrayList arrayList) {
        this.mode = mode;
        this.collected = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    Channel2 channel = (Channel2) obj;
                    // areEqual against TRUE makes a null favourite flag count as not favourite.
                    if (Intrinsics.areEqual(channel.getEpgProgram().isFavorite(), Boolean.TRUE)) {
                        this.collected.add(channel);
                    }
                    return Unit.INSTANCE;
                case 1:
                    Reader reader = (Reader) obj;
                    Logger5 factory = Clock.provider;
                    JsonReader jsonReader = JsonParser.open(reader);
                    try {
                        JsonParser.parse(jsonReader, new CallbackTask3(
                            jsonReader,
                            this.collected,
                            13)
                        );
                    } catch (Throwable th) {
                        // Closeables.l runs in finally with the reader and the error, and the
                        // original throwable propagates unless that call throws.
                        try {
                            throw th;
                        } finally {
                            Closeables.l(jsonReader, th);
                        }
                    }
                    // The success path closes the reader directly.
                    jsonReader.close();
                    return Unit.INSTANCE;
                // Covers every mode other than 0 and 1.
                default:
                    Reader reader2 = (Reader) obj;
                    Logger5 factory2 = Clock.provider;
                    JsonReader jsonReader2 = JsonParser.open(reader2);
                    try {
                        try {
                            JsonParser.parse(jsonReader2, new ActionTask(
                                    jsonReader2, this.collected, 10
                            ));
                        } catch (IllegalStateException e) {
                            Logger5 logger = Clock.logger;
                            Clock.logError(e, jsonReader2.toString());
                        }
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            Closeables.l(jsonReader2, th2);
                        }
                    }
                    jsonReader2.close();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Callers see the original exception type, including checked ones, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
