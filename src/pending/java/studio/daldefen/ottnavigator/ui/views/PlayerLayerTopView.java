/*
 * Inflates the player's top overlay and fills it with a clock, an optional stream quality label,
 * the channel icon and a title block built from the channel name and an episode. Each constructor
 * inflates the layout and caches the child views. bind stores the activity, mode, channel and
 * episode, then calls refresh, which reads that stored state. So refresh needs bind to have run
 * first: outside dummy mode it dereferences the activity. refresh is public and can be called
 * again to update the clock and text.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.settings.AppSettings;
import studio.daldefen.ottnavigator.content.ContentHub;
import studio.daldefen.ottnavigator.domain.Channel;
import studio.daldefen.ottnavigator.domain.Episode;
import studio.daldefen.ottnavigator.utils.StringUtils;
import studio.daldefen.ottnavigator.utils.TimeFormat;
import studio.daldefen.ottnavigator.utils.ListViewUtils;
import studio.daldefen.ottnavigator.utils.StreamInfo;

public class PlayerLayerTopView extends FrameLayout {

    private TextView titleView, currentTimeView;
    private ChannelIconView channelIconView;
    private TextView streamQualityView;

    private PlayerActivity activity;

    private boolean dummyMode;
    private int mode;
    private Episode episode;
    private Channel channel;

    public PlayerLayerTopView(Context context) {
        super(context);
        initViews();
    }

    public PlayerLayerTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerLayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerLayerTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.player_layer_top_view, this);
        titleView = findViewById(R.id.title);
        currentTimeView = findViewById(R.id.current_time);
        channelIconView = findViewById(R.id.channel_icon_view);
        streamQualityView = findViewById(R.id.stream_quality_text);

        // Dummy mode is read once, at inflation, so a later change to the setting does not reach
        // this view until it is recreated.
        dummyMode = AppSettings.DummyMode.getBoolean();

        // With transparent windows on, the clock, quality label and icon drop their own background
        // colour; the title view is left unchanged.
        if (AppSettings.TransparentWindows.getBoolean()) {
            final int transparent = getResources().getColor(android.R.color.transparent);
            currentTimeView.setBackgroundColor(transparent);
            streamQualityView.setBackgroundColor(transparent);
            channelIconView.setBackgroundColor(transparent);
        }
    }

    /**
     * Each call replaces the previous binding. The icon is updated here, and all text is updated
     * through refresh.
     */
    public void bind(final PlayerActivity activity, final int mode, final Channel channel, final Episode episode) {
        this.activity = activity;
        this.mode = mode;
        this.channel = channel;
        this.episode = episode;

        channelIconView.setChannel(channel);

        refresh();
    }

    public void refresh() {
        currentTimeView.setText(TimeFormat.formatTime(System.currentTimeMillis()));

        // In dummy mode the player is never queried. A null or empty description hides the quality
        // label with GONE, so it takes no layout space.
        final String streamResult = dummyMode ? null : StreamInfo.instance.describeQuality(activity.player);
        if (StringUtils.isEmpty(streamResult)) {
            streamQualityView.setVisibility(GONE);
        } else {
            streamQualityView.setVisibility(VISIBLE);
            streamQualityView.setText(streamResult);
        }

        // In mode 0 the episode is looked up for the channel, otherwise the bound one is shown
        Episode xe = null;
        if (mode == 0) {
            xe = ContentHub.instance.epg().currentEpisode(channel, false);
        } else {
            xe = episode;
        }

        if (xe != null) {
            // The text is the channel name, then the title with an optional " - subtitle", then an
            // optional line with the season and/or series number, each shown only when positive.
            // Example: season 2 with series 0 adds only the season line.
            String txt = ListViewUtils.channelName(titleView, channel);
            txt += "\n" + xe.getTitle();
            if (xe.getSubtitle() != null)
                txt += " - " + xe.getSubtitle();
            if (xe.getSeason() > 0 && xe.getSeriesNumber() > 0) {
                txt += "\n" + getContext().getString(R.string.player_episode_details_season) + " " + xe.getSeason()
                        + ", " + getContext().getString(R.string.player_episode_details_series) + " " + xe.getSeriesNumber();
            } else if (xe.getSeason() > 0) {
                txt += "\n" + getContext().getString(R.string.player_episode_details_season) + " " + xe.getSeason();
            } else if (xe.getSeriesNumber() > 0) {
                txt += "\n" + getContext().getString(R.string.player_episode_details_series) + " " + xe.getSeriesNumber();
            }
            titleView.setText(txt);
        } else {
            // Without an episode, only the channel name is shown.
            titleView.setText(ListViewUtils.channelName(titleView, channel));
        }
    }
}
