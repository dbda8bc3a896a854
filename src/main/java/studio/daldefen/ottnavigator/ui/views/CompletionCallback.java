package studio.daldefen.ottnavigator.ui.views;

/** Told how an image request for a panel ended (DismissCallback, CacheCleanupCallback). */
public interface CompletionCallback {
    void onSuccess();

    void onError();
}
