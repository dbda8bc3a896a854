/*
 * Drives renderers on its own audio-priority HandlerThread. Callers on other threads post numbered
 * messages to handler, and handleMessage runs each step on that thread. Results go back through
 * eventHandler: 1 means prepared (arg1 state, obj formats), 2 a state change, 3 a playWhenReady
 * acknowledgement and 4 an error. Position comes from a wall clock: startRenderers records a base
 * and a start time, updatePosition advances positionUs from them, and stopRenderers freezes it.
 * Preparing and the work loop re-post themselves with delayed messages until reset removes them,
 * and wait/notifyAll on this object lets callers block until a renderer message or the release is
 * done.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.exoplayer.MediaFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The engine thread of a PlayerState2: it prepares, enables and drives the renderers PlayerCore
 * hands it and reports states (1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended) back to the
 * event handler. Messages: 1 prepare (obj: renderers), 2 go on preparing, 3 playWhenReady (arg1),
 * 4 stop, 5 release, 6 seek (ms as high arg1, low arg2), 7 work, 8 track (arg1 renderer, arg2
 * index), 9 message to a renderer. Positions are in microseconds; -1 is unknown, and a renderer's
 * buffered position -3 means its whole track is buffered.
 */
public final class PlaybackTracker implements Handler.Callback {
    public final Handler eventHandler;
    public final HandlerThread thread;
    public final Handler handler;
    /**
     * The chosen track for each renderer index; a negative or out-of-range index leaves that
     * renderer disabled. It is a copy, so later changes to the caller's array have no effect here.
     */
    public final int[] selectedTracks;
    /**
     * For each renderer, the formats of its tracks, filled once preparing completes and cleared by
     * reset.
     */
    public final MediaFormat[][] trackFormats;
    /**
     * The renderers in state 2 (enabled) or 3 (started), which are the only ones doSomeWork
     * renders.
     */
    public final List<BaseMediaTrackRenderer> enabledRenderers = new ArrayList<>();
    /** Seeks posted and not yet done, and the last target in ms (read on the caller's thread). */
    public final AtomicInteger seekCount = new AtomicInteger();
    public volatile long seekPosition;
    /**
     * Written on the engine thread and read from other threads, hence volatile.
     */
    public volatile long positionUs;
    public volatile long bufferedPositionUs = -1;
    public volatile long durationUs = -1;
    public volatile BaseMediaTrackRenderer[] renderers;
    public boolean playWhenReady;
    public int state = 1;
    public boolean released;
    /**
     * Counted under this object's monitor: sent rises once per posted message 9, and processed
     * rises as the engine thread finishes each one.
     */
    public int customMessagesSent;
    public int customMessagesProcessed;
    /**
     * While clockRunning is set, positionUs equals clockBaseUs plus the microseconds elapsed since
     * clockStartUs.
     */
    public boolean clockRunning;
    public long clockStartUs;
    public long clockBaseUs;

