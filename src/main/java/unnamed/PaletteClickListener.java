package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

// Click on a row of the theme list (PaletteSelectDialog). Kind 0: the row's key becomes the
// setting the dialog edits (the theme, the normal or the highlight colours, or its own source);
// the "by default" row clears it. The dialog stays open; its onShow hook applies the styles to it
// again and tells the caller (onReset).
public final class PaletteClickListener implements View.OnClickListener {
    public final int kind;
    public final PaletteSelectDialog dialog;
    public final String key;
    public final Activity activity;

    public PaletteClickListener(PaletteSelectDialog dialog, String key, Activity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.key = key;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            default: {
                Settings2 target;
                if (dialog.allPalettes) {
                    target = Settings2.paletteSetting;
                } else if (dialog.useNormalColors) {
                    target = Settings2.normalSetting;
                } else if (dialog.useHighlightColors) {
                    target = Settings2.highlightSetting;
                } else {
                    target = dialog.paletteSource;
                }
                if (target != null) {
                    Object value = ObjectUtils.equal(key, App.appContext.getString(R.string.by_default)) ? "" : key;
                    Settings2.AnalyticsLogger.put(Settings2.Companion, target, value);
                }
                dialog.onShow();
                return;
            }
        }
    }
}
