package androidx.core.provider;

import android.content.Context;

import java.util.List;

/**
 * Door to the font provider's package-private worker, for the copy of its own load task
 * (unnamed.ContextLoadTask): the font is fetched under its cache id, and a failed fetch becomes a
 * result with the given code (-3, as the library's task gives when the fetch throws). The results
 * are the worker's own TypefaceResult, opaque outside this package; the copy of the callback
 * wrapper (unnamed.FontResultDispatcher) reads their code (0 is success) and typeface here.
 */
public final class FontRequestWorkerBridge {
    private FontRequestWorkerBridge() {
    }

    @SuppressWarnings("unchecked")
    public static Object getFontSync(String cacheId, Context context, List<?> requests, int style) {
        return FontRequestWorker.getFontSync(cacheId, context, (List<FontRequest>) requests, style);
    }

    public static Object failedResult(int code) {
        return new FontRequestWorker.TypefaceResult(code);
    }

    public static int resultCode(Object result) {
        return ((FontRequestWorker.TypefaceResult) result).mResult;
    }

    public static android.graphics.Typeface typeface(Object result) {
        return ((FontRequestWorker.TypefaceResult) result).mTypeface;
    }
}
