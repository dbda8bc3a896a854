/*
 * Runs each submitted task later on the thread that owns the given handler's looper, never inline
 * inside execute.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts tasks to a handler.
 */
public final class MainThreadExecutor implements Executor {
  public final Handler handler;

  public MainThreadExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    handler.post(command);
  }
}
