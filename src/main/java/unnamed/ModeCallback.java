/*
 * Works as a Function1 with two modes, fixed by which constructor was used. Mode 0 takes a string,
 * normalizes it and, if that gives a value, stores it as the KeyOptions label. It then shows the
 * backup menu with the flag either way. Mode 1 takes a Reader and parses one JSON object through
 * JsonParseHandler, which gets the context, the flag and the result list. Any Throwable is
 * rethrown unchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

public final class ModeCallback implements Function1 {
    public final boolean flag;
    public final int mode;
    public final Object target;
    public final Object payload;

    public ModeCallback(BackupMenu backupMenu, KeyOptions keyOptions, boolean flag)
    {
        this.mode = 0;
        this.target = keyOptions;
        this.payload = backupMenu;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int mode = this.mode;
            Object payload = this.payload;
            boolean flag = this.flag;
            Object target = this.target;
            switch (mode) {
                case 0:
                    KeyOptions keyOptions = (KeyOptions) target;
                    BackupMenu backupMenu = (BackupMenu) payload;
                    String normalized = StringUtils2.normalize((String) obj);
                    // A null result leaves the existing label unchanged, but the menu is still
                    // shown.
                    if (normalized != null) {
                        keyOptions.label = normalized;
                    }
                    backupMenu.showBackupMenu(flag, keyOptions);
                    return Unit.INSTANCE;
                default:
                    ParseContext parseContext = (ParseContext) target;
                    ArrayList arrayList = (ArrayList) payload;
                    Reader reader = (Reader) obj;
                    Logger5 logger = Clock.provider;
                    JsonReader jsonReader = JsonParser.newJsonReader(reader);
                    try {
                        // The handler receives the parse context, flag and result list, so parsed
                        // data lands in the list supplied to the constructor.
                        JsonParser.readObject(jsonReader, new JsonParseHandler(jsonReader, parseContext, flag, arrayList));
                    } catch (Throwable error) {
                        // On failure the reader is closed through Closeables.closeFinally with the
                        // original error, and that error is what propagates.
                        try {
                            throw error;
                        } finally {
                            Closeables.closeFinally(jsonReader, error);
                        }
                    }
                    // Reached only on success; the reader is closed in both paths.
                    jsonReader.close();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies the
            // compiler's return rules.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets a checked exception pass without being declared.
        throw (T) thrown;
    }

    public ModeCallback(ParseContext parseContext, boolean flag, ArrayList arrayList)
    {
        this.mode = 1;
        this.target = parseContext;
        this.flag = flag;
        this.payload = arrayList;
    }
}
