/*
 * Shows a strip over the player for stepping through neighbouring channels of the current group,
 * and runs the stream change later through a PendingSwitch. findNeighbor picks a group with
 * currentGroup, reuses or rebuilds the cached QuickSwitchState through buildState, and returns the
 * next or previous visible channel with its index and the visible list. hide cancels any waiting
 * switch on the activity's UI handler and posts a HideRunnable to the main handler. The fields
 * selected, pendingSwitch and cachedState are shared with PendingSwitch, which clears or expires
 * them after it runs.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import unnamed.Pair3;

import unnamed.Logger5;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.List;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;

import unnamed.ActivityExitHelper;
import unnamed.AppState2;
import unnamed.AppState2;
import unnamed.Channel2;
import unnamed.ChannelCache;
import unnamed.ChannelGroup;
import unnamed.ChannelRepository;
import unnamed.Checks;
import unnamed.Clock;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DispatchingAction;
import unnamed.GroupType;
import unnamed.MenuEntry;
import unnamed.ObjectUtils;
import unnamed.PlayerState;
import unnamed.QuickSwitchUpdate;
import unnamed.CutoutModeReader;
import unnamed.Settings;
import unnamed.ChannelGroups;
import unnamed.SwitchedAction;
import unnamed.UiHandler;

public final class ChannelInfoQuickSwitchView extends FrameLayout {
    public static final int STABILITY = 0;
    public PlayerState playerState;
    /**
     * Channel the strip currently points at. findNeighbor steps from it and falls back to the
     * playing channel when it is null; PendingSwitch.run resets it.
     */
    public Channel2 selected;
    /**
     * Non-null while a switch is queued on the UI handler. isPending tests it, and both hide and
     * PendingSwitch.run set it back to null.
     */
    public PendingSwitch pendingSwitch;
    public long lastUpdateTime;
    public int lastIndex;
    /**
     * List reused by findNeighbor while its group equals the current group. It is rebuilt when the
     * repository version no longer matches.
     */
    public volatile QuickSwitchState cachedState;
    /**
     * Group whose background reload was last posted, so a stale cache for that group does not post
     * the reload again on every step.
     */
    public volatile ChannelGroup lastRequestedGroup;
    /** The strip's views, looked up on first use. */
    public final Logger5 views;
    /** When the strip was last shown (adjusted clock). */
    public long shownAt;
    /** Bumped each time the strip is filled, so a late programme fill of an older strip is dropped. */
    public int generation;

    /** The views of one neighbour slot of the strip. */
    public static final class Slot {
        public final View root;
        public final ChannelIconView logo;
        public final android.widget.TextView name;
        public final android.widget.TextView program;

        public Slot(View root) {
            this.root = root;
            this.logo = (ChannelIconView) root.findViewById(R.id.channel_info_qs__logo);
            this.name = (android.widget.TextView) root.findViewById(R.id.channel_info_qs__name);
            this.program = (android.widget.TextView) root.findViewById(R.id.channel_info_qs__program);
        }
    }

    /** The centre panel (the channel switched to) and the two neighbours on each side. */
    public static final class Views {
        public final Slot secondPrevious;
        public final Slot previous;
        public final View panel;
        public final ChannelIconView logo;
        public final android.widget.TextView name;
        public final android.widget.TextView program;
        public final Slot next;
        public final Slot secondNext;

        public Views(View root) {
            this.secondPrevious = new Slot(root.findViewById(R.id.channel_info_qs__prev2));
            this.previous = new Slot(root.findViewById(R.id.channel_info_qs__prev));
            Slot current = new Slot(root.findViewById(R.id.channel_info_qs__panel));
            this.panel = current.root;
            this.logo = current.logo;
            this.name = current.name;
            this.program = current.program;
            this.next = new Slot(root.findViewById(R.id.channel_info_qs__next));
            this.secondNext = new Slot(root.findViewById(R.id.channel_info_qs__next2));
        }
    }

    public ChannelInfoQuickSwitchView(Context context) {
        // Mask 6 marks both the attribute set and the style as defaulted, so the five-argument
        // constructor passes null and 0.
        this(context, null, 0, 6, null);
    }

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style, so the given attribute set is kept.
        this(context, attributeSet, 0, 4, null);
    }

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.views = new Logger5(() -> new Views(this));
        View.inflate(context, R.layout.channel_info_quickswitch, this);
        // With the transparent setting on, the background view gets colour 0, which is fully
        // transparent.
        if (Settings.transparentQuickSwitch.getBoolean(true)) {
            findViewById(R.id.channel_info_qs__bg).setBackgroundColor(0);
        }
    }

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 replaces the style with 0.
        // For example, mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Drops channels for which the repository's saver reports canResume and keeps the rest in
     * order as the visible list. Each visible channel is mapped to its first position in that
     * list, so a duplicate keeps its earlier index: [A, B, A, C] gives A→0, B→1, C→3. The
     * repository version is stored so that findNeighbor can tell when the snapshot is out of date.
     */
    public static QuickSwitchState buildState(ChannelGroup group, List channels) {
        int revision = AppState2.channelRepository.saver.version;
        ArrayList visible = new ArrayList<>();
        for (Object next : channels) {
            Channel2 channel = (Channel2) next;
            if (!AppState2.channelRepository.saver.canResume(channel)) {
                visible.add(next);
            }
        }
        HashMap indexByChannel = new HashMap<>(visible.size() * 2);
        int size = visible.size();
        int index = 0;
        int i = 0;
        while (i < size) {
            Object next = visible.get(i);
            i++;
            int nextIndex = index + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE into negative
            // values.
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            Channel2 channel = (Channel2) next;
            if (!indexByChannel.containsKey(channel)) {
                indexByChannel.put(channel, index);
            }
            index = nextIndex;
        }
        return new QuickSwitchState(group, revision, channels, visible, indexByChannel);
    }

    public final void hide(boolean hideView) {
        if (isPending()) {
            PendingSwitch pendingSwitch = this.pendingSwitch;
            if (pendingSwitch != null) {
                // Clearing active matters if the runnable has already left the queue: its run
                // method returns at once when active is false.
                pendingSwitch.active = false;
            }
            if (pendingSwitch != null) {
                ((UiHandler) this.playerState.activity.uiHandler.getValue()).removeCallbacks(pendingSwitch);
            }
            this.pendingSwitch = null;
        }
        if (hideView) {
            long delay = -1L;
            // HideRunnable hides the view only if this reference still resolves and the view is
            // attached to a window.
            WeakReference reference = new WeakReference<>(this);
            HideRunnable hideRunnable = new HideRunnable(reference, this);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(hideRunnable);
                return;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(hideRunnable, delay);
        }
    }

    /**
     * The favourites setting is read once and then served from ActivityExitHelper.cachedEnabled.
     * If either favourites or categories is enabled, the result is the ALL group. Otherwise the
     * group from the breadcrumb is used, except a Recent group. Failing that, FAVORITES is used
     * when the playing channel is a favourite and the sort flag is not negative. Failing that, the
     * result is the playing channel's own group, which may be null.
     */
    public final ChannelGroup currentGroup() {
        boolean favoritesEnabled;
        Boolean cached = ActivityExitHelper.cachedEnabled;
        if (cached != null) {
            favoritesEnabled = cached;
        } else {
            favoritesEnabled = Settings.favoritesEnabled.getBoolean(true);
            ActivityExitHelper.cachedEnabled = favoritesEnabled;
        }
        if (!favoritesEnabled && !Settings.useCategories.getBoolean(true)) {
            Bread bread = this.playerState.bread;
            if (bread != null) {
                ChannelGroup group = bread.lookup();
                if (group != null) {
                    if (group.type == GroupType.Recent) {
                        group = null;
                    }
                    if (group != null) {
                        return group;
                    }
                }
            }
            Channel2 currentChannel = this.playerState.channel;
            if (ChannelCache.anyFavorite(currentChannel) && (int) Settings.channelSortFlag.getLong(true) >= 0) {
                return (ChannelGroup) ChannelGroups.FAVORITES.getValue();
            }
            return currentChannel.group;
        }
        return (ChannelGroup) ChannelGroups.ALL.getValue();
    }

    /**
     * Returns null when there is no group or fewer than two channels are visible; otherwise
     * stepping wraps around at both ends of the visible list.
     */
    public final MenuEntry<Channel2, Integer, List<Channel2>> findNeighbor(boolean next) {
        ChannelGroup group = currentGroup();
        Pair3 found = null;
        if (group != null) {
            ChannelRepository channelRepository = AppState2.channelRepository;
            int revision = channelRepository.saver.version;
            QuickSwitchState state = this.cachedState;
            if (state != null) {
                if (!state.group.equals(group)) {
                    state = null;
                }
                if (state != null) {
                    // Reload the group in the background once the cached list has gone stale
                    if (state.expiresAt + (long) CutoutModeReader.scale(5, 1000.0) < System.currentTimeMillis() + Clock.offset
                            && !ObjectUtils.areEqual(this.lastRequestedGroup, group)) {
                        this.lastRequestedGroup = group;
                        Clock.post(new SwitchedAction(this, group, 2));
                    }
                    // Every use moves the expiry stamp forward, so the list only goes stale after
                    // a pause in switching.
                    state.expiresAt = System.currentTimeMillis() + Clock.offset;
                    if (state.version != revision) {
                        // On a version change the cached full list is filtered again through
                        // buildState without being fetched again, because the visibility filter
                        // may have changed.
                        state = buildState(group, state.channels);
                        this.cachedState = state;
                    }
                } else {
                    state = buildState(group, ChannelRepository.collectChannels(channelRepository, group, false, false, false, false, 62));
                    this.cachedState = state;
                }
            } else {
                state = buildState(group, ChannelRepository.collectChannels(channelRepository, group, false, false, false, false, 62));
                this.cachedState = state;
            }
            List<Channel2> channels = state.channels;
            ArrayList visible = state.visible;
            if (visible.size() >= 2) {
                Channel2 channel = this.selected;
                if (channel == null) {
                    channel = this.playerState.channel;
                }
                Integer index = (Integer) state.indexByChannel.get(channel);
                int current;
                if (index != null) {
                    current = index;
                } else {
                    current = -1;
                }
                int target = 0;
                if (next) {
                    // The channel is not in the visible list, for example because it was filtered
                    // out. The search then walks the full list starting after the playing channel
                    // and wraps around. Example: full list [A, B, C, D] with B playing and hidden
                    // gives visible A→0, C→1, D→2. The rotated list is [C, D, A], so C is chosen
                    // and target becomes 1.
                    if (current == -1) {
                        int indexOf = channels.indexOf(this.playerState.channel);
                        if (indexOf != -1) {
                            // Channels after the current one, then the ones before it
                            ArrayList list = CollectionUtils.plus((Collection) CollectionUtils.drop(channels, indexOf + 1),
                                    (Iterable) CollectionUtils.take(channels, indexOf));
                            int size = list.size();
                            int i = 0;
                            while (i < size) {
                                Object item = list.get(i);
                                i++;
                                Channel2 candidateChannel = (Channel2) item;
                                Integer candidateIndex = (Integer) state.indexByChannel.get(candidateChannel);
                                Integer position = candidateIndex != null ? candidateIndex.intValue() : -1;
                                Pair3 candidate = new Pair3(candidateChannel, position);
                                if (position.intValue() != -1) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                target = ((Number) found.second).intValue();
                            }
                        }
                    } else {
                        // Past the end, target stays 0, so the strip wraps to the first channel.
                        // With 3 visible and current 2, the next index 3 fails the test and 0 is
                        // returned.
                        current++;
                        if (current < visible.size()) {
                            target = current;
                        }
                    }
                } else if (current == -1) {
                    int indexOf = channels.indexOf(this.playerState.channel);
                    if (indexOf != -1) {
                        ArrayList list = CollectionUtils.plus((Collection) CollectionUtils.drop(channels, indexOf + 1),
                                (Iterable) CollectionUtils.take(channels, indexOf));
                        // The same rotated list is walked from its end, so the result is the
                        // nearest visible channel before the playing one. With [C, D, A] this
                        // picks A, at index 0.
                        ListIterator listIterator = list.listIterator(list.size());
                        while (true) {
                            if (listIterator.hasPrevious()) {
                                Channel2 candidateChannel = (Channel2) listIterator.previous();
                                Integer candidateIndex = (Integer) state.indexByChannel.get(candidateChannel);
                                Integer position = candidateIndex != null ? candidateIndex.intValue() : -1;
                                Pair3 candidate = new Pair3(candidateChannel, position);
                                if (position.intValue() == -1) {
                                    continue;
                                }
                                found = candidate;
                            }
                            if (found != null) {
                                target = ((Number) found.second).intValue();
                            }
                            break;
                        }
                    }
                } else {
                    // Stepping back from index 0 wraps to the last visible channel.
                    target = current - 1;
                    if (target < 0) {
                        target = visible.size() - 1;
                    }
                }
                // The entry holds the chosen channel, its visible index and the visible list, from
                // which the caller can fill the neighbour slots.
                return new MenuEntry(visible.get(target), target, visible);
            }
        }
        return null;
    }

    public final boolean isPending() {
        return this.pendingSwitch != null;
    }

    /**
     * Posts the update through Clock, passing the direction. The strip is refreshed when it runs,
     * not within this call.
     */
    public final void scheduleUpdate(boolean next) {
        Clock.post(new QuickSwitchUpdate(this, next));
    }
}
