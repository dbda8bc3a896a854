/*
 * Shows the editor for the user's own EPG sources, which are stored in one setting as a
 * ';'-separated list. Each entry is "url" or "url|name", with a leading "-" when switched off.
 * parseSourcePair splits the text after that prefix, and the dialog turns each entry into a
 * checkable row labelled by its name, its host or its raw URL. Each row's action receives the
 * whole working list plus the entry's raw and stripped text, and further rows add a source and,
 * when the list is not empty, toggle trust.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class UserEpgSourcesKt {
    public static final Pair3<String, String> parseSourcePair(String urlAndName) {
        // Splits at the '|' found by indexOfChar. "src.xml|Main" gives (src.xml, Main), "src.xml|
        // " gives (src.xml, null), and text with no bar is treated entirely as the URL.
        int delimiter = StringUtils.indexOfChar(urlAndName, '|', 0, 6);
        if (delimiter == -1) {
            return new Pair3<>(urlAndName, null);
        }
        String url = urlAndName.substring(0, delimiter);
        return new Pair3<>(url, StringUtils2.nullIfBlank(urlAndName.substring(delimiter + 1)));
    }

    public static final void showUserEpgSourcesDialog(ActionContext context) {
        String title = App.appContext.getString(R.string.user_epg_sources);
        DialogBuilder dialogBuilder = new DialogBuilder(12, new DelayedAction(context, 0), title, false);
        DialogBuilder.addText(dialogBuilder, App.appContext.getString(R.string.epg_warn_search_by_name_custom), null, 2);
        Settings2 settings = Settings2.userEpgSources;
        Collection collection = (Collection) settings.split(';', true);
        // A mutable copy of the split setting, shared by every row action and the append action.
        ArrayList out = new ArrayList(collection);
        int ind = 0;
        for (Object obj : out) {
            int ind2 = ind + 1;
            String arg = null;
            // ind turns negative only on int overflow.
            if (ind < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            String source = (String) obj;
            // A leading "-" marks a source that is switched off
            boolean exclude = StringAffixes.startsWith(source, "-", false);

            if (exclude) {
                // Only the marker is removed, so "-src.xml|Main" parses as "src.xml|Main" and its
                // row shows unchecked.
                arg = Strings.drop(1, source);
            } else {
                arg = source;
            }

            Pair3 parsedSource = parseSourcePair(arg);
            String parsedSourceUrl = (String) parsedSource.first;
            String parsedSourceName = (String) parsedSource.second;
            String displayName;
            if (parsedSourceName == null) {
                displayName = null;
                if (parsedSourceUrl != null) {
                    // Without a name, the label is the host of the normalized URL. A parse failure
                    // or a blank host falls back to the URL itself.
                    String domain = null;
                    try {
                        domain = Uri.parse(UrlNormalizer.normalize(parsedSourceUrl, false)).getHost();
                    } catch (Exception unused) {
                    }
                    displayName = StringUtils2.nullIfBlank(domain);
                }
                if (displayName == null) {
                    displayName = parsedSourceUrl;
                }
            } else {
                displayName = parsedSourceName;
            }

            // The row color follows the row's position in the list.
            int itemColor = UiHelper.mapStyleIndex(ind);
            DialogBuilder.addItem(dialogBuilder, displayName, parsedSourceUrl, null, false, false, new IntResult(itemColor), null, null, null, null, !exclude, false, null, null, false, null, null, null, new ProviderMenuAction(context, parsedSourceUrl, exclude, out, source, arg, parsedSourceName), 523228);
            ind = ind2;
        }
        String str = App.appContext.getString(R.string.append_user_source);
        DialogBuilder.addItem(dialogBuilder, str, null, null, false, !out.isEmpty(), new IntResult(96), null, null, null, null, null, false, null, null, false, null, null, null, new ArgTask(context, out, 3), 524238);
        // The trust toggle appears only when at least one source exists, and it starts from the
        // stored trust setting.
        if (!out.isEmpty()) {
            Context appContext = App.appContext;
            String str2 = appContext.getString(R.string.trust_these_sources);
            boolean value = Settings2.trustUserEpgSources.get(true);
            DialogBuilder.addItem(dialogBuilder, str2, null, null, false, false, null, null, null, null, null, value, false, null, null, false, null, null, null, new UserEpgTrustToggle(context, 0), 523262);
        }
        dialogBuilder.show(context.activity);
    }
}
