/*
 * Runs one of two deferred actions chosen by kind on an untyped target. Kind 0 runs a snackbar's
 * deferred action; any other kind treats the target as a ConstraintTrackingWorker and decides
 * whether to start its delegate worker. Every exit of that path completes the worker's future with
 * Failure or Retry, except a successful startWork, whose outcome is left to ConstraintCallback on
 * the background executor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Collection;
import java.util.Collections;

public final class DispatchRunnable10 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable10(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void run() {
      // The target is cast to the type that kind implies; a mismatched pair throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            ((BaseTransientBottomBar) this.target).runDeferredAction();
            return;
         default:
            {
               ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
               // The delegate's class name comes from the worker's input data; missing or empty
               // ends with Failure.
               String name = worker.mWorkerParams.mInputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
               if (TextUtils.isEmpty(name)) {
                  Logger3.getInstance().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                  worker.mFuture.set(new ListenableWorker.Result.Failure());
               } else if ((worker.mDelegate = worker.mWorkerParams.mWorkerFactory.createWorkerWithDefaultFallback(worker.mAppContext, name, worker.mWorkerParameters)) == null) {
                  Logger3 logger = Logger3.getInstance();
                  String tag = ConstraintTrackingWorker.TAG;
                  logger.debug();
                  worker.mFuture.set(new ListenableWorker.Result.Failure());
               } else {
                  WorkSpecStore workSpecDao = WorkManagerProvider.getInstance(worker.mAppContext).workDatabase.workSpecDao();
                  String workSpecId = worker.mWorkerParams.mId.toString();
                  WorkSpecRecord workSpec = ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(workSpecId);
                  // Without a stored WorkSpec for this worker's id there are no constraints to
                  // check, so the work fails.
                  if (workSpec == null) {
                     worker.mFuture.set(new ListenableWorker.Result.Failure());
                  } else {
                     Context context;
                     ConstraintsTracker tracker = new ConstraintsTracker(context = worker.mAppContext, WorkManagerProvider.getInstance(context).taskExecutor, worker);
                     // The tracker watches only this worker's spec, with the worker itself as
                     // callback.
                     tracker.replace((Collection) Collections.singletonList(workSpec));
                     if (tracker.areAllConstraintsMet(worker.mWorkerParams.mId.toString())) {
                        Logger3 logger = Logger3.getInstance();
                        String tag = ConstraintTrackingWorker.TAG;
                        logger.debug();
                        try {
                           // The delegate's future is forwarded through ConstraintCallback, which
                           // runs on the background executor once it completes.
                           Subscription future = worker.mDelegate.startWork();
                           ConstraintCallback callback = new ConstraintCallback(worker, future);
                           future.addListener(worker.mWorkerParams.mBackgroundExecutor, callback);
                        } catch (Throwable e) {
                           Logger3 logger1 = Logger3.getInstance();
                           String tag1 = ConstraintTrackingWorker.TAG;
                           logger1.debugException(e);
                           Object lock;
                           lock = worker.mLock;
                           // Under the worker's lock, a startWork failure becomes Retry if
                           // constraints were flagged unmet meanwhile, otherwise Failure.
                           synchronized (lock) {
                              if (worker.mAreConstraintsUnmet) {
                                 Logger3.getInstance().debug();
                                 worker.mFuture.set(new ListenableWorker.Result.Retry());
                              } else {
                                 worker.mFuture.set(new ListenableWorker.Result.Failure());
                              }
                           }
                        }
                     } else {
                        Logger3 logger = Logger3.getInstance();
                        String tag = ConstraintTrackingWorker.TAG;
                        logger.debug();
                        // Unmet constraints give Retry rather than Failure, so the work can run
                        // again later.
                        worker.mFuture.set(new ListenableWorker.Result.Retry());
                     }
                  }
               }
               return;
            }
      }
   }
}
