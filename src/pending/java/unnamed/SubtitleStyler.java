package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.R;

public final class SubtitleStyler {
    public static void applyStyle(Activity activity, SubtitleView subtitleView) {
        // Embedded styles and font sizes are turned off so that the user settings below take
        // effect.
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setApplyEmbeddedFontSizes(false);
        // The font setting is a percentage of 18. For example, 150 gives 27.
        float textSize = SettingsDefaults2.subtitleSize.getInt() / 100.0f * 18.0f;
        Context context = subtitleView.getContext();
        // Unit 2 is TypedValue's scaled-pixel unit. System metrics are used when the view has no
        // context.
        float applyDimension = TypedValue.applyDimension(2, textSize, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
        subtitleView.d = 2;
        subtitleView.e = applyDimension;
        subtitleView.a();
        // A bottom padding setting of 10 becomes a fraction of 0.1.
        subtitleView.setBottomPaddingFraction(SettingsDefaults2.bottomPadding.getInt() / 100.0f);
        CopyOnWriteArrayList<String> copyOnWriteArrayList = ColorUtils.names;
        Logger5 palette = StyleRegistry.palette;
        ColorOption textColor = StyleTable.lookupColor(SettingsDefaults2.textColorSetting.getKey());
        // An unknown text colour key falls back to 0xFFFFFF.
        int foreground = ColorUtils.blend(textColor != null ? textColor.color : 16777215, 100);
        CacheKeyInfo backgroundSetting = SettingsDefaults2.backgroundSetting;
        ColorOption backgroundColor = StyleTable.lookupColor(backgroundSetting.getKey());
        int background = backgroundColor != null ? backgroundColor.color : 0;
        CacheKeyInfo edgeSetting = SettingsDefaults2.edgeSetting;
        int iBlend = ColorUtils.blend(background, edgeSetting.getValue());
        ColorOption edgeColor = StyleTable.lookupColor(backgroundSetting.getKey());
        // The edge weight is halfway between the setting and 100. For example, 40 gives 70.
        int edge = ColorUtils.blend(edgeColor != null ? edgeColor.color : 0, (edgeSetting.getValue() + 100) / 2);
        Typeface typefaceLoad = FontLoader.load(R.font.clear, activity);
        subtitleView.setStyle(new CaptionStyle(foreground, iBlend, 0, 1, edge, typefaceLoad));
    }
}
