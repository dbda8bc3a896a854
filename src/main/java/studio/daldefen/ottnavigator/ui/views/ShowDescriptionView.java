package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.R;

import unnamed.Clock;
import unnamed.DescriptionUpdateTask;
import unnamed.Function0;
import unnamed.Settings2;

/**
 * Describes one item (a channel, a programme, a VOD node): title, time, text, poster, the shows
 * before and after it and, in the horizontal form, a video preview.
 * <p>
 * bind starts a DescriptionUpdateTask in the background with a new request id; the task and the
 * apply step it posts drop their work once requestCounter has moved on, so only the newest item
 * is shown.
 */
public class ShowDescriptionView extends FrameLayout {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** Listener of a player that shows its stream in this view. */
    public interface DescriptionCallback {
    }

    /** Each bind, clear and hide moves this on; older requests see it changed and stop. */
    public final AtomicInteger requestCounter = new AtomicInteger(0);
    /** The item shown now, and the one being loaded. */
    public WeakReference displayedSource;
    public WeakReference pendingSource;
    public WeakReference displayedProgram;

    /** Shows before the current one; -1 takes nextCount for archive channels and 0 otherwise. */
    public int pastCount = -1;
    public int nextCount = 2;

    public final TextView headingView;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView textView;
    public final TextView pastProgramsView;
    public final TextView nextProgramsView;
    public final ImageView posterView;
    public final ViewGroup holder;
    public final View contentView;

    public boolean withHints = true;
    public boolean showVodPath;
    public boolean expanded = true;
    public boolean compact;
    public boolean posterAllowed = true;
    public boolean posterAllowedAlways;
    public boolean videoPreviewAllowed = true;
    public boolean descriptionManualScrollAllowed = true;
    public boolean showActions = true;
    public boolean validateNumOfConnectionsForPreview = true;

    /** Null until a preview is asked for; then whether the preview setting is on. */
    public Boolean showVideoPreview;
    public Object previewChannel;
    public SurfaceView videoPreview;
    public boolean mediaSizeInitialized;
    public boolean mediaVideoSizeInitialized;
    public boolean _largePreview;

    public ShowDescriptionView(Context context) {
        this(context, null, 0);
    }

