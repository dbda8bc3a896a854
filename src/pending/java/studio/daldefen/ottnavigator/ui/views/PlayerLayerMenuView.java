/*
 * Builds the overlay menu shown over the player. show() fills a grid with actions picked by
 * playback type, feature flags and channel state, and onItemClick sends the tapped entry's tag to
 * the hosting activity's player, layers and play calls. The playback-parameters popup opens
 * further popups for aspect ratio, speed, decoder, audio track, picture-in-picture, favourites and
 * channel groups, and each one writes back to the player or to per-channel preferences.
 * setPlayback must run before show, onTick or any popup, because they all read the shared
 * PlaybackContext. hide() empties the adapter so the next show() rebuilds the list without
 * duplicates.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.annotation.TargetApi;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.config.FeatureFlags;
import studio.daldefen.ottnavigator.config.SpeedOptions;
import studio.daldefen.ottnavigator.player.Analytics;
import studio.daldefen.ottnavigator.player.PlayerFactory;
import studio.daldefen.ottnavigator.player.PlaybackHelper;
import studio.daldefen.ottnavigator.player.hardware.HardwarePlayer;
import studio.daldefen.ottnavigator.player.ffmpeg.FfmpegPlayer;
import studio.daldefen.ottnavigator.player.vlc.VlcPlayer;
import studio.daldefen.ottnavigator.data.Preferences;
import studio.daldefen.ottnavigator.domain.ArchiveSource;
import studio.daldefen.ottnavigator.domain.ChannelInfo;
import studio.daldefen.ottnavigator.domain.ProgramInfo;
import studio.daldefen.ottnavigator.ui.ItemListAdapter;
import studio.daldefen.ottnavigator.ui.playback.PlaybackContext;
import studio.daldefen.ottnavigator.ui.widget.OptionsMenu;
import studio.daldefen.ottnavigator.utils.ChannelActions;
import studio.daldefen.ottnavigator.utils.FormatUtils;
import studio.daldefen.ottnavigator.utils.TimeUtils;

public class PlayerLayerMenuView extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * Shared state for the current session: type (0 is live, 1 is archive, as used throughout),
     * channel, source, previous channel and the hosting activity. It is null until setPlayback is
     * called.
     */
    private PlaybackContext playback;

    private GridView menuGrid;
    /**
     * Created lazily on the first show() and kept afterwards. Its contents are rebuilt on every
     * show() and cleared on every hide().
     */
    private MenuAdapter adapter;
    private AdView adView;

    /**
     * Set on each show(). onTick uses it to decide when to reopen the menu during a pause. It
     * starts at 0, so the first paused tick already counts as overdue.
     */
    private long lastShownTime;

    public PlayerLayerMenuView(Context context) {
        super(context);
        initViews();
    }

    public PlayerLayerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerLayerMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public PlayerLayerMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the grid layout into this frame and places a banner view, created in code, inside
     * the banner container. The banner starts hidden and only show() can make it visible.
     */
    private void initViews() {
        inflate(getContext(), R.layout.player_layer_menu_view, this);
        menuGrid = findViewById(R.id.player_layer_menu_grid);

        FrameLayout bannerView = findViewById(R.id.player_menu_banner);

        adView = new AdView(getContext());
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setVisibility(GONE);
        bannerView.addView(adView);
    }

    public void setPlayback(PlaybackContext playback) {
        this.playback = playback;
    }

    /**
     * Visibility of the grid is the menu's whole open/closed state, as isShowing reads it.
     * Clearing the adapter here is what stops items from stacking up, since show() adds entries
     * without removing old ones.
     */
    public void hide() {
        menuGrid.setVisibility(View.GONE);

        adView.c();
        adView.setVisibility(GONE);

        if (adapter != null) {
            adapter.clear();
        }
    }

    public boolean isShowing() {
        return (menuGrid.getVisibility() == View.VISIBLE);
    }

    /**
     * Acts as a toggle: calling it while the menu is open closes it instead. Otherwise it hides
     * the channel and details layers so only one overlay is visible, then adds entries in display
     * order.
     */
    public void show() {
        if (isShowing()) {
            hide();
            return;
        }
        Analytics.logEvent(null, "player", "menu");
        lastShownTime = System.currentTimeMillis();

        boolean dummyMode = FeatureFlags.DummyMode.isEnabled();
        boolean isArchive = (playback.type == 1);

        playback.activity.channelLayer.hide();
        playback.activity.detailsLayer.hide();

        if (adapter == null) {
            adapter = new MenuAdapter(getContext());
            menuGrid.setAdapter(adapter);
            menuGrid.setOnItemClickListener(this);
        }

        adapter.add(MenuAdapter.ITEM_SEL_CHANNEL);
        // In dummy mode the pause entry is kept only for archive playback, and every entry after
        // the details one is left out.
        if (!dummyMode || isArchive) {
            adapter.add(MenuAdapter.ITEM_PAUSE);
        }
        adapter.add(MenuAdapter.ITEM_SHOW_DETAILS);
        if (!dummyMode) {
            adapter.add(MenuAdapter.ITEM_SHOW_PARAMETERS);
        }
        if (!dummyMode && playback.isTimeshiftAvailable(playback.channel)) {
            adapter.add(MenuAdapter.ITEM_TIMESHIFT);
        }
        // The last-channel entry appears only when a previous channel exists and differs from the
        // current one. This keeps the switch from landing on the same channel.
        if (!dummyMode && (playback.previousChannel != null) && !playback.previousChannel.equals(playback.channel)) {
            adapter.add(MenuAdapter.ITEM_LAST_CHANNEL);
        }
        if (!dummyMode && (playback.type == 1)) {
            adapter.add(MenuAdapter.ITEM_2LIVE);
        }

        menuGrid.setVisibility(View.VISIBLE);
        menuGrid.requestFocus();
        // Focus starts on the pause entry, so a single confirm toggles pause.
        menuGrid.setSelection(adapter.getPosition(MenuAdapter.ITEM_PAUSE));

        // The banner is requested only outside archive playback. If the request throws
        // IllegalStateException, the exception is swallowed and the banner stays hidden.
        if (MainApplication.getAds().shouldShow()) {
            if (playback.type != 1) {
                try {
                    adView.a(MainApplication.getAds().buildRequest());
                    adView.setVisibility(VISIBLE);
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    /**
     * Runs its check only on even frame numbers, which halves the work per tick.
     */
    public void onTick(long frame) {
        if ((frame % 2) != 0) {
            return;
        }

        // Bring the menu back while playback stays paused and it was last shown over 30 seconds ago
        boolean pausedStream = playback.activity.player.getState() == 2
                && playback.activity.player.isPaused()
                && playback.activity.canShowMenu();
        // Example: paused in player state 2, menu closed, last shown at t=0 and now t=31000 ms.
        // 31000 > 30000, so show() runs and resets lastShownTime. The menu can therefore reappear
        // at most once every 30 seconds while the pause lasts.
        long pausedInterval = System.currentTimeMillis() - lastShownTime;
        if (pausedStream && !isShowing() && (pausedInterval > TimeUtils.secondsToMillis(30.0))) {
            show();
        }
    }

    /**
     * The popup content depends on state read at open time: the current zoom mode for the channel,
     * playback type, PiP visibility, audio track count, favourite status and API level. Each item
     * either opens a sub-menu or acts directly.
     */
    public void showPropertiesMenu() {
        Analytics.logEvent(null, "player", "properties");

        OptionsMenu popup = new OptionsMenu(R.string.player_menu_playback_parameters_title);

        int zoomMode = Preferences.instance.getChannelSettings().getZoomMode(playback.channel.getId());
        popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_aspect_ratio_title)
                .setDetails(FormatUtils.getZoomModeTitle(zoomMode))
                .setAction(this::showZoomMenu));

        // Speed is offered only for archive playback.
        if (playback.type == 1) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_playback_parameters_speed)
                    .setValue(Double.toString(playback.activity.player.getSpeed())).closeOnClick()
                    .setAction(this::showSpeedMenu));
        }

        // In-app PiP is offered for live playback, or whenever the PiP view is already showing so
        // it can be stopped. Swapping needs both live playback and an active PiP view.
        boolean pipActive = (playback.activity.pipView.getVisibility() == View.VISIBLE);

        if (playback.type == 0 || pipActive) {
            if (pipActive) {
                popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_pip_on_details)
                        .setDetails(R.string.player_menu_pip_title).closeOnClick()
                        .setAction(this::stopPip));
            } else {
                popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_pip_off_details)
                        .setDetails(R.string.player_menu_pip_title).closeOnClick()
                        .setAction(this::startPip));
            }
        }
        if (playback.type == 0 && pipActive) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_pip_swap_details)
                    .setDetails(R.string.player_menu_pip_title).closeOnClick()
                    .setAction(this::swapPip));
        }

        popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.play_switch_codec)
                .setDetails(R.string.play_switch_codec_details)
                .setAction(this::showCodecMenu));
        // Track selection only makes sense when there are at least two tracks to choose from.
        if (playback.activity.player.getAudioTracks().size() > 1) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_play_param_sel_audio_track)
                    .setDetails(R.string.player_menu_play_param_sel_audio_track_desc)
                    .setAction(this::showAudioTrackMenu));
        }
        if (Preferences.instance.getFavorites().isFavorite(playback.channel.getId())) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_favorite_off_title)
                    .setDetails(R.string.player_menu_favorite_off_details)
                    .setAction(this::unmarkFavorite));
        } else {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.player_menu_favorite_on_title)
                    .setDetails(R.string.player_menu_favorite_on_details)
                    .setAction(this::markFavorite));
        }

        popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.wifi_display)
                .setDetails(R.string.wifi_display_desc).closeOnClick()
                .setAction(this::showWifiDisplay));

        // PictureInPictureParams exists only from API 26, so enterPipMode must stay behind this
        // check.
        if (Build.VERSION.SDK_INT >= 26) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.cfg_play_action_sys_pip)
                    .setDetails(R.string.player_menu_pip_title)
                    .setAction(this::enterPipMode));
        }

        popup.show(playback.activity);
    }

    /**
     * speeds and speedLabels are read at the same index, so speedLabels needs at least as many
     * entries as speeds. The lambda captures the per-iteration value, so each button applies its
     * own speed.
     */
    private void showSpeedMenu() {
        Analytics.logEvent(null, "player", "speed");

        OptionsMenu popup = new OptionsMenu(R.string.player_menu_playback_parameters_speed).setColumns(4);
        for (int i = 0; i < SpeedOptions.speeds.length; i++) {
            double value = SpeedOptions.speeds[i];
            popup.addItem(new OptionsMenu.OptionsMenuItem(SpeedOptions.speedLabels[i])
                    .setAction(() -> applySpeed(value)));
        }

        popup.show(playback.activity);
    }

    /**
     * Lists zoom modes 1 to 4 and checks the one the player currently uses. The selected id goes
     * straight to applyZoom as the mode.
     */
    public void showZoomMenu() {
        Analytics.logEvent(null, "player", "zoom");

        OptionsMenu popup = new OptionsMenu(R.string.player_menu_aspect_ratio_title);
        for (int i = 1; i <= 4; i++) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(i, FormatUtils.getZoomModeTitle(i))
                    .setChecked(playback.activity.player.getZoomMode() == i));
        }
        popup.setOnSelectListener(PlayerLayerMenuView.this::applyZoom);

        popup.show(playback.activity);
    }

    /**
     * Item ids 1, 2 and 3 are the decoder indices passed to switchCodec and PlayerFactory. The
     * checkmark comes from the runtime class of the current player rather than from preferences.
     * The external-player item has no id and uses its own action instead.
     */
    public void showCodecMenu() {
        Analytics.logEvent(null, "player", "codecs");

        OptionsMenu popup = new OptionsMenu(R.string.play_switch_codec).setColumns(1);
        popup.addItem(new OptionsMenu.OptionsMenuItem(1, R.string.play_switch_codec_hard)
                .setChecked(playback.activity.player instanceof HardwarePlayer));
        popup.addItem(new OptionsMenu.OptionsMenuItem(2, R.string.play_switch_codec_ffmpeg)
                .setChecked(playback.activity.player instanceof FfmpegPlayer));
        popup.addItem(new OptionsMenu.OptionsMenuItem(3, R.string.play_switch_codec_vlc)
                .setChecked(playback.activity.player instanceof VlcPlayer));
        popup.addItem(new OptionsMenu.OptionsMenuItem(R.string.play_switch_codec_ext)
                .setAction(this::openInExternalPlayer));
        popup.setOnSelectListener(PlayerLayerMenuView.this::switchCodec);

        popup.show(playback.activity);
    }

    /**
     * Each track's id becomes the item id, so the select listener receives the track id directly
     * rather than a list position.
     */
    public void showAudioTrackMenu() {
        Analytics.logEvent(null, "player", "audiotrack");

        OptionsMenu popup = new OptionsMenu(R.string.player_menu_play_param_sel_audio_track)
                .setColumns(1);
        for (PlayerFactory.AudioTrackInfo info : playback.activity.player.getAudioTracks()) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(info.id, info.name));
        }
        popup.setOnSelectListener(PlayerLayerMenuView.this::selectAudioTrack);

        popup.show(playback.activity);
    }

    private void applySpeed(double speed) {
        playback.activity.player.setSpeed(speed);
    }

    /**
     * Saves the mode per channel so it persists, applies it to the live player, then reopens the
     * menu so the checkmark moves to the new choice.
     */
    private void applyZoom(DialogInterface popup, int zoomMode) {
        Preferences.instance.getChannelSettings().setZoomMode(playback.channel.getId(), zoomMode);
        playback.activity.player.setZoomMode(zoomMode);
        showZoomMenu();
    }

    /**
     * The choice is saved per channel before the player is replaced. The factory receives the old
     * player, and the new one must be started explicitly because nothing else starts it.
     */
    private void switchCodec(DialogInterface popup, int index) {
        Preferences.instance.getChannelSettings().setPlayerType(playback.channel.getId(), Integer.valueOf(index));
        playback.activity.player = PlayerFactory.create(index, playback, playback.activity.player);
        playback.activity.player.start();
    }

    /**
     * Hands the same type, channel and source to an outside app, then finishes this activity so
     * the two do not play at once.
     */
    private void openInExternalPlayer() {
        PlaybackContext.openInExternalPlayer(playback.activity, playback.type, playback.channel, playback.source);
        playback.activity.finish();
    }

    private void selectAudioTrack(DialogInterface popup, int track) {
        playback.activity.player.selectAudioTrack(track);
        showAudioTrackMenu();
    }

    /**
     * Sets an aspect ratio only when both video dimensions are positive. For example, 1920x1080
     * yields Rational(1920, 1080), while 0x0 leaves the builder without a ratio.
     */
    private void enterPipMode() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        if (playback.activity.player.videoWidth > 0 && playback.activity.player.videoHeight > 0) {
            builder.setAspectRatio(new Rational(playback.activity.player.videoWidth, playback.activity.player.videoHeight));
        }
        playback.activity.enterPictureInPictureMode(builder.build());
    }

    private void startPip() {
        playback.activity.pipView.start(playback.channel);
    }

    private void stopPip() {
        playback.activity.pipView.stop();
    }

    private void swapPip() {
        playback.activity.pipView.swap();
    }

    /**
     * loadGroups receives showPlaylistItems as the callback that gets the available groups.
     */
    private void showWifiDisplay() {
        ChannelActions.instance.loadGroups(this::showPlaylistItems);
    }

    private void showPlaylistItems(List<ChannelActions.ChannelGroup> groups) {
        OptionsMenu popup = new OptionsMenu(R.string.wifi_display).setColumns(1);
        for (ChannelActions.ChannelGroup group : groups) {
            popup.addItem(new OptionsMenu.OptionsMenuItem(group.getTarget().getName(), () -> bindChannelGroup(group)));
        }
        popup.show(playback.activity);
    }

    /**
     * Starts the chosen group with the stream URL and the channel name as key. Live playback uses
     * the live stream. Any other type asks PlaybackHelper for the archive stream of the current
     * source, with 0 as the third argument.
     */
    private void bindChannelGroup(ChannelActions.ChannelGroup group) {
        String extKey = playback.channel.getName();
        group.start(playback.type == 0
                ? PlaybackContext.getLiveStream(playback.channel)
                : PlaybackHelper.getInstance().getArchiveStream(playback.channel, playback.source, 0),
                extKey);
    }

    private void markFavorite() {
        Preferences.instance.getFavorites().setFavorite(playback.channel.getId(), true);
    }

    private void unmarkFavorite() {
        Preferences.instance.getFavorites().setFavorite(playback.channel.getId(), false);
    }

    /**
     * Rows that are null or marked INVISIBLE by the adapter's default branch are ignored. The
     * action comes from the tag the adapter stored, not from the click position, so it does not
     * matter which entries were added.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if ((view == null) || (view.getVisibility() == View.INVISIBLE)) {
            return;
        }
        Integer tag = (Integer) view.getTag(R.id.tag_object);
        if (tag == null) {
            return;
        }
        switch (tag) {
            case MenuAdapter.ITEM_SEL_CHANNEL:
                playback.activity.channelLayer.show();
                hide();
                break;
            case MenuAdapter.ITEM_PAUSE:
                // Resuming closes the menu. Pausing keeps it open and redraws the rows, so the
                // pause entry switches to its resume text. pausedByUser records that the user made
                // the choice.
                if (playback.activity.player.isPaused()) {
                    playback.activity.pausedByUser = false;
                    playback.activity.player.resume();
                    hide();
                } else {
                    playback.activity.pausedByUser = true;
                    playback.activity.player.pause();
                    menuGrid.invalidateViews();
                }
                break;
            case MenuAdapter.ITEM_SHOW_DETAILS:
                playback.activity.detailsLayer.show(playback.channel, playback.source);
                hide();
                break;
            // The grid is hidden before the popup opens, so focus goes to the popup.
            case MenuAdapter.ITEM_SHOW_PARAMETERS:
                hide();
                showPropertiesMenu();
                break;
            case MenuAdapter.ITEM_TIMESHIFT:
                // From live playback, the current program becomes an ArchiveSource played as type
                // 1. If there is no current program nothing plays, but the menu still closes. From
                // archive playback, the same channel and source are played as type 0.
                if (playback.type == 0) {
                    ProgramInfo program = playback.getCurrentProgram();
                    if (program != null) {
                        Analytics.logTimeshift(playback.channel.getName());
                        ArchiveSource source = new ArchiveSource(program);
                        playback.activity.play(1, source, playback.channel, null, 1);
                    }
                } else {
                    playback.activity.play(0, playback.source, playback.channel, null, 0);
                }
                hide();
                break;
            case MenuAdapter.ITEM_LAST_CHANNEL:
                ChannelActions.switchToPreviousChannel(playback);
                hide();
                break;
            case MenuAdapter.ITEM_2LIVE:
                if (playback.type == 1) {
                    playback.activity.play(0, null, playback.channel, null, 0);
                }
                hide();
                break;
        }
    }

    /**
     * Items are the integer ids below rather than positions. The order on screen is the order
     * show() added them, and the missing values 4, 5, 7 and 8 never appear.
     */
    private class MenuAdapter extends ItemListAdapter {

        private static final int ITEM_SEL_CHANNEL = 0;
        private static final int ITEM_PAUSE = 1;
        private static final int ITEM_SHOW_DETAILS = 2;
        private static final int ITEM_SHOW_PARAMETERS = 3;
        private static final int ITEM_TIMESHIFT = 6;
        private static final int ITEM_LAST_CHANNEL = 9;
        private static final int ITEM_2LIVE = 10;

        private MenuAdapter(Context context) {
            super(context);
        }

        /**
         * Rows are recycled. A new row gets a holder stored under tag_holder, and a reused row
         * gets its holder back from that tag. The item id is stored under tag_object for
         * onItemClick.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MenuItemHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.player_menu_item, viewGroup, false);

                // With transparent windows enabled, each new row gets the glass background
                // selector. Reused rows already carry it.
                if (FeatureFlags.TransparentWindows.isEnabled()) {
                    View menuItemHolder = view.findViewById(R.id.menu_item_holder);
                    menuItemHolder.setBackgroundResource(R.drawable.item_bg_selector_glass);
                }

                holder = new MenuItemHolder(view);
                view.setTag(R.id.tag_holder, holder);
            } else {
                holder = (MenuItemHolder) view.getTag(R.id.tag_holder);
            }

            Integer item = (Integer) getItem(i);
            if (item == null) {
                return view;
            }
            view.setTag(R.id.tag_object, item);

            // Visibility and strike-through are reset on every bind. A recycled row may still be
            // invisible from the default branch, or struck through from a last-channel row.
            view.setVisibility(View.VISIBLE);
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            switch (item) {
                case ITEM_SEL_CHANNEL:
                    holder.titleView.setText((playback.type == 0)
                            ? R.string.player_menu_select_channel_title
                            : R.string.player_menu_select_archive_title);
                    holder.detailsView.setVisibility(View.GONE);
                    break;
                case ITEM_PAUSE:
                    // Both texts follow the player's current pause state, so invalidateViews in
                    // onItemClick is enough to flip them.
                    holder.titleView.setText(!playback.activity.player.isPaused()
                            ? R.string.player_menu_set_pause_on_title
                            : R.string.player_menu_set_pause_off_title);
                    holder.detailsView.setVisibility(View.VISIBLE);
                    holder.detailsView.setText(!playback.activity.player.isPaused()
                            ? R.string.player_menu_set_pause_on_details
                            : R.string.player_menu_set_pause_off_details);
                    break;
                case ITEM_SHOW_DETAILS:
                    holder.titleView.setText(R.string.player_menu_show_timetable_title);
                    holder.detailsView.setVisibility(View.GONE);
                    break;
                case ITEM_SHOW_PARAMETERS:
                    holder.titleView.setText(R.string.player_menu_playback_parameters_title);
                    holder.detailsView.setVisibility(View.GONE);
                    break;
                case ITEM_TIMESHIFT:
                    holder.titleView.setText(R.string.player_menu_timeshift);
                    holder.detailsView.setVisibility(View.VISIBLE);
                    if (playback.type == 0) {
                        holder.detailsView.setText(R.string.player_menu_timeshift_on_details);
                    } else {
                        holder.detailsView.setText(R.string.player_menu_timeshift_off_details);
                    }
                    break;
                case ITEM_LAST_CHANNEL:
                    // For non-premium users the entry is still shown and clickable, but its title
                    // is struck through.
                    if (!App.instance.isPremium()) {
                        holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    holder.titleView.setText(R.string.player_menu_last_channel);
                    holder.detailsView.setVisibility(View.VISIBLE);
                    ChannelInfo oldChannelInfo = playback.previousChannel;
                    holder.detailsView.setText(oldChannelInfo == null ? "" : oldChannelInfo.getName());
                    break;
                case ITEM_2LIVE:
                    holder.titleView.setText(R.string.player_menu_2live);
                    holder.detailsView.setVisibility(View.VISIBLE);
                    holder.detailsView.setText(playback.channel.getName());
                    break;
                // An unknown id gives an invisible row, and onItemClick skips invisible rows.
                default:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }

            return view;
        }

    }

    /**
     * Caches both text views per row, so findViewById runs only when a row is first inflated.
     */
    private static class MenuItemHolder {

        private TextView titleView;
        private TextView detailsView;

        MenuItemHolder(View row) {
            this.titleView = row.findViewById(R.id.menu_item_title);
            this.detailsView = row.findViewById(R.id.menu_item_details);
        }
    }

}
