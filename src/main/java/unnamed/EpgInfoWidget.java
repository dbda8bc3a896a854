/*
 * Shows an information card for a target: its details go through a ShowDescriptionView, a poster
 * can be loaded as the background with Coil, and in the player a row of buttons is offered. show2
 * first lets the parent dialog run, then widens the card and pins it to the bottom on large
 * screens, picks the horizontal or vertical description view, and binds it with previous and next
 * shows, hints and video preview all turned off. Buttons that need a program, or a channel found
 * for it, are hidden when those are missing. The dialog is shown only after all views are set up.
 */
package unnamed;

import coil.request.ImageRequest;
import coil.ImageLoader;
import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class EpgInfoWidget extends ThemedDialog {
    /**
     * The target is bound to the description view and tested for ChapterNode to pick the layout.
     */
    public final Object target;
    public final EpgProgram channel; // may be null
    /**
     * When false, the whole buttons row is hidden whatever the activity.
     */
    public final boolean showButtons;

    public EpgInfoWidget(Object target, EpgProgram channel, boolean showButtons) {
        super(19);
        this.target = target;
        this.channel = channel;
        this.showButtons = showButtons;
        forceOrientation = Boolean.TRUE;
    }

    /** A tap outside the card (the click catcher) closes it. */
    public final void onActionClick() {
        dismissDialog();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.epg_info_widget;
    }

    @Override
    public final void show2(final Activity activity) {
        // The parent's show2 runs before any view below is looked up in dialog.
        super.show2(activity);

        // Read once and used both for the bottom layout and for whether a poster may be shown.
        final boolean largeScreen = isLargeScreen(activity);
        if (largeScreen) {
            // show at bottom
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dialog.findViewById(R.id.content_wrapper).getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.epg_info_poster_vert), 0, 0);
            dialog.findViewById(R.id.content_wrapper).setMinimumWidth(0);
        }

        dialog.findViewById(R.id.click_catcher).setOnClickListener(new ActionClickListener(0, this));

        final ShowDescriptionView descriptionH = dialog.findViewById(R.id.epg_info_widget_h);
        final ShowDescriptionView descriptionV = dialog.findViewById(R.id.epg_info_widget_v);
        ShowDescriptionView description;
        // The horizontal view is used only for a ChapterNode target in a wide layout;
        // every other case uses the vertical view with its poster stretched and disabled.
        if (!(target instanceof ChapterNode) || !DeviceProfiles.resolveMode().wide) {
            description = descriptionV;
            descriptionH.setVisibility(View.GONE);
            descriptionV.setVisibility(View.VISIBLE);
            View posterView = descriptionV.posterView;
            ViewGroup.MarginLayoutParams posterParams = (ViewGroup.MarginLayoutParams) (posterView != null ? posterView.getLayoutParams() : null);
            posterParams.setMargins(0, 0, 0, 0);
            posterParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            posterParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            descriptionV.setPosterAllowed(false);
        } else {
            description = descriptionH;
            descriptionH.setVisibility(View.VISIBLE);
            descriptionV.setVisibility(View.GONE);
        }
        // Both views are stripped to the bare description: no previous or next shows, no hints and
        // no video preview.
        description.setMaxPrevShows(0);
        description.setMaxNextShows(0);
        description.setWithHints(false);
        description.setVideoPreviewAllowed(false);

        ShowDescriptionView.bind(
                description, target, null, 14);

        ImageView background = dialog.findViewById(R.id.epg_info_poster);
        if (background != null) {
            boolean posterShown = false;

            // A poster appears only on a large screen, for a program that has a posterUrl, and
            // only while Settings.wpEnabled is false.
            if (largeScreen && ((channel == null) ? null : channel.posterUrl) != null && !Settings.wpEnabled.getValue(true)) {
                background.setVisibility(View.VISIBLE);
                posterShown = true;
                String posterUrl;
                // Once GlobalState is initialized, a wallpaper URI picked at random from
                // WallpaperUtils.wallpaperRange replaces the program's own posterUrl; a null URI
                // leaves the request with null data.
                if (GlobalState.initialized) {
                    Uri uri = (Uri) WallpaperUtils.wallpaperUriProvider.invoke(Ranges.randomOrFail(WallpaperUtils.wallpaperRange, RandomBase.random));
                    posterUrl = uri != null ? uri.toString() : null;
                } else {
                    posterUrl = channel.posterUrl;
                }
                ImageLoader loader = ImageLoaderHolder.get(background.getContext());
                // The request targets the background view directly, crossfades in and center-crops
                // the image.
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(background.getContext());
                requestBuilder.data(posterUrl);
                requestBuilder.target(background);
                requestBuilder.crossfade(true);
                requestBuilder.transformations(ArrayUtils.toList(new coil.transform.Transformation[] {
                    new CenterCropTransformation()
                }));
                loader.enqueue(requestBuilder.build());
            }
            // In every case where the poster conditions fail, the background is hidden so no empty
            // view takes up space.
            if (!posterShown) background.setVisibility(View.GONE);
        }

        View buttonsRow = dialog.findViewById(R.id.epg_info_buttons_row);

        // Buttons are shown only when showButtons is set and the activity is a PlayerActivity; in
        // every other case the row is hidden.
        if (!showButtons) {
            buttonsRow.setVisibility(View.GONE);
        } else if (activity instanceof PlayerActivity) {
            {
                // Each button gets the focus animator before its click listener; the aspect,
                // tracks and codecs buttons need no program.
                View btn = dialog.findViewById(R.id.btn_ar);
                UiHelper.applyFocusAnimator(btn);
                btn.setOnClickListener(new ClickHandler4(activity, 0));
            }
            {
                View btn2 = dialog.findViewById(R.id.btn_tracks);
                UiHelper.applyFocusAnimator(btn2);
                btn2.setOnClickListener(new TracksClickListener(0, activity));
            }
            {
                View btn3 = dialog.findViewById(R.id.btn_codecs);
                UiHelper.applyFocusAnimator(btn3);
                btn3.setOnClickListener(new CodecsClickListener(0, activity));
            }
            {
                View btn4 = dialog.findViewById(R.id.btn_props);
                // The properties button needs a program, so it is hidden when channel is null.
                if (channel == null) {
                    btn4.setVisibility(View.GONE);
                } else {
                    UiHelper.applyFocusAnimator(btn4);
                    btn4.setOnClickListener(new ItemClickListener3(activity, this, 0));
                }
            }
            {
                // The channel button needs a program whose separator finds a channel; it then
                // shows that channel's picture and passes the channel to its click listener.
                ChannelIconView btnCh = dialog.findViewById(R.id.btn_ch);
                if (channel == null) {
                    btnCh.setVisibility(View.GONE);
                } else {
                    // The channel button is also hidden when channel.separator finds no channel in
                    // AppState2.repository.
                    Channel2 ch = ChannelRepository.getChannel(AppState2.repository, channel.separator);
                    if (ch == null) {
                        btnCh.setVisibility(View.GONE);
                    } else {
                        UiHelper.applyFocusAnimator(btnCh);
                        btnCh.loadChannelPicture(ch);
                        btnCh.setOnClickListener(new ActionClickListener2(ch, activity, 0));
                    }
                }
            }
        } else {
            buttonsRow.setVisibility(View.GONE);
        }

        // Shown only after every view has been configured.
        dialog.show();
    }
}