    /**
     * The thread starts here and the Handler is bound to its looper, so every handleMessage call
     * runs on it until release quits it.
     */
    public PlaybackTracker(Handler eventHandler, boolean playWhenReady, int[] selectedTracks) {
        this.eventHandler = eventHandler;
        this.playWhenReady = playWhenReady;
        this.selectedTracks = Arrays.copyOf(selectedTracks, selectedTracks.length);
        this.trackFormats = new MediaFormat[selectedTracks.length][];
        this.thread = new HandlerThread("PlaybackTracker", Process.THREAD_PRIORITY_AUDIO);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    /** Posts message what with obj to the renderer, on the engine thread. */
    public final synchronized void sendMessage(ComponentMessageHandler target, int what, Object obj) {
        customMessagesSent++;
        handler.obtainMessage(9, what, 0, new Object[]{target, obj}).sendToTarget();
    }

    /** Like sendMessage, but returns only once the renderer has handled the message. */
    public final synchronized void blockingSendMessage(ComponentMessageHandler target, int what, Object obj) {
        if (released) {
            return;
        }
        // Message 9s are handled in the order they are posted, so this one is done once processed
        // exceeds id. For example, with two earlier sends, id is 2 and the wait ends when
        // processed reaches 3.
        int id = customMessagesSent++;
        handler.obtainMessage(9, what, 0, new Object[]{target, obj}).sendToTarget();
        boolean interrupted = false;
        while (customMessagesProcessed <= id) {
            try {
                // wait releases the monitor, which lets sendToTarget's synchronized block
                // increment the counter and notify. An interrupt is remembered and restored
                // afterwards, so it does not cut the wait short.
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /** Releases the renderers and ends the engine thread; returns once that is done. */
    public final synchronized void release() {
        if (released) {
            return;
        }
        // Message 5 resets the renderers on the engine thread and then sets released. The looper
        // is quit only after that, because quitting first would drop message 5 and this wait would
        // never end.
        handler.sendEmptyMessage(5);
        boolean interrupted = false;
        while (!released) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        thread.quit();
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // A ConfigException2 or RuntimeException from any step is reported through fail, which
        // sends the error and returns the engine to idle while the looper keeps running.
        try {
            switch (msg.what) {
                case 1:
                    // Any earlier renderers are released before the new set is taken.
                    reset();
                    renderers = (BaseMediaTrackRenderer[]) msg.obj;
                    setState(2);
                    incrementalPrepare();
                    return true;
                case 2:
                    incrementalPrepare();
                    return true;
                case 3:
                    try {
                        setPlayWhenReady(msg.arg1 != 0);
                    } finally {
                        // Sent in finally, so the caller gets the acknowledgement even when
                        // starting the renderers throws.
                        eventHandler.obtainMessage(3).sendToTarget();
                    }
                    return true;
                case 4:
                    reset();
                    setState(1);
                    return true;
                case 5:
                    reset();
                    setState(1);
                    synchronized (this) {
                        released = true;
                        notifyAll();
                    }
                    return true;
                case 6:
                    try {
                        // The seek target in ms arrives split: the high 32 bits are in arg1 and
                        // the low 32 bits in arg2. The low half is masked so a negative arg2 does
                        // not sign-extend; for example, arg1 1 and arg2 100 give 4,294,967,396 ms.
                        seekTo((((long) msg.arg1) << 32) | (msg.arg2 & 0xffffffffL));
                    } finally {
                        // Decremented in finally so the pending-seek count returns to zero even
                        // when the seek fails.
                        seekCount.decrementAndGet();
                    }
                    return true;
                case 7:
                    doSomeWork();
                    return true;
                case 8:
                    setSelectedTrack(msg.arg1, msg.arg2);
                    return true;
                case 9:
                    sendToTarget(msg.arg1, (Object[]) msg.obj);
                    return true;
                default:
                    return false;
            }
        } catch (ConfigException2 e) {
            fail(e);
            return true;
        } catch (RuntimeException e) {
            fail(new ConfigException2(e));
            return true;
        }
    }

    private void fail(ConfigException2 e) {
        Clock.logError(e, "Playback failed");
        // The error is sent before reset, and the engine then returns to idle.
        eventHandler.obtainMessage(4, e).sendToTarget();
        reset();
        setState(1);
    }

    private void setState(int state) {
        // Only a real change sends message 2, so setting the same state again posts nothing.
        if (this.state != state) {
            this.state = state;
            eventHandler.obtainMessage(2, state, 0).sendToTarget();
        }
    }

    private void incrementalPrepare() throws ConfigException2 {
        long startMs = SystemClock.elapsedRealtime();
        boolean prepared = true;
        for (BaseMediaTrackRenderer renderer : renderers) {
            // Only state-0 renderers are prepared, so each call goes on from where the previous
            // one stopped. maybeThrowError lets a renderer that is still unprepared raise its load
            // error.
            if (renderer.state == 0) {
                if (renderer.prepare(positionUs)) {
                    renderer.state = 1;
                } else {
                    renderer.maybeThrowError();
                    prepared = false;
                }
            }
        }
        // If any renderer is unprepared, step 2 runs again 10 ms after this attempt began.
        if (!prepared) {
            schedule(2, startMs, 10);
            return;
        }
        long duration = 0;
        boolean allEnded = true;
        boolean allReady = true;
        for (int i = 0; i < renderers.length; i++) {
            BaseMediaTrackRenderer renderer = renderers[i];
            int count = renderer.getTrackState();
            MediaFormat[] formats = new MediaFormat[count];
            for (int j = 0; j < count; j++) {
                formats[j] = renderer.getFormat(j);
            }
            trackFormats[i] = formats;
            if (count > 0) {
                // The duration is the largest among renderers that have tracks, and it becomes -1
                // for good once any of them reports -1. For example, 10 s and 12 s give 12 s,
                // while 10 s and -1 give -1.
                if (duration != -1) {
                    long rendererDuration = renderer.getDurationUs();
                    duration = rendererDuration == -1 ? -1 : Math.max(duration, rendererDuration);
                }
                // Only renderers whose selected track is in range are enabled and counted in
                // allEnded and allReady. With none enabled, both stay true.
                int track = selectedTracks[i];
                if (track >= 0 && track < count) {
                    enable(renderer, track);
                    allEnded = allEnded && renderer.isEnded();
                    allReady = allReady && (renderer.isReady() || renderer.isEnded());
                }
            }
        }
        durationUs = duration;
        // state is assigned directly rather than through setState, so no message 2 is sent here;
        // message 1 carries the state instead. The stream counts as ended only when every counted
        // renderer has ended and the duration is unknown or has been reached.
        state = allEnded && (duration == -1 || duration <= positionUs) ? 5 : (allReady ? 4 : 3);
        // clone copies the outer array, so reset's later Arrays.fill does not empty what the
        // receiver got.
        eventHandler.obtainMessage(1, state, 0, trackFormats.clone()).sendToTarget();
        if (playWhenReady && state == 4) {
            startRenderers();
        }
        // Starts the work loop.
        handler.sendEmptyMessage(7);
    }

    /** Posts what intervalMs after the operation that began at startMs (elapsed real time). */
    private void schedule(int what, long startMs, long intervalMs) {
        // The delay is measured from startMs, so the time the step took is subtracted. For
        // example, a step begun at 1,000 ms that ends at 1,004 ms waits 6 ms for a 10 ms interval,
        // and one ending at 1,012 ms posts at once.
        long delayMs = startMs + intervalMs - SystemClock.elapsedRealtime();
        if (delayMs <= 0) {
            handler.sendEmptyMessage(what);
        } else {
            handler.sendEmptyMessageDelayed(what, delayMs);
        }
    }

    private void enable(BaseMediaTrackRenderer renderer, int track) throws ConfigException2 {
        renderer.enable(track, positionUs, false);
        renderer.state = 2;
        enabledRenderers.add(renderer);
    }

    private void doSomeWork() throws ConfigException2 {
        long startMs = SystemClock.elapsedRealtime();
        updatePosition();
        // The buffered position starts at the duration and takes the minimum over renderers. For
        // example, a duration of 60 s with renderers reporting 20 s and -3 gives 20 s. A renderer
        // reporting -1, or an unknown duration, makes the result -1.
        long buffered = durationUs;
        boolean allEnded = true;
        boolean allReady = true;
        for (BaseMediaTrackRenderer renderer : enabledRenderers) {
            renderer.render(positionUs, startMs * 1000);
            boolean ended = renderer.isEnded();
            boolean ready = renderer.isReady();
            allEnded = allEnded && ended;
            allReady = allReady && (ready || ended);
            if (!ready && !ended) {
                renderer.maybeThrowError();
            }
            if (buffered != -1) {
                long rendererBuffered = renderer.getBufferedPosition();
                if (rendererBuffered == -1) {
                    buffered = -1;
                } else if (rendererBuffered != -3) {
                    buffered = Math.min(buffered, rendererBuffered);
                }
            }
        }
        bufferedPositionUs = buffered;
        if (allEnded && (durationUs == -1 || durationUs <= positionUs)) {
            setState(5);
            stopRenderers();
        } else if (state == 3 && allReady) {
            setState(4);
            if (playWhenReady) {
                startRenderers();
            }
        } else if (state == 4 && !allReady) {
            setState(3);
            stopRenderers();
        }
        // Any queued tick is dropped first, so only one message 7 is pending at a time.
        handler.removeMessages(7);
        // Ticks every 10 ms while playing or buffering, and every second while paused or ended
        // with renderers enabled. With none enabled the loop stops until some other step posts 7.
        if ((playWhenReady && state == 4) || state == 3) {
            schedule(7, startMs, 10);
        } else if (!enabledRenderers.isEmpty()) {
            schedule(7, startMs, 1000);
        }
    }

    private void setPlayWhenReady(boolean playWhenReady) throws ConfigException2 {
        this.playWhenReady = playWhenReady;
        // Pausing stops the renderers and freezes the clock. Playing starts the renderers only in
        // the ready state; in the buffering state it only wakes the loop, which starts them on
        // becoming ready.
        if (!playWhenReady) {
            stopRenderers();
        } else if (state == 4) {
            startRenderers();
            handler.sendEmptyMessage(7);
        } else if (state == 3) {
            handler.sendEmptyMessage(7);
        }
    }

    private void seekTo(long positionMs) throws ConfigException2 {
        stopRenderers();
        // The position is stored even while idle or preparing, so incrementalPrepare prepares and
        // enables the renderers at it.
        positionUs = positionMs * 1000;
        if (state == 1 || state == 2) {
            return;
        }
        for (BaseMediaTrackRenderer renderer : enabledRenderers) {
            renderer.seekToUs(positionUs);
        }
        setState(3);
        handler.sendEmptyMessage(7);
    }

    private void setSelectedTrack(int rendererIndex, int track) throws ConfigException2 {
        // The choice is stored even before preparing finishes, and incrementalPrepare then enables
        // it.
        if (selectedTracks[rendererIndex] == track) {
            return;
        }
        selectedTracks[rendererIndex] = track;
        if (state == 1 || state == 2) {
            return;
        }
        BaseMediaTrackRenderer renderer = renderers[rendererIndex];
        if (renderer.state == 0) {
            return;
        }
        // A started renderer is stopped and an enabled one is reset back to prepared (state 1)
        // before the new track is enabled. A negative index therefore leaves the renderer
        // disabled.
        if (renderer.state == 3) {
            renderer.stop();
        }
        if (renderer.state >= 2) {
            renderer.reset();
            renderer.state = 1;
            enabledRenderers.remove(renderer);
        }
        if (track >= 0 && track < trackFormats[rendererIndex].length) {
            enable(renderer, track);
            if (playWhenReady && state == 4) {
                renderer.start();
                renderer.state = 3;
            }
        }
        handler.sendEmptyMessage(7);
    }

    private void sendToTarget(int what, Object[] targetAndObj) throws ConfigException2 {
        try {
            ((ComponentMessageHandler) targetAndObj[0]).handleMessage(what, targetAndObj[1]);
        } finally {
            // Counted in finally so a caller blocked in blockingSendMessage wakes even if the
            // renderer throws; the exception then reaches handleMessage's catch.
            synchronized (this) {
                customMessagesProcessed++;
                notifyAll();
            }
        }
        if (state != 1 && state != 2) {
            handler.sendEmptyMessage(7);
        }
    }

    private void updatePosition() {
        if (clockRunning) {
            // For example, a clock started at position 5,000,000 µs when elapsed time was 10,000
            // ms reads 5,250,000 µs at 10,250 ms.
            positionUs = clockBaseUs + SystemClock.elapsedRealtime() * 1000 - clockStartUs;
        }
    }

    private void startRenderers() throws ConfigException2 {
        clockBaseUs = positionUs;
        clockStartUs = SystemClock.elapsedRealtime() * 1000;
        clockRunning = true;
        for (BaseMediaTrackRenderer renderer : enabledRenderers) {
            renderer.start();
            renderer.state = 3;
        }
    }

    private void stopRenderers() throws ConfigException2 {
        // The position is brought up to date before the clock stops, so it keeps the time that was
        // actually played.
        updatePosition();
        clockRunning = false;
        for (BaseMediaTrackRenderer renderer : enabledRenderers) {
            if (renderer.state == 3) {
                renderer.stop();
                renderer.state = 2;
            }
        }
    }

    /** Stops, disables and releases the renderers; a renderer that fails here is only logged. */
    private void reset() {
        // Pending work and prepare steps are removed, so neither runs against released renderers.
        // positionUs and state are left as they are, and callers set the state themselves.
        handler.removeMessages(7);
        handler.removeMessages(2);
        clockRunning = false;
        enabledRenderers.clear();
        BaseMediaTrackRenderer[] current = renderers;
        if (current == null) {
            return;
        }
        for (BaseMediaTrackRenderer renderer : current) {
            try {
                if (renderer.state == 3) {
                    renderer.stop();
                }
                if (renderer.state >= 2) {
                    renderer.reset();
                }
                renderer.release();
            } catch (ConfigException2 | RuntimeException e) {
                Clock.logError(e, "Renderer release failed");
            }
            // Set to 0 even when releasing failed, and the remaining renderers are still
            // processed.
            renderer.state = 0;
        }
        renderers = null;
        Arrays.fill(trackFormats, null);
        durationUs = -1;
        bufferedPositionUs = -1;
    }
}
