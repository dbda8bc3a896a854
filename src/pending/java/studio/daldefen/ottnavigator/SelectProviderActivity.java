/*
 * Sets up the provider-selection screen. LocaleUtils wraps the base context before the activity
 * attaches. onCreate then applies font and palette styles and places a SelectProviderFragment at
 * the content root. findCachedViewById keeps findViewById results per id.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import studio.daldefen.ottnavigator.settings.Themes;
import studio.daldefen.ottnavigator.ui.BaseActivity;
import studio.daldefen.ottnavigator.ui.screens.SelectProviderFragment;
import studio.daldefen.ottnavigator.utils.LocaleUtils;

public final class SelectProviderActivity extends BaseActivity {

    @Override
    public String getProviderName() {
        return "provider";
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Both styles are forced, so the palette, applied second, wins wherever it sets the same
        // attribute as the font style.
        getTheme().applyStyle(Themes.FontStyle.getFontResId(), true);
        getTheme().applyStyle(Themes.PaletteStyle.getPaletteResId(), true);

        e().a().a(android.R.id.content, new SelectProviderFragment()).c();
    }

    @Override
    protected void attachBaseContext(Context context) {

        context = LocaleUtils.onAttach(context);

        super.attachBaseContext(context);
    }

    // Lazily filled cache of views looked up by id
    private HashMap viewCache;

    @Override
    public View findCachedViewById(int i) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored too but reads back as null, so an id with no view is searched
        // for again on every call.
        if (view == null) {

            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }
}
