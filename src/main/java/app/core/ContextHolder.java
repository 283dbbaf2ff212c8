/*
 * Wraps one payload with an integer kind, and run performs that kind's task on the payload. The
 * tasks include guarding pooled work, showing interstitial ads, settling a bottom sheet, running
 * workers and notifying ad, sign-in and billing listeners. Others drive auto-scroll, deliver
 * LiveData and task results, rebuild a toolbar menu and fade a scroll bar. Being a Runnable lets
 * these tasks go to executors, handlers or postOnAnimation, and PostingExecutor uses kind 0. Typed
 * constructors fix the kind for their payload, while the general constructor relies on the caller
 * to pair them, since run casts unchecked.
 */
package app.core;

import adclient.AdFailureListener;
import adclient.AdLoaderShim;
import adclient.AdManagerShim;
import adclient.ContentFetcher;
import adclient.InitShim;
import adlogging.Logger;
import apiclient.ApiConnection;
import apiclient.ConnectionHelper;
import apiclient.SignInCoordinator;
import apiservice.ApiClient;
import appbar.ToolbarController;
import billing.BillingResults;
import billing.EventFactory;
import callbacks.MenuPresenterCallback;
import callbacks.PendingCall;
import callbacks.SettleTracker;
import connection.ConnectionResult;
import constraints.ConstraintsTracker;
import diagnostics.Warnings;
import dragging.DragHelper;
import drawables.ContainerDrawable;
import fragments.DialogHost;
import fragments.PendingActions;
import fragments.TransitionEnd;
import futures.PendingResult;
import holders.ValueHolder;
import jobs.QueuedJob;
import app.listeners.AdLifecycleCallback;
import app.listeners.DialogConfirmListener;
import logging.Logs;
import overlays.AdOverlay;
import overlays.OverlayController;
import purchases.SetupConnection;
import recycler.ScrollBarState;
import runnables.TaskRunnable;
import scrolling.AutoScroller;
import scrolling.RampScroller;
import specs.TaskSpec;
import tasks.ResultListener;
import tasks.ResultTask;
import tasks.TaskResult;
import text.StringJoins;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;
import workimpl.WorkRuntime;

import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.DecorToolbar;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.Le;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.X9;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import r8.BottomSheetBehavior;
import r8.LiveData;
import r8.TextInputLayout;

public final class ContextHolder implements Runnable {

  /**
   * Selects the branch of run; any value not listed, including numbers above 28, reaches the
   * scroll bar fade in the default branch.
   */
  public final int kind;
  /**
   * Cast to the type its kind expects on every run, so a mismatched kind and payload fails with
   * ClassCastException only when run executes.
   */
  public final Object payload;

  public ContextHolder(QueuedJob payload) {
    this.kind = 11;
    this.payload = Objects.requireNonNull(payload);
  }