    public ShowDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, getLayoutId(), this);
        this.headingView = (TextView) findViewById(R.id.desc_heading);
        this.titleView = (TextView) findViewById(R.id.desc_title);
        this.timeView = (TextView) findViewById(R.id.desc_time);
        this.textView = (TextView) findViewById(R.id.desc_text);
        this.pastProgramsView = (TextView) findViewById(R.id.desc_past);
        this.nextProgramsView = (TextView) findViewById(R.id.desc_next);
        this.posterView = (ImageView) findViewById(R.id.desc_poster);
        this.holder = (ViewGroup) findViewById(R.id.media_holder);
        this.contentView = findViewById(R.id.desc_content);
    }

    public int getLayoutId() {
        return R.layout.show_desc_view;
    }

    //region Binding
    /** Loads and shows item; callback runs when the loaded details arrive for this request. */
    public final void bind(Object item, Function0 callback) {
        int requestId = this.requestCounter.incrementAndGet();
        setContentVisible(true);
        Clock.runInBackground(new DescriptionUpdateTask(requestId, this, true, item, false, false, callback, 0));
    }

    /** bind with the defaults of the bits set in mask (2: no callback). */
    public static void bind(ShowDescriptionView view, Object item, Function0 callback, int mask) {
        view.bind(item, (mask & 2) != 0 ? null : callback);
    }

    /** Drops the shown item and any request still loading; hide also takes the view away. */
    public final void clear(boolean hide) {
        this.requestCounter.incrementAndGet();
        this.displayedSource = null;
        this.pendingSource = null;
        this.displayedProgram = null;
        setText(this.titleView, null);
        setText(this.timeView, null);
        setText(this.textView, null);
        setText(this.pastProgramsView, null);
        setText(this.nextProgramsView, null);
        if (this.posterView != null) {
            this.posterView.setImageDrawable(null);
        }
        if (hide) {
            setVisibility(View.GONE);
        }
    }

    public final void hide() {
        this.previewChannel = null;
        clear(true);
    }

    public final void setContentVisible(boolean visible) {
        if (this.contentView != null) {
            this.contentView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void setSectionHeading(String heading) {
        setText(this.headingView, heading);
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
    //endregion

    //region Options
    public final void setMaxPrevShows(int count) {
        this.pastCount = count;
    }

    public final void setMaxNextShows(int count) {
        this.nextCount = count;
    }

    public final void setWithHints(boolean withHints) {
        this.withHints = withHints;
    }

    public final void setShowVodPath(boolean showVodPath) {
        this.showVodPath = showVodPath;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (this.textView != null) {
            this.textView.setMaxLines(expanded && !this.compact ? Integer.MAX_VALUE : 3);
        }
    }

    public final void setCollapsed(boolean collapsed) {
        setExpanded(!collapsed);
    }

    /** Compact or not (bit 1 of mask: the default, not compact). */
    public static void applyCompact(ShowDescriptionView view, boolean compact, int mask) {
        view.compact = (mask & 1) == 0 && compact;
        view.setExpanded(view.expanded);
    }

    public final void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public final void setValidateNumOfConnectionsForPreview(boolean validate) {
        this.validateNumOfConnectionsForPreview = validate;
    }

    public final void setDescriptionManualScrollAllowed(boolean allowed) {
        this.descriptionManualScrollAllowed = allowed;
        if (this.textView != null) {
            this.textView.setMovementMethod(allowed ? new ScrollingMovementMethod() : null);
        }
    }
    //endregion

    //region Media
    public final void setPosterAllowed(boolean allowed) {
        this.posterAllowed = allowed;
        updateMediaSize();
    }

    public final void setPosterAllowedAlways(boolean allowed) {
        this.posterAllowedAlways = allowed;
        updateMediaSize();
    }

    public final View getPoster() {
        return this.posterView;
    }

    public final ViewGroup getHolder() {
        return this.holder;
    }

    public final boolean getVideoPreviewAllowed() {
        return this.videoPreviewAllowed;
    }

    public final void setVideoPreviewAllowed(boolean allowed) {
        this.videoPreviewAllowed = allowed;
    }

    public final Boolean getShowVideoPreview() {
        return this.showVideoPreview;
    }

    public final SurfaceView getVideoPreview() {
        return this.videoPreview;
    }

    public final void setVideoPreview(SurfaceView videoPreview) {
        this.videoPreview = videoPreview;
    }

    /** The codec setting the preview surface is made for. */
    public final int getCodecForPreview() {
        return (int) Settings2.defaultCodec.getLong(true);
    }

    public final boolean getMediaSizeInitialized() {
        return this.mediaSizeInitialized;
    }

    public final void setMediaSizeInitialized(boolean initialized) {
        this.mediaSizeInitialized = initialized;
    }

    public final boolean getMediaVideoSizeInitialized() {
        return this.mediaVideoSizeInitialized;
    }

    public final void setMediaVideoSizeInitialized(boolean initialized) {
        this.mediaVideoSizeInitialized = initialized;
    }

    public final boolean get_largePreview() {
        return this._largePreview;
    }

    public final void set_largePreview(boolean largePreview) {
        this._largePreview = largePreview;
    }

    public void setLargePreview(boolean largePreview) {
        set_largePreview(largePreview);
    }

    /** Shows the poster when allowed; subclasses size the poster and the preview first. */
    public void updateMediaSize() {
        if (this.posterView != null) {
            this.posterView.setVisibility(this.posterAllowed || this.posterAllowedAlways ? View.VISIBLE : View.GONE);
        }
    }

    /** Describes channel and asks for its video preview, when the preview setting is on. */
    public static void startPreview(ShowDescriptionView view, Object channel) {
        view.previewChannel = channel;
        view.showVideoPreview = Settings2.PREVIEW_ENABLED.getBoolean(true);
        view.updateMediaSize();
        bind(view, channel, null, 14);
    }
    //endregion
}
