package androidx.core.graphics;

import androidx.core.content.res.ResourcesCompat;

/**
 * Door to the font callback that TypefaceCompat's ResourcesCallbackAdapter wraps, for the copy of
 * the provider's success task (unnamed.TypefaceApplyTask), which hands the typeface to it when it
 * is set. The field is private in the library and is read by reflection.
 */
public final class TypefaceCallbackBridge {
    private TypefaceCallbackBridge() {
    }

    public static ResourcesCompat.FontCallback fontCallback(TypefaceCompat.ResourcesCallbackAdapter adapter) {
        try {
            java.lang.reflect.Field field = TypefaceCompat.ResourcesCallbackAdapter.class.getDeclaredField("mFontCallback");
            field.setAccessible(true);
            return (ResourcesCompat.FontCallback) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("TypefaceCompat.ResourcesCallbackAdapter.mFontCallback", e);
        }
    }
}
