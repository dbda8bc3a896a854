package unnamed;

import kotlin.Unit;

/**
 * Loads the details of a VOD item from the provider of its account (StreamProvider.prepareItem)
 * off the main thread, then runs the caller's callback on the main thread. An item without a
 * provider, or one whose provider fails, keeps the details it has; the callback runs all the same.
 */
public final class VodDetailsLoader {

    public final void loadDetails(ChapterNode item, kotlin.jvm.functions.Function0 onLoaded) {
        Clock.execute(() -> {
            StreamProvider provider = AccountManager.providerOfEntry(item);
            if (provider != null) {
                try {
                    ChapterNode loaded = provider.prepareItem(item);
                    if (loaded != null && loaded != item) {
                        item.metadata = loaded.metadata;
                    }
                } catch (Exception e) {
                    Clock.log(e, null);
                }
            }
            Clock.post(onLoaded);
            return Unit.INSTANCE;
        });
    }
}
