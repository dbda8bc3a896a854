package androidx.emoji2.text;

import java.lang.reflect.Method;

/**
 * Door to the library's FontRequestEmojiCompatConfig.FontRequestMetadataLoader.createMetadata, for
 * the posted task (unnamed.SwitchRunnable case 4) that loads the emoji font and hands the metadata,
 * or the failure, to the loader's callback. The loader class is private to the library, so the
 * member is reached by reflection.
 */
public final class EmojiCompatBridge {
    private EmojiCompatBridge() {
    }

    public static void createMetadata(Object loader) {
        try {
            Method method = loader.getClass().getDeclaredMethod("createMetadata");
            unnamed.ReflectiveCall.invoke(method, loader);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
