package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Replaces an entry of the EPG source list with the entered text, saves the list and shows the
 * sources dialog again.
 */
public final class ValueUpdater implements Function1 {
    /**
     * Entries of the source list
     */
    public final ArrayList sourcesList;
    /**
     * Entry to replace
     */
    public final String outdatedSource;
    /**
     * Prefixes the new entry with "-" when set
     */
    public final boolean shouldBeShown;
    /**
     * Source the new entry is built from
     */
    public final String newSource;
    /**
     * Passed on when the dialog is shown again
     */
    public final ActionContext callback;

    public ValueUpdater(ArrayList sourcesList, String outdatedSource,
                        boolean shouldBeShown, String newSource, ActionContext callback) {
        this.sourcesList = sourcesList;
        this.outdatedSource = outdatedSource;
        this.shouldBeShown = shouldBeShown;
        this.newSource = newSource;
        this.callback = callback;
    }

    /**
     * @param object the entered text
     * @return the unit value
     */
    @Override
    public final Object invoke(Object object) {
        String s = (String) object;

        ArrayList sourcesList = this.sourcesList;

        // If the old entry is no longer in the list, nothing is changed or saved, but the dialog
        // is still shown again.
        int index = sourcesList.indexOf(outdatedSource);
        if (index != -1) {
            String source = kotlin.text.StringsKt.trim((CharSequence) s).toString();
            // Semicolons are stripped because they separate list entries, and pipes because they
            // separate the source from the entered text. For example, "a;b|c" becomes "abc".
            source = kotlin.text.StringsKt.replace(source, ";", "", false);
            source = kotlin.text.StringsKt.replace(source, "|", "", false);
            String separator = shouldBeShown ? "-" : "";

            // Empty text leaves just the source. Otherwise the entry becomes "source|text", so "x"
            // with "y" and the flag set gives "-x|y".
            source = (source = StringUtils2.emptyToNull(source)) != null
                    ? StringConcatKt.concat(newSource, "|", source)
                    : newSource;
            sourcesList.set(index, separator + source);

            // The list is joined with semicolons, and an empty result is saved as null.
            Settings2.Companion.set(
                    Settings2.instance,
                    Settings2.userEpgSources,
                    StringUtils2.emptyToNull(CollectionUtils.joinToString(sourcesList, ";", null, null, null, 62))
            );
        }

        UserEpgSourcesKt.showUserEpgSourcesDialog(this.callback);
        return Unit.INSTANCE;
    }
}
