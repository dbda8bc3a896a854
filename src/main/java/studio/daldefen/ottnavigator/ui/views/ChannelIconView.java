/*
 * Shows a channel badge by stacking an image layer under a tinted glyph layer, drawing a
 * Coil-loaded logo, an arbitrary URL image, a glyph, or a label drawable made from the channel
 * name. loadChannelPicture picks the channel's icon source, stamps the view with a load token and
 * enqueues a request. That request's listener falls back to the generated label on error only if
 * the token still matches, so a view rebound in the meantime keeps its new content.
 * loadChannelPicture, loadUrl, showIcon and showIconCode begin with reset, which hides both
 * layers; the URL and glyph paths zero the token so the next channel load is never skipped.
 */
package studio.daldefen.ottnavigator.ui.views;

import coil.request.CachePolicy;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.ImageLoader;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;

import unnamed.Assertions;
import unnamed.Channel2;
import unnamed.GroupType;
import unnamed.ImageLoaderHolder;
import unnamed.IconResolver;
import unnamed.IntResult;
import unnamed.ResolvedIcon;
import unnamed.UiHelper;

public final class ChannelIconView extends FrameLayout {
    public final ImageView pictureView;
    public final IconView iconView;
    public LabelDrawable iconDrawable;

    public CategoryLook currentLook;
    public int loadToken;
    public Integer lastIconRes;

    public ChannelIconView(Context context) {
        this(context, null, 0);
    }

