/*
 * Live channel screen that builds or updates a Holder2 presenter on each resume; the presenter
 * shows a channel group, a channel and an item to focus. When the view is destroyed, the
 * presenter's group, channel and current row value go into savedState and the presenter is
 * dropped, so the next resume rebuilds it from that state. A first resume with no state picks its
 * start from channelProvider, then the launching intent's "bread" extra, then the setting "126",
 * then the latest cached record. A resume that finds a presenter still alive moves it to the
 * channel, group or archive program of the latest record instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class LiveFragment extends BaseFragment {
    /**
     * Filled in onCreateView from R.id.list_holder and given to each new presenter.
     */
    public ListWDesc listHolder;
    /**
     * Null from onDestroyView until the next onResume; onResume uses this to choose between
     * rebuilding and updating.
     */
    public Holder2 presenter;
    /**
     * When set, it takes priority over the intent, the settings and the cache for the first group
     * and channel.
     */
    public Function0<? extends Pair3<? extends ChannelGroup, Channel2>> channelProvider;
    /**
     * Written in onDestroyView and used up by the next onResume.
     */
    public MenuEntry<? extends ChannelGroup, Channel2, ? extends Object> savedState;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listHolder = (ListWDesc) view.findViewById(studio.daldefen.ottnavigator.R.id.list_holder);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Holder2 holder = this.presenter;
        if (holder != null) {
            Pair3 pair = holder.pair;
            // Keeps the group, the channel and the rows' current value, so a rebuilt list can
            // return to the same spot.
            this.savedState = new MenuEntry(pair.first, pair.second, holder.rows.currentValue());
        }
        this.presenter = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MenuEntry<? extends ChannelGroup, Channel2, ? extends Object> entry = this.savedState;
        MediaTrack2 track = null;
        // Cleared at once, so the saved state serves a single resume only.
        this.savedState = null;
        Holder2 holder = this.presenter;
        // Rebuilding after onDestroyView: the saved entry wins over every other source.
        if (holder == null && entry != null) {
            this.presenter = createPresenter(null, entry);
            return;
        }
        if (holder == null) {
            Function0 provider = this.channelProvider;
            Pair3 pair;
            if (provider != null) {
                pair = (Pair3) provider.invoke();
            } else {
                Activity activity = getActivity();
                Intent intent;
                Bread bread;
                // The "bread" extra names a group by its first value and a channel by its second;
                // the pair is used only if both resolve.
                if (activity != null && (intent = activity.getIntent()) != null) {
                    bread = (Bread) intent.getParcelableExtra("bread");
                } else {
                    bread = null;
                }
                if (bread != null) {
                    ChannelGroup group = ChannelRepository.findGroup(AppState2.repository, null, bread.first, 0);
                    Channel2 channel = ChannelRepository.getChannel(AppState2.repository, bread.second);
                    if (group != null && channel != null) {
                        pair = new Pair3(group, channel);
                        this.presenter = createPresenter(pair, null);
                        return;
                    }
                }
                ChannelGroup savedGroup;
                // Next, a non-empty setting "126" that resolves to a group opens that group with
                // no channel selected.
                if (StringUtils2.nullIfEmpty(AppSettings.getStringPref(AppState2.settings, "126")) != null
                        && (savedGroup = ChannelRepository.findGroup(AppState2.repository, null, AppSettings.getString("126"), 1)) != null) {
                    pair = new Pair3(savedGroup, null);
                } else {
                    CacheRecord record = MediaIndexCache.pendingEvent;
                    if (record != null) {
                        // A pending MediaIndexCache event counts only while
                        // PinManager.isUnlocked(1) holds; otherwise the current AppCache record is
                        // used.
                        if (!PinManager.isUnlocked(1)) {
                            record = null;
                        }
                        if (record == null) {
                            record = AppCache.current.get();
                        }
                    } else {
                        record = AppCache.current.get();
                    }
                    ChannelRepository repository = AppState2.repository;
                    Map<String, String> params;
                    String channelKey;
                    if (record != null && (params = record.params) != null) {
                        channelKey = params.get("channel");
                    } else {
                        channelKey = null;
                    }
                    Channel2 channel = ChannelRepository.getChannel(repository, channelKey);
                    Map<String, String> params2;
                    String categoryKey;
                    if (record != null && (params2 = record.params) != null) {
                        categoryKey = params2.get("category");
                    } else {
                        categoryKey = null;
                    }
                    // The record's category decides the group; without one, the channel's own
                    // group is used.
                    ChannelGroup group = ChannelRepository.findGroup(repository, categoryKey, null, 2);
                    if (group == null) {
                        if (channel != null) {
                            group = channel.group;
                        } else {
                            group = null;
                        }
                    }
                    // The cached channel opens only when lastPlayedChannel is not negative and
                    // both group and channel were found; otherwise pair is null and the presenter
                    // starts with nothing selected.
                    pair = (int) Settings2.lastPlayedChannel.getValue(true) < 0 || group == null || channel == null
                            ? null
                            : new Pair3(group, channel);
                }
            }
            this.presenter = createPresenter(pair, null);
            return;
        }
        // The presenter survived, so it is steered to the latest record rather than rebuilt.
        CacheRecord record = MediaIndexCache.pendingEvent;
        if (record != null) {
            if (!PinManager.isUnlocked(1)) {
                record = null;
            }
            if (record == null) {
                record = AppCache.current.get();
            }
        } else {
            record = AppCache.current.get();
        }
        ChannelRepository repository = AppState2.repository;
        Map<String, String> params;
        String channelKey;
        if (record != null && (params = record.params) != null) {
            channelKey = params.get("channel");
        } else {
            channelKey = null;
        }
        Channel2 channel = ChannelRepository.getChannel(repository, channelKey);
        Map<String, String> params2;
        String categoryKey;
        if (record != null && (params2 = record.params) != null) {
            categoryKey = params2.get("category");
        } else {
            categoryKey = null;
        }
        ChannelGroup group = ChannelRepository.findGroup(repository, categoryKey, null, 2);
        if (group == null) {
            if (channel != null) {
                group = channel.group;
            } else {
                group = null;
            }
        }
        Map<String, String> params3;
        String type;
        if (record != null && (params3 = record.params) != null) {
            type = params3.get("type");
        } else {
            type = null;
        }
        EpgProgram catchup;
        // Only "archive" records give a program to open as catch-up; a match means type came from
        // record, so record is non-null here.
        if (ObjectUtils.equalsSafe(type, "archive")) {
            catchup = record.program;
        } else {
            catchup = null;
        }
        Holder2 current = this.presenter;
        if (current != null) {
            current.pendingChannel = null;
            // A missing group keeps the presenter's current group.
            ChannelGroup targetGroup = group == null ? (ChannelGroup) current.pair.first : group;
            // For catch-up the record's channel is kept and the program is the target. A found
            // channel alone becomes the target with a null channel; with neither, the current
            // channel stays. For example, a plain record for channel X gives X's group, a null
            // channel and target X.
            Channel2 targetChannel = catchup != null ? channel : channel != null ? null : (Channel2) current.pair.second;
            Object target;
            if (catchup != null) {
                track = new MediaTrack2(catchup, false);
                target = track;
            } else if (channel != null) {
                target = channel;
            } else {
                target = track;
            }
            Holder2.update(current, targetGroup, targetChannel, target, new ActionHandler2(12, current), 0);
        }
    }

    @Override
    public final String getLogTag() {
        return "live";
    }

    @Override
    public final int getLayoutResId() {
        FragmentActivity activity = getActivity();
        if (UiHelper.isCompactLayout(activity)) {
            // Compact screens get the vertical layout.
            return studio.daldefen.ottnavigator.R.layout.live_screen_vert;
        }
        return studio.daldefen.ottnavigator.R.layout.live_screen;
    }

    @Override
    public final boolean usesBackStack() {
        // Returns true only when a presenter exists off the TV form and its goBack(true) handled
        // the press.
        Holder2 holder;
        // Off the TV form, back first returns from a group's channels to the groups.
        return !DeviceProfiles.resolveMode().isTv && (holder = this.presenter) != null && holder.goBack(true);
    }

    public final Holder2 createPresenter(Pair3<? extends ChannelGroup, Channel2> pair, MenuEntry<? extends ChannelGroup, Channel2, ? extends Object> entry) {
        FragmentActivity activity = requireActivity();
        ListWDesc listWDesc = this.listHolder;
        if (listWDesc == null) {
            listWDesc = null;
        }
        ChannelGroup group;
        // The group comes from the saved entry first, then from pair.
        if (entry == null || (group = entry.first) == null) {
            if (pair != null) {
                group = pair.first;
            } else {
                group = null;
            }
        }
        // Only a saved entry supplies the channel; from pair, the channel becomes the focus target
        // instead.
        Channel2 channel = entry != null ? entry.second : null;
        Object target;
        // The focus target is the entry's row value, else its channel, else its group, else pair's
        // channel. For example, an entry with no row value and channel C focuses C.
        if (entry != null) {
            target = entry.third;
            if (target == null) {
                target = entry.second;
                if (target == null) {
                    target = entry.first;
                }
            }
            if (target == null) {
                target = pair != null ? pair.second : null;
            }
        } else {
            target = pair != null ? pair.second : null;
        }
        return new Holder2(activity, listWDesc, false, group, channel, target, new CombinedAction(this, activity, 1), new PlayerActionHandler(activity), null, false);
    }
}
