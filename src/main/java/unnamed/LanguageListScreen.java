package unnamed;

/**
 * The language picker screen whose rows ClickDispatcher kind 0 handles: it edits the interface, audio or
 * subtitle language, or the language setting it was opened for, and redraws its rows after a pick.
 */
public abstract class LanguageListScreen {
    public boolean isInterfaceLanguage;
    public boolean isAudioLanguage;
    public boolean isSubtitleLanguage;
    public Settings2<String> setting;

    public static LanguageOption findLanguage(String code) {
        return LanguageOption.byCode.getValue().get(code);
    }

    public abstract void refresh();
}
