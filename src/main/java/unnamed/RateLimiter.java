/*
 * Requests are keyed. submit keeps the latest condition, action and completion per key in
 * tasksByKey and puts the key at the front of keys. A drain loop on the executor thread takes keys
 * from the front and spends a token on each. It runs completion when the condition holds and
 * action otherwise. All shared fields are guarded by lock. penalize and queue overflow run action
 * on the caller's thread instead. Tokens come back at one per refillIntervalMs, up to maxTokens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Token-bucket limiter that keeps the newest task per key and drains them on a single background thread.
public final class RateLimiter {
    /**
     * Set only while a completion runs inside drain, so code reached from that completion can
     * detect it is on the runner thread.
     */
    public static final ThreadLocal<Boolean> onRunnerThread = new ThreadLocal<>();

    public final int maxTokens;
    public final long refillIntervalMs;
    public final int maxQueued;
    public final InitValueProvider clock;
    public final SwitchLambda dispatcher;
    public final DelayScheduler scheduler;

    public final Object lock = new Object();
    /**
     * Newest key at the front. Each key appears at most once and always has a matching entry in
     * tasksByKey.
     */
    public final ArrayDeque<String> keys = new ArrayDeque<>();
    public final HashMap<String, Task2> tasksByKey = new HashMap<>();
    /**
     * Stays true while a retry is scheduled, so submit does not dispatch a second drain loop.
     */
    public boolean draining;
    /**
     * Clock time before which submit runs tasks at once and drain stops. penalize only ever
     * extends it.
     */
    public long blockedUntil;
    /**
     * Fractional count kept between 0 and maxTokens.
     */
    public double tokens;
    public long lastRefill;

    public static final Logger5 log = new Logger5(new SettingsSupplier(17));

    public RateLimiter(String name) {
        InitValueProvider clock = new InitValueProvider(18);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory(name);
        TimeUnit unit = TimeUnit.SECONDS;
        // Single worker thread that may exit after 30 idle seconds. Limits are fixed at 5 tokens,
        // one token per 1000 ms and 16 queued keys, and tokens start full.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, unit, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        SwitchLambda dispatcher = new SwitchLambda(14, executor);
        DelayScheduler scheduler = new DelayScheduler(4);
        this.maxTokens = 5;
        this.refillIntervalMs = 1000L;
        this.maxQueued = 16;
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.tokens = 5.0;
        this.lastRefill = ((Number) this.clock.invoke()).longValue();
    }

    /**
     * Runs only the action. Exceptions are logged rather than thrown, so a loop over several tasks
     * goes on after one fails.
     */
    public static void runTask(Task2 task) {
        try {
            Function0<Unit> action = task.action;
            if (action != null) {
                action.invoke();
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }

    public final boolean isBlocked() {
        synchronized (this.lock) {
            return ((Number) this.clock.invoke()).longValue() < this.blockedUntil;
        }
    }

    public final void consumeToken() {
        synchronized (this.lock) {
            // Refilling first counts the time since the last call, and the floor keeps the count
            // from going negative.
            refillTokens();
            this.tokens = Math.max(0.0d, this.tokens - 1.0d);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void refillTokens() {
        // Not synchronized itself; the shown callers call it while holding lock.
        long now = ((Number) this.clock.invoke()).longValue();
        if (now > this.lastRefill) {
            // Example: lastRefill 1000, now 3500, tokens 1.0 gives 1.0 + 2.5 = 3.5, capped at 5. A
            // clock that has not advanced changes nothing.
            this.tokens = Math.min(this.maxTokens, (double) (now - this.lastRefill) / this.refillIntervalMs + this.tokens);

            this.lastRefill = now;
        }
    }

    public final void penalize(long durationMs) {
        List<Task2> tasks;
        synchronized (this.lock) {
            // Taking the max means a shorter penalty never shortens a block already in place.
            this.blockedUntil = Math.max(this.blockedUntil, ((Number) this.clock.invoke()).longValue() + durationMs);

            HashMap tasksByKey = this.tasksByKey;
            ArrayDeque nodeList = this.keys;
            ArrayList tasks2 = new ArrayList();
            Iterator<String> it = nodeList.iterator();
            while (it.hasNext()) {
                Task2 task = (Task2) tasksByKey.get(it.next());
                if (task != null) {
                    tasks2.add(task);
                }
            }
            tasks = tasks2;
            nodeList.clear();
            tasksByKey.clear();
        }
        // Tasks are collected under lock but run after it is released, so action code never runs
        // while holding lock.
        for (Task2 task2 : tasks) {
            runTask(task2);
        }
    }

    public final void submit(String key, Function0<Boolean> condition, ClosureTask action, Function0<Unit> completion) {
        List<Task2> immediate = new ArrayList<>();
        boolean launch;
        synchronized (this.lock) {
            long now = ((Number) this.clock.invoke()).longValue();
            // While blocked, the task is not queued; its action runs right after the lock is
            // released.
            if (now < this.blockedUntil) {
                immediate.add(new Task2(condition, action, completion));
                launch = false;
            } else {
                // A repeated key has its callbacks replaced in place and moves to the front, so
                // only the newest submission per key survives.
                Task2 existing = tasksByKey.get(key);
                if (existing != null) {
                    existing.condition = condition;
                    existing.action = action;
                    existing.completion = completion;
                    keys.remove(key);
                } else {
                    tasksByKey.put(key, new Task2(condition, action, completion));
                }
                keys.addFirst(key);
                // Past 16 keys, the oldest at the back are evicted and their actions run
                // immediately.
                while (keys.size() > maxQueued) {
                    ArrayDeque<String> queue = keys;
                    Task2 oldest = tasksByKey.remove(queue.removeLast());
                    if (oldest != null) {
                        immediate.add(oldest);
                    }
                }
                // The check and the flag change happen under the same lock, so two concurrent
                // submits cannot both dispatch a loop.
                launch = !draining;
                if (!draining) {
                    draining = true;
                }
            }
            Unit unit = Unit.INSTANCE;

        }
        for (Task2 task : immediate) {
            runTask(task);
        }
        if (launch) {
            dispatcher.invoke(new TaskRunnable2(9, this));
        }
    }

    public final void drain() {
        while (true) {
            Task2 next;
            boolean allowed;
            synchronized (this.lock) {
                boolean empty = keys.isEmpty();
                allowed = false;
                // Stopping clears draining so the next submit can start a new loop.
                if (empty || ((Number) clock.invoke()).longValue() < blockedUntil) {
                    draining = false;
                    return;
                }
                refillTokens();
                double value = tokens;
                if (value < 1.0) {
                    // Example: tokens 0.3 and interval 1000 give a 700 ms wait, never less than 1
                    // ms.
                    long delay = (long) ((1.0 - value) * refillIntervalMs);
                    if (delay < 1) {
                        delay = 1;
                    }
                    // Retry once enough time has passed for a token to be available.
                    scheduler.invoke(delay, new TaskRunner(12, this));
                    return;
                }
                // The token is spent before the condition is checked, and the task leaves the map
                // and the deque together under the lock.
                tokens = value - 1.0;
                next = tasksByKey.remove(keys.removeFirst());
            }

            if (next == null) {
                continue;
            }

            try {
                // A throwing condition leaves allowed false, so the task is handled as declined.
                allowed = (Boolean) next.condition.invoke();
            } catch (Exception e) {
                Clock.logError(e, null);
            }

            if (!allowed) {
                synchronized (this.lock) {
                    // A declined task gives its token back, capped at maxTokens, and then runs its
                    // action.
                    this.tokens = Math.min(this.maxTokens, this.tokens + 1.0);
                    Unit unit = Unit.INSTANCE;
                }
                runTask(next);
                continue;
            }

            ThreadLocal<Boolean> flag = onRunnerThread;
            // The flag is set only around completion and removed in finally, even if completion
            // throws.
            flag.set(Boolean.TRUE);
            try {
                next.completion.invoke();
            } catch (Exception e2) {
                Clock.logError(e2, null);
            } finally {
                flag.remove();
            }
        }
    }

}
