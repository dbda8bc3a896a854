/*
 * A Function1 whose constructor integer picks one of several factories and formatters. The
 * factories build playlist sources, an importer and providers, plus view holders for a given View.
 * The formatters turn a match result, a chapter flag, the session state or a map entry into
 * display values. The constructor that takes a SettingsPage ignores its argument and always
 * selects case 12.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.WideTileView;

public final class ConfigValueProvider implements Function1 {
    public final int switching_field;

    public ConfigValueProvider(int switching_field) {
        this.switching_field = switching_field;
    }

    public ConfigValueProvider(SettingsPage page) {
        this.switching_field = 12;
    }

    @Override
    public final Object invoke(Object object) {
        Context context = null;
        switch (this.switching_field) {
            case 0: {
                return new UriPlaylistSource(true);
            }
            case 1: {
                PlaylistSource source = new PlaylistSource();
                source.overrideInterval = true;
                // Sets the interval to 168 hours, seven days, together with setting
                // overrideInterval to true.
                source.intervalHours = 168.0;
                return source;
            }
            case 2: {
                Account2 account = (Account2) object;
                return new PlaylistSource2(null, null, new AccountCallback(account, 1), 7);
            }
            case 3: {
                // The portal provider; this version's Importer has no use for the mapper and
                // validator the other version passed, so they are not given.
                return new Importer(SourceFormats.of(2), null, null, 40);
            }
            case 4: {
                return new DefaultProvider(Protocols.of(0));
            }
            case 5: {
                return new DefaultProvider(null);
            }
            case 6: {
                return new PlaylistSource2(null, null, null, 15);
            }
            case 7: {
                View view = (View) object;
                return new WideTileView(view);
            }
            case 8: {
                // Takes the element at index 1 of the match's names and appends ": ".
                // String.valueOf turns a null element into "null".
                return String.valueOf(((RegexMatchResult) object).getNames().get(1)) + ": ";
            }
            case 9: {
                View view = (View) object;
                return new MenuRowHolder(view);
            }
            case 10: {
                View view = (View) object;
                return new WideTileView(view);
            }
            case 11: {
                // Comparing with TRUE makes a null adult flag count as not adult.
                return Equality.same(((ChapterNode) object).adult, Boolean.TRUE);
            }
            case 12: {
                // Whether the app's session (App.session) is active.
                int textRes = App.instance.session != null && App.instance.session.isActive() ? R.string.yes : R.string.no;
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(textRes);
            }
            default: {
                // Every selector outside 0 to 12 lands here and treats the argument as a
                // Map.Entry.
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                // For example, an entry a mapped to 1.5 gives "a=1.50". The value must be a
                // floating-point number, or %.2f throws IllegalFormatConversionException. The
                // default locale may use a comma as the decimal separator.
                String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{entry.getValue()}, 1));
                return key + "=" + formatted;
            }
        }
    }
}