  public ContextHolder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
  }

  public ContextHolder(AdLoaderShim payload) {
    this.kind = 5;
    this.payload = Objects.requireNonNull(payload);
  }

  public ContextHolder(AdManagerShim payload) {
    this.kind = 6;
    this.payload = Objects.requireNonNull(payload);
  }

  /**
   * The helper argument is not stored; only the call becomes the payload, under kind 27.
   */
  public ContextHolder(ConnectionHelper helper, PendingCall call) {
    this.kind = 27;
    this.payload = call;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        // Kind 0 runs the wrapped runnable and logs any Exception instead of letting it reach the
        // executing thread; Errors are not caught and still propagate.
        try {
          ((Runnable) this.payload).run();
          return;
        } catch (Exception e) {
          Logs.logFailure("Executor", "Background execution failure.", e);
          return;
        }
      case 1: {
        // Kinds 1 and 2 start a progress indicator on the activity, show the shared interstitial,
        // then attach a lifecycle callback that is given this holder.
        ScanEditActivity activity = ((DialogConfirmListener) this.payload).activity;
        activity.progressHelper.start();
        AdsManager.interstitialAd.show(activity);
        AdsManager.interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(1, this));
        return;
      }
      case 2: {
        FinalResultActivity activity = (FinalResultActivity) this.payload;
        activity.adLoadingHelper.start();
        AdsManager.interstitialAd.show(activity);
        AdsManager.interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(3, this));
        return;
      }
      case 3: {
        SettleTracker tracker = (SettleTracker) this.payload;
        // Kind 3 clears the posted flag and keeps settling toward targetState while the drag
        // helper still moves. Once the helper stops and the sheet is in state 2, the sheet is set
        // to targetState directly.
        tracker.posted = false;
        BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.owner;
        DragHelper dragHelper = behavior.viewDragHelper;
        if (dragHelper != null && dragHelper.continueSettling()) {
          int targetState = tracker.targetState;
          tracker.settleTo(targetState);
        } else if (behavior.state == 2) {
          int targetState = tracker.targetState;
          behavior.setStateInternal(targetState);
        }

        return;
      }
      case 4: {
        Worker worker = (Worker) this.payload;

        try {
          // Kind 4 completes the worker's future on both paths: with doWork's result, or with
          // whatever Throwable it raises.
          WorkResult result = worker.doWork();
          worker.mFuture.set(result);
        } catch (Throwable t) {
          worker.mFuture.setException(t);
        }

        return;
      }
      case 5: {
        // Kinds 5 and 6 report a load failure with code 1 to the listener when one is set, logging
        // and swallowing a RemoteException.
        AdFailureListener listener = ((AdLoaderShim) this.payload).manager.listener;
        if (listener != null) {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            listener.onAdFailedToLoad(1);
          } catch (RemoteException e) {
            Logger.warn("Could not notify onAdFailedToLoad event.", e);
          }
        }

        return;
      }
      case 6: {
        AdFailureListener listener = ((AdManagerShim) this.payload).listener;
        if (listener != null) {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            listener.onAdFailedToLoad(1);
          } catch (RemoteException e) {
            Logger.warn("Could not notify onAdFailedToLoad event.", e);
          }
        }

        return;
      }
      case 7: {
        // Kind 7 reports completion with an empty list to the init callback when one is set.
        Sb callback = ((InitShim) this.payload).callback;
        if (callback != null) {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            callback.P1(Collections.emptyList());
          } catch (RemoteException e) {
            Logger.warn("Could not notify onComplete event.", e);
          }
        }

        return;
      }
      case 8: {
        // Kind 8 calls r(1) on the payload and logs a RemoteException as an error instead of
        // rethrowing it.
        Le remote = (Le) this.payload;
        if (remote != null) {
          try {
            if (false) {
              throw (RemoteException) null;
            }
            remote.r(1);
          } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
          }
        }

        return;
      }
      case 9: {
        AdOverlay overlay = (AdOverlay) this.payload;
        // Kind 9 finishes the overlay's activity only when a finish is pending; kind 10 hands
        // closing to the controller.
        if (overlay.finishPending) {
          overlay.activity.finish();
        }

        return;
      }
      case 10:
        ((OverlayController) this.payload).handleClose();

      return;
      case 11: {
        Thread.currentThread();
        QueuedJob job = (QueuedJob) this.payload;
        job.getClass();
        // Kind 11 processes the queued job on whatever thread runs this holder; its constructor
        // already rejected a null job.
        job.process();

        return;
      }
      case 12: {
        final ContentFetcher fetcher = (ContentFetcher) this.payload;
        // Kind 12 starts fetching only when the fetcher is enabled, is not both active and
        // visible, and the flag read through X9.b is set.
        if (fetcher.enabled && (!fetcher.isActive() || !fetcher.isVisible())) {
          if ((boolean) X9.b.r()) {
            // fetcher.lock guards lazy creation, so concurrent runs share one hashThread.
            synchronized (fetcher.lock) {
              if (Looper.getMainLooper() != null) {
                if (fetcher.hashThread == null) {
                  fetcher.hashThread = new Q7();
                }
                Q7 hashThread = fetcher.hashThread;
                boolean alreadyStarted = false;
                // The p flag is tested and set under hashThread.r, so only the first caller
                // reaches start; later callers log and skip it.
                synchronized (hashThread.r) {
                  if (hashThread.p) {
                    Logger.debug("Content hash thread already started, quitting...");
                    alreadyStarted = true;
                  } else {
                    hashThread.p = true;
                  }
                }
                if (!alreadyStarted) {
                  hashThread.start();
                }
                Logger.info("start fetching content...");
              }
            }
          }
        }

        return;
      }
      case 13: {
        AutoScroller scroller = (AutoScroller) this.payload;
        // Kind 13 is one auto-scroll frame; it reposts itself with postOnAnimation until scrolling
        // stops.
        if (scroller.animating) {
          RampScroller ramp = scroller.ramp;
          // A pending reset restarts the ramp at the current time with no stop time and a
          // stopValue of 0.5.
          if (scroller.needsReset) {
            scroller.needsReset = false;
            long now = AnimationUtils.currentAnimationTimeMillis();
            ramp.startTime = now;
            ramp.stopTime = -1L;
            ramp.lastTime = now;
            ramp.stopValue = 0.5F;
          }

          // Stops once the current time passes stopTime plus rampDownDuration, or when the list
          // can no longer scroll; a stopTime of -1 or 0 never ends the ramp through this test.
          if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                  || !scroller.canScroll()) {
            scroller.animating = false;
          } else {
            View target = scroller.target;
            if (scroller.needsCancel) {
              scroller.needsCancel = false;
              long uptime = SystemClock.uptimeMillis();
              // The cancel ends any touch in progress on the target before scrolling
              // starts. The event is recycled after dispatch.
              MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
              target.onTouchEvent(cancelEvent);
              cancelEvent.recycle();
            }

            // lastTime is set by the reset above or by an earlier frame, so zero here means the
            // ramp was never started.
            if (ramp.lastTime == 0L) {
              throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long now = AnimationUtils.currentAnimationTimeMillis();
            float value = ramp.valueAt(now);
            long elapsed = now - ramp.lastTime;
            ramp.lastTime = now;
            // Scales elapsed time by 4v - 4v^2 and by velocity, a factor that peaks at 1 when v is
            // 0.5. For example 16 ms elapsed, v 0.5 and velocity 2 scroll 32 pixels; the cast
            // truncates toward zero.
            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.velocity);
            scroller.listView.scrollListBy(delta);
            target.postOnAnimation(this);
          }
        }

        return;
      }
      // Kind 14 sets the drag helper back to state 0.
      case 14:
        ((DragHelper) this.payload).setDragState(0);

        return;
      case 15: {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
        // Kind 15 delegates to the worker class named in the input data. It completes the future
        // with a failure when the name is empty, when no delegate can be created, or when no task
        // spec exists for this worker's id.
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
          WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
          FailureResult failure = new FailureResult();
          worker.mFuture.set(failure);
          return;
        }

        worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.mWorkerParameters);
        if (worker.mDelegate == null) {
          WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
          FailureResult failure = new FailureResult();
          worker.mFuture.set(failure);
          return;
        }

        TaskSpec spec = WorkRuntime.getInstance(worker.getApplicationContext()).database.specDao().getSpec(worker.getId().toString());
        if (spec == null) {
          worker.mFuture.set(new FailureResult());
          return;
        }

        // Tracks the spec's constraints for this worker and requests a retry, not a failure, when
        // they are not all met.
        ConstraintsTracker tracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
        tracker.replace(Collections.singletonList(spec));
        if (!tracker.allMet(worker.getId().toString())) {
          WorkLogger.get().debug(ConstraintTrackingWorker.TAG, StringJoins.join3("Constraints not met for delegate ", className, ". Requesting retry."));
          worker.mFuture.set(new RetryResult());
          return;
        }

        WorkLogger.get().debug(ConstraintTrackingWorker.TAG, StringJoins.join("Constraints met for delegate ", className));

        try {
          PendingResult listenable = worker.mDelegate.startWork();
          // When the delegate's result completes, TaskRunnable kind 21 handles it on the
          // background executor.
          listenable.addListener(new TaskRunnable(21, worker, listenable), worker.getBackgroundExecutor());
        } catch (Throwable t) {
          Throwable[] errors = {t};
          WorkLogger logger = WorkLogger.get();
          String tag = ConstraintTrackingWorker.TAG;
          logger.debug(tag, StringJoins.join3("Delegated worker ", className, " threw exception in startWork."), errors);
          // mAreConstraintsUnmet is read under mLock; if constraints became unmet, a throw from
          // startWork leads to a retry rather than a failure.
          synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
              WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
              worker.mFuture.set(new RetryResult());
            } else {
              worker.mFuture.set(new FailureResult());
            }
          }
        }

        return;
      }
      case 16: {
        Object oldData;
        // Kind 16 takes the pending value and resets it to NOT_SET while holding mDataLock, then
        // calls setValue after the lock is released.
        synchronized(((LiveData) this.payload).mDataLock) {
          oldData = ((LiveData) this.payload).mPendingData;
          ((LiveData) this.payload).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.payload).setValue(oldData);

        return;
      }
      case 17: {
        // Kind 17 delivers a finished task's result: nothing happens while result is null, a
        // non-null value goes to success listeners, and otherwise the exception goes to failure
        // listeners.
        if (((ResultTask) this.payload).result == null) {
          return;
        }

        TaskResult result = ((ResultTask) this.payload).result;
        Object value = result.value;
        if (value != null) {
          ResultTask successTask = (ResultTask) this.payload;
          synchronized(successTask) {
            // Listeners are called on a copy taken under the task's lock, so a listener that adds
            // or removes listeners does not disturb the iteration.
            Iterator iterator = (new ArrayList(successTask.successListeners)).iterator();
            while(iterator.hasNext()) {
              ResultListener listener = (ResultListener)iterator.next();
              listener.onResult(value);
            }

            return;
          }
        }

        ResultTask failedTask = (ResultTask) this.payload;
        Throwable exception = result.exception;
        synchronized(failedTask) {
          List<ResultListener> listeners = new ArrayList(failedTask.failureListeners);
          // With no failure listener registered, the exception is handed to a warning instead of
          // being dropped silently.
          if (listeners.isEmpty()) {
            Warnings.warn("Lottie encountered an error but no failure listener was added:", exception);
            return;
          }

          for (ResultListener listener: listeners) {
            listener.onResult(exception);
          }
        }

        return;
      }
      // Kind 18 ends the view transition on the container before completing the operation.
      case 18:
        ((TransitionEnd) this.payload).container.endViewTransition(((TransitionEnd) this.payload).view);
        ((TransitionEnd) this.payload).operation.complete();
        return;
      // Kind 19 forwards the dialog to its dismiss listener; kind 20 flushes the pending actions
      // with true.
      case 19:
        ((DialogHost) this.payload).onDismissListener.onDismiss(((DialogHost) this.payload).dialog);
        return;
      case 20:
        ((PendingActions) this.payload).flush(true);
        return;
      case 21: {
        // Kind 21 rebuilds the toolbar menu from the window callback; menu callbacks are installed
        // once, tracked by menuCallbacksSet.
        ToolbarController controller = (ToolbarController)this.payload;
        Window.Callback windowCallback = controller.windowCallback;
        if (!controller.menuCallbacksSet) {
          DecorToolbar toolbar = controller.toolbar;
          toolbar.setMenuCallbacks(new MenuPresenterCallback(controller), new ValueHolder(22, controller));
          controller.menuCallbacksSet = true;
        }

        DecorToolbar toolbar = controller.toolbar;
        Menu menu = toolbar.getMenu();
        MenuBuilder menuBuilder = menu instanceof MenuBuilder builder ? builder : null;
        if (menuBuilder != null) {
          // Item-change dispatch is paused while the menu is cleared and refilled, and the finally
          // block resumes it even if a callback throws.
          menuBuilder.stopDispatchingItemsChanged();
        }

        try {
          menu.clear();
          // If the callback declines to create or prepare the panel, the menu is cleared again so
          // no partial items remain.
          if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
            menu.clear();
          }
        } finally {
          if (menuBuilder != null) {
            menuBuilder.startDispatchingItemsChanged();
          }

        }

      return;
      }
      case 22: {
        TextInputLayout layout = (TextInputLayout)this.payload;
        // Kind 22 clicks the view at r.v, then jumps its drawables to their current state.
        layout.r.v.performClick();
        layout.r.v.jumpDrawablesToCurrentState();

        return;
      }
      // Kind 23 starts the drawable's animation and invalidates it so it is redrawn.
      case 23:
        ((ContainerDrawable) this.payload).animate(true);
        ((ContainerDrawable) this.payload).invalidateSelf();
        return;
      // Kind 24 lets the connection handle itself.
      case 24:
        ((ApiConnection) this.payload).handleConnection();
        return;
      case 25: {
        // Kind 25 disconnects the client of the connection held in the ValueHolder and names the
        // client's class in the reason.
        ApiClient client = ((ApiConnection) ((ValueHolder) this.payload).value).client;
        String className = client.getClass().getName();
        client.disconnect(className.concat(" disconnecting because it was signed out."));
        return;
      }
      // Kind 26 reports a connection failure, built with code 4, to the sign-in listener.
      case 26:
        ((SignInCoordinator) this.payload).listener.onConnectionFailed(new ConnectionResult(4, null, null));
        return;
      case 27:
        throw null;
      case 28: {
        SetupConnection connection = (SetupConnection) this.payload;
        // Kind 28 resets the billing client to state 0 with no service. It then logs event 24/6
        // with the service timeout result and reports that same result to the setup callback.
        connection.client.connectionState = 0;
        connection.client.service = null;
        BillingResult billingResult = BillingResults.serviceTimeout;
        connection.client.logEvent(EventFactory.create(24, 6, billingResult));
        connection.onSetupFinished(billingResult);
        return;
      }
      default: {
        ScrollBarState state = (ScrollBarState)this.payload;
        // State 1 cancels the running animator and falls through into state 2's steps. Those steps
        // mark state 3 and animate from the current value to 0 over 500 ms; state 0 and any other
        // state do nothing.
        switch (state.animationState) {
          case 0:
          default:
            return;
          case 1:
            state.animator.cancel();
          case 2:
            state.animationState = 3;
            state.animator.setFloatValues((Float) state.animator.getAnimatedValue(), 0.0F);
            state.animator.setDuration(500);
            state.animator.start();
            return;
        }
      }
    }
  }

}
