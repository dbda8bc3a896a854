package unnamed;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that leaves thread creation to {@link MessagingServiceImpl}.
 */
public final class ThreadFactoryAdapter implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return MessagingServiceImpl.e(runnable);
    }
}
