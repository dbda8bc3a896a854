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

    /** EmojiCompat's private init lock (mInitLock), read by reflection for unnamed.StateHolder.setEnabled. */
    public static java.util.concurrent.locks.ReentrantReadWriteLock initLock(EmojiCompat emojiCompat) {
        return (java.util.concurrent.locks.ReentrantReadWriteLock) privateField(emojiCompat, "mInitLock");
    }

    /** EmojiCompat's private set of init callbacks (mInitCallbacks), read by reflection for unnamed.StateHolder.setEnabled. */
    @SuppressWarnings("unchecked")
    public static java.util.Set<EmojiCompat.InitCallback> initCallbacks(EmojiCompat emojiCompat) {
        return (java.util.Set<EmojiCompat.InitCallback>) privateField(emojiCompat, "mInitCallbacks");
    }

    private static Object privateField(EmojiCompat emojiCompat, String name) {
        try {
            java.lang.reflect.Field field = EmojiCompat.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(emojiCompat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("EmojiCompat." + name, e);
        }
    }
}
