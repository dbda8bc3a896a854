/*
 * Manages ad loading and banner display over an ordered list of screen controllers. init builds
 * that list once: fixed providers first, then a freshly shuffled copy of the shuffled providers,
 * each mapped through getSource. loadProviders then calls onCreate on each controller once, and
 * loadAd starts a Job over a copy of the list. loadedAds holds one task per AdType, read by showAd
 * and isAdReady through findValidAd. Banners are shown by hiding a container's children and, when
 * blocking, by a ClickBlocker whose task is posted on the main looper and which activeView tracks
 * until stopped or released.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import studio.daldefen.ottnavigator.MainActivity;

public final class AdManager extends AdController {
    public final List<SourceProvider> fixedProviders;
    public final List<SourceProvider> shuffledProviders;
    /**
     * Empty until init runs; afterwards the controllers from the fixed and then the shuffled
     * providers, in that order.
     */
    public List<? extends ScreenController> providers;
    /**
     * Application context stored by init; loadProviders does nothing while it is null.
     */
    public Context context;
    /**
     * One slot per AdType, indexed by ordinal; null means no usable ad for that type.
     */
    public final StartupTask[] loadedAds;
    /**
     * The banner blocker currently tracked, or null; showBanner sets it and stopBanner and
     * releaseBanner clear it.
     */
    public ClickBlocker activeView;
    /**
     * Set once every controller has had onCreate, so loadProviders never creates them twice.
     */
    public boolean loaded;
    /**
     * Set at the end of init; keeps the provider list from being rebuilt and reshuffled.
     */
    public boolean initialized;

    public AdManager(List<? extends SourceProvider> fixedProviders, List<? extends SourceProvider> shuffledProviders) {
        super();
        this.fixedProviders = (List<SourceProvider>) fixedProviders;
        this.shuffledProviders = (List<SourceProvider>) shuffledProviders;
        this.providers = Collections.emptyList();
        this.loadedAds = new StartupTask[AdType.values().length];
    }

    @Override
    public final void loadAd(AdType type, Activity activity, AdLoadCallback listener) {
        // init returns at once after its first run, and loadProviders must follow it so the
        // controllers are created before the Job receives them.
        if (!initialized) {
            init(activity);
        }
        loadProviders();

        // The Job gets its own LinkedList holding the same controllers rather than the shared
        // providers field.
        LinkedList<ScreenController> adProviders = new LinkedList<ScreenController>();
        adProviders.addAll(providers);

        final Job job = new Job(activity.getApplicationContext(), type, adProviders, new JsonFieldHandler(this, type, listener, 1 /*kind*/));
        job.start();
    }

    @Override
    public final void stopBanner() {
        // The field is cleared even when no blocker was active.
        ClickBlocker clickBlocker= this.activeView;
        if (clickBlocker != null) {
            clickBlocker.unblock();
        }
        this.activeView = null;
    }

    @Override
    public final void showBanner(View view, FragmentActivity fragmentActivity, boolean blocking) {
        // A null view makes the call do nothing; otherwise the view must be a ViewGroup or the
        // cast below throws ClassCastException.
        if (view != null) {
            // Only one blocker is tracked at a time, so the previous one is unblocked before the
            // new container is set up.
            if (activeView != null) {
                stopBanner();
            }
            ViewGroup viewGroup = (ViewGroup) view;

            // Hides every current child so the container is shown empty.
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                int i2 = i + 1;
                View child = viewGroup.getChildAt(i);
                if (child == null) {
                    Helpers.throwIndexOutOfBounds();
                    return;
                }
                child.setVisibility(View.GONE);
                i = i2;
            }

            viewGroup.setVisibility(View.VISIBLE);
            // Without blocking, the container is only cleared and shown, and no blocker is
            // tracked.
            if (blocking) {
                loadProviders();

                LinkedList<ScreenController> adProviders = new LinkedList<ScreenController>();
                adProviders.addAll(providers);

                // The blocker holds the container weakly, so it does not keep a detached view
                // alive.
                WeakReference<ViewGroup> viewRef = new WeakReference<ViewGroup>(viewGroup);
                final ClickBlocker blocker = new ClickBlocker(viewRef, adProviders);
                Logger5 logger = Clock.logger;
                blocker.blocking = false;

                ViewGroup clickGroup;
                i = 0;
                // The children are hidden again through the weak reference, which yields null once
                // the view has been collected.
                clickGroup = (ViewGroup) viewRef.get();

                if (clickGroup != null) {
                    while (i < clickGroup.getChildCount()) {
                        int i2 = i + 1;
                        View child = clickGroup.getChildAt(i);
                        if(child==null) {
                            Helpers.throwIndexOutOfBounds();
                            return;
                        }
                        child.setVisibility(View.GONE);
                        i = i2;
                    }
                }

                int kind=1;
                DispatchRunnable16 dispatchRunnable16 = new DispatchRunnable16(kind, blocker);
                blocker.pendingTask = dispatchRunnable16;

                // The blocker's task first runs 20 ms later on the main thread, and the handler it
                // was posted on is kept with the blocker.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(blocker.pendingTask, 20L);
                blocker.handler = mainHandler;

                activeView = blocker;
            }
        }
    }

    @Override
    public final View createBanner(ViewGroup viewGroup, FragmentActivity fragmentActivity) {
        if (!initialized) {
            init(fragmentActivity);
        }
        // Unlike loadAd this does not call loadProviders, so controllers may get the container
        // before their onCreate has run.
        for (ScreenController provider : providers) {
            provider.createView(viewGroup);
        }
        return viewGroup;
    }

    @Override
    public final boolean showAd(AdType adType, Activity activity, Function0 listener) {
        // findValidAd already drops expired or disabled ads, so null here means nothing can be
        // shown.
        StartupTask task = findValidAd(adType);
        if (task == null) { return false; }

        // The slot is emptied before the run check, so each loaded ad is used at most once and a
        // failed check also discards it.
        loadedAds[adType.ordinal()] = null;
        // The activity is cast to MainActivity, so any other activity type throws
        // ClassCastException here.
        if (!task.canRun((MainActivity) activity)) {
            Logger5 logger = Clock.logger;
            PacketStringTable.decode(3);
            task.init();
            return false;
        }
        task.run((MainActivity) activity, listener::invoke);
        return true;
    }

    @Override
    public final boolean isAdReady(AdType adType) {
        StartupTask task = findValidAd(adType);
        return task != null;
    }

    /**
     * Returns the stored task only if it is enabled and still within its lifetime; otherwise it
     * empties the slot, calls init on the task and returns null.
     */
    public final StartupTask findValidAd(AdType adType) {
        int index = adType.ordinal();
        StartupTask task = loadedAds[index];

        if (task == null) {
            return null;
        }

        if (task.isEnabled()) {
            Logger5 logger = Clock.logger;
            long stateChangedAt = task.createdAt;

            // A loaded ad expires after 50 minutes (first type) or 3 hours (second type)
            long timeout = -1L;
            // Example: a first-type ad created at 1,000,000 stays valid while the adjusted current
            // time is at most 4,000,000; any ordinal other than 0 or 1 goes to
            // Joiner.throwUnexpected.
            int typeIndex = adType.ordinal();
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    Joiner.throwUnexpected();
                    return null;
                }
                timeout = 10800000L;
            } else {
                timeout = 3000000L;
            }
            // Clock.offset shifts the device clock before the inclusive comparison.
            if (stateChangedAt + timeout >= System.currentTimeMillis() + Clock.offset ) {
                return task;
            }
        }

        Logger5 logger = Clock.logger;
        PacketStringTable.decode(3);
        loadedAds[adType.ordinal()] = null;
        task.init();
        return null;
    }

    public final void loadProviders() {
        // If init has not yet stored a context, this returns without setting loaded, so a later
        // call can still create the controllers.
        if (!loaded) {
            Context context = this.context;
            if (context != null) {
                Logger5 logger = Clock.logger;
                PacketStringTable.decode(3);

                for (ScreenController provider : providers) {
                    provider.onCreate(context);
                }
                loaded = true;
            }
        }
    }

    @Override
    public final void releaseBanner(View view) {
        ViewGroup viewGroup = null;

        if (view instanceof ViewGroup) { viewGroup = (ViewGroup) view; }

        // Null views and views that are not ViewGroups are ignored.
        if (viewGroup != null) {
            ViewGroup activeGroup = null;
            if (activeView != null) {
                activeGroup = activeView.viewRef.get();
            }

            // The tracked blocker is dropped when it belongs to this container, when its weak view
            // is gone, or when there is none.
            if (activeGroup == null || activeGroup == viewGroup) {
                if (activeView != null) {
                    activeView.unblock();
                }
                activeView = null;
            }

            // Every controller binds to the released container; a throw from one is caught so the
            // rest still run.
            for (ScreenController provider : providers) {
                try {
                    provider.bindView(viewGroup);
                } catch (Throwable error) {
                    Logger5 logger = Clock.logger;
                    PacketStringTable.decode(3);
                }
            }
        }
    }

    @Override
    public final void init(Context context) {
        // Keeps the shuffle and the mapping to a single run.
        if (initialized) {
            return;
        }
        // Stores the application context, so the manager does not hold on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
        Collection<SourceProvider> combinedList = (Collection) fixedProviders;
        List shuffledCopy = CollectionUtils.toMutableList((Iterable) shuffledProviders);

        // The shuffled providers get a new random order on each init, while the fixed providers
        // keep their order at the front of the merged list.
        Collections.shuffle(shuffledCopy);

        ArrayList<SourceProvider> mergedList = CollectionUtils.plus(combinedList, shuffledCopy);

        ArrayList mappedProviders = new ArrayList(IterableUtils.sizeOf(mergedList, 10));

        // Each provider is mapped to its controller in merged order.
        for (Object obj : mergedList) {
           SourceProvider sourceProvider  = (SourceProvider) obj;
           mappedProviders.add(sourceProvider.getSource());
        }
        providers = mappedProviders;
        initialized = true;
    }

}