    public ChannelIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        {
            // The image layer fills the whole view and scales the picture to fit, centred.
            ImageView v = new ImageView(context);
            v.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = Gravity.CENTER;
            this.addView(v, lp);
            pictureView = v;
        }
        {
            IconView v = new IconView(context, null);
            v.setAlpha(0.8f);
            // In the layout editor the glyph view gets a fixed glyph and white tint but is not
            // added as a child; at runtime it takes the theme's fg_normal tint and is inset 4 dp
            // top and bottom.
            if (this.isInEditMode()) {
                v.setIcon(0x52);
                v.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
            } else {
                v.setColorFilter(UiHelper.getCachedColor(R.attr.fg_normal, context), PorterDuff.Mode.SRC_IN);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                lp.setMargins(0, UiHelper.dpToPx(4), 0, UiHelper.dpToPx(4));
                this.addView(v, lp);
            }
            iconView = v;
        }
    }

    public void loadChannelPicture(final Channel2 channel) {
        final ResolvedIcon iconData = IconResolver.resolve(6, channel);
        // Mixes the resolved icon's hash with the name's hash, e.g. 2 * 31 + 5 = 67, so a new icon
        // or a new name gives a new token.
        final int loadToken = iconData.hashCode() * 31 + channel.name.hashCode();
        // the same picture is already shown or loading
        if (this.loadToken != 0 && this.loadToken == loadToken) return;
        // Stored before enqueueing so the listeners can compare their captured copy against it.
        this.loadToken = loadToken;

        this.reset();
        final ImageView v = pictureView;
        // A local file wins over a URI; with neither, the label is drawn at once without any
        // request.
        if (iconData.file != null) {
            v.setVisibility(VISIBLE);
            ImageLoader loader = ImageLoaderHolder.get(v.getContext());
            ImageRequest.Builder b = new ImageRequest.Builder(v.getContext());
            b.data(iconData.file);
            b.target(v);
            b.crossfade(true);
            // READ_ONLY lets Coil read existing memory and disk cache entries but not write this
            // result into them.
            b.memoryCachePolicy(CachePolicy.READ_ONLY);
            b.diskCachePolicy(CachePolicy.READ_ONLY);
            b.listener(new FileLoadListener(loadToken, channel, this));
            loader.enqueue(b.build());
        } else if (iconData.uri != null) {
            v.setVisibility(VISIBLE);
            ImageLoader loader = ImageLoaderHolder.get(v.getContext());
            ImageRequest.Builder b = new ImageRequest.Builder(v.getContext());
            b.data(iconData.uri);
            b.target(v);
            b.crossfade(true);
            b.memoryCachePolicy(CachePolicy.READ_ONLY);
            b.diskCachePolicy(CachePolicy.READ_ONLY);
            b.listener(new UriLoadListener(loadToken, channel, this));
            loader.enqueue(b.build());
        } else {
            showGeneratedIcon(channel);
        }
    }

    /**
     * Holds the token from enqueue time; onSuccess is empty because Coil's target has already set
     * the image.
     */
    public static final class FileLoadListener implements ImageRequest.Listener {
        public final int loadToken;
        public final Channel2 channel;
        public final ChannelIconView view;

        public FileLoadListener(int loadToken, Channel2 channel, ChannelIconView view) {
            this.channel = channel;
            this.view = view;
            this.loadToken = loadToken;
        }

        @Override
        public void onSuccess(ImageRequest request, SuccessResult result) {
        }

        @Override
        public void onError(ImageRequest request, ErrorResult result) {
            // Only a failed file load clears the channel's logo file; a failed URI load leaves
            // it alone.
            channel.getEpgProgram().setLogoFile(null);
            // A mismatched token means the view has since been rebound, so the failure is ignored.
            if (view.loadToken == loadToken) view.showGeneratedIcon(channel);
        }
    }

    /**
     * Behaves like FileLoadListener except that a failure leaves the channel's logo file
     * untouched.
     */
    public static final class UriLoadListener implements ImageRequest.Listener {
        public final int loadToken;
        public final Channel2 channel;
        public final ChannelIconView view;

        public UriLoadListener(int loadToken, Channel2 channel, ChannelIconView view) {
            this.view = view;
            this.loadToken = loadToken;
            this.channel = channel;
        }

        @Override
        public void onSuccess(ImageRequest request, SuccessResult result) {
        }

        @Override
        public void onError(ImageRequest request, ErrorResult result) {
            if (view.loadToken == loadToken) view.showGeneratedIcon(channel);
        }
    }

    public void loadUrl(String url) {
        // Zeroing the token keeps the next loadChannelPicture from being skipped; no listener is
        // attached, so a failed URL gets no label fallback.
        this.loadToken = 0;
        this.reset();
        final ImageView v = pictureView;
        v.setVisibility(VISIBLE);
        ImageLoader loader = ImageLoaderHolder.get(v.getContext());
        ImageRequest.Builder b = new ImageRequest.Builder(v.getContext());
        b.data(url);
        b.target(v);
        b.crossfade(true);
        loader.enqueue(b.build());
    }

    // The same loads under the names their callers use.
    public void bind(Channel2 channel) {
        loadChannelPicture(channel);
    }

    public void setChannel(Channel2 channel) {
        loadChannelPicture(channel);
    }

    public void setIconUrl(String url) {
        loadUrl(url);
    }

    public void load(String url) {
        loadUrl(url);
    }

    /**
     * Unlike showIcon, this neither calls reset nor changes loadToken.
     */
    public void showCategoryIcon(GroupType category) {
        pictureView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        UiHelper.tintIconDefault(UiHelper.instance, iconView, category.icon);
        // The glyph now differs from any cached resource, so the next showIcon must tint again
        // even for the same id.
        lastIconRes = null;
    }

    public void showIcon(int icon) {
        this.loadToken = 0;
        this.reset();
        iconView.setVisibility(VISIBLE);
        // Tints only when the resource changes: showIcon(A) twice tints once, while showIcon(A),
        // showIcon(B) tints twice.
        if (lastIconRes == null || icon != lastIconRes) {
            UiHelper.tintIconDefault(UiHelper.instance, iconView, icon);
            lastIconRes = icon;
        }
    }

    public void showIconCode(int code) {
        this.loadToken = 0;
        this.reset();
        iconView.setVisibility(VISIBLE);
        iconView.setIcon(code);
        // A raw code is not a tracked resource, so the cache is cleared to force the next showIcon
        // to tint.
        lastIconRes = null;
    }

    public void reset() {
        final ImageView v = pictureView;
        Assertions.checkNotNull(v);
        // Only a PulseRingDrawable is removed; a loaded image or the reused label drawable stays
        // attached, just hidden.
        if (v.getDrawable() instanceof PulseRingDrawable) v.setImageDrawable(null);
        currentLook = null;
        pictureView.setVisibility(GONE);
        iconView.setVisibility(GONE);
    }

    /**
     * Used as the load-failure fallback and when no icon source exists; it does not reset or
     * change the token.
     */
    public void showGeneratedIcon(Channel2 channel) {
        iconView.setVisibility(GONE);
        ImageView v = pictureView;
        v.setVisibility(VISIBLE);
        // The label's color key is turned into a palette below, and its text is drawn.
        ChannelLabels.CachedLabel label = ChannelLabels.makeLabel(channel.name);
        // One LabelDrawable is created per view and reused; update redraws it only on a change.
        if (iconDrawable == null) {
            iconDrawable = new LabelDrawable(UiHelper.dpToPx(4), false);
        }
        iconDrawable.update(ChannelLabels.paletteFor(label.color), label.text);
        // Re-setting the same instance is skipped, as update has already redrawn it in place.
        if (v.getDrawable() != iconDrawable) {
            v.setImageDrawable(iconDrawable);
        }
    }
}
