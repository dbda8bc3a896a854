/*
 * Runnable whose taskId picks the work. Id 0 resumes a stored login: it needs both the cookie and
 * uac values. With no current playlist it posts a RequestLambda whose callback ends in a
 * SignInDoneAction; otherwise it posts a ProviderTask around an InitValueProvider. Any other id
 * empties the CacheManager2 memory and string caches.
 */
package unnamed;

public final class TaskRunner5
        implements Runnable {
    public final int taskId;

    public TaskRunner5(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                String cookie = LoginSettings.cookie.read();
                String uac = LoginSettings.uac.read();
                // Without both stored values nothing is posted.
                if (cookie == null || uac == null) {
                    return;
                }
                if (CurrentPlaylist.playlist == null) {
                    SignInDoneAction result = new SignInDoneAction(0);
                    CompositeCallback2 callback = new CompositeCallback2(cookie, uac, result, null, 0);

                    Clock.post(new RequestLambda(cookie, uac, callback, 1));
                } else {
                    InitValueProvider block = new InitValueProvider(0);

                    Clock.post(new ProviderTask(block, 1));
                }
                return;
            default:
                // Both caches are emptied together.
                CacheManager2.memoryCache.evictAll();
                CacheManager2.stringCache.clear();
                return;
        }
    }
}
