/*
 * Applies the subtitle settings to an ExoPlayer SubtitleView: fixed text size and bottom padding
 * from percentages, then a caption style built from text, background and edge colors and a bundled
 * font.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import studio.daldefen.ottnavigator.R;

public final class SubtitleStyler {
    public static void applyStyle(Activity activity, SubtitleView subtitleView) {
        // Embedded styles and font sizes are turned off so the stream's own styling cannot
        // override these settings.
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setApplyEmbeddedFontSizes(false);
        // The size setting is a percentage of 18sp, so 150 gives 27sp; unit 2 below is
        // TypedValue.COMPLEX_UNIT_SP, turned into pixels with the view's display metrics, or the
        // system's when there is no context.
        float textSize = SettingsDefaults2.subtitleSize.getInt() / 100.0f * 18.0f;
        Context context = subtitleView.getContext();
        float applyDimension = TypedValue.applyDimension(2, textSize, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, applyDimension);
        // Percent becomes a fraction of the view height: 10 gives 0.1.
        subtitleView.setBottomPaddingFraction(SettingsDefaults2.bottomPadding.getInt() / 100.0f);
        ParamsHolder textColor = ColorPresets.parse(SettingsDefaults2.textColor.getString());
        int foreground = ColorUtil.withOpacity(textColor != null ? textColor.count : 16777215, 100);
        CacheKeyInfo backgroundSetting = SettingsDefaults2.backgroundColor;
        ParamsHolder backgroundColor = ColorPresets.parse(backgroundSetting.getString());
        int background = backgroundColor != null ? backgroundColor.count : 0;
        Settings2<Integer> edgeSetting = SettingsDefaults2.backgroundOpacity;
        int iBlend = ColorUtil.withOpacity(background, edgeSetting.getInt());
        ParamsHolder edgeColor = ColorPresets.parse(backgroundSetting.getString());
        // Edge opacity lies midway between the background opacity and 100, so 40 gives 70.
        int edge = ColorUtil.withOpacity(edgeColor != null ? edgeColor.count : 0, (edgeSetting.getInt() + 100) / 2);
        Typeface typefaceLoad = FontLoader.load(R.font.clear, activity);
        // Window color 0 leaves the window transparent, and edge type 1 is CaptionStyleCompat's
        // outline type.
        subtitleView.setStyle(new CaptionStyleCompat(foreground, iBlend, 0, 1, edge, typefaceLoad));
    }
}
