package unnamed;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of {@link MessagingServiceImpl}: the daemon communicator thread at the lowest priority
 * (its own factory method is private).
 */
public final class ThreadFactoryAdapter implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AppLovinSdk:communicator");
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        return thread;
    }
}
