package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind (row titles 0, 1, 14, 24; row icons 2, 10).
 * Kind 1 is the title of the general page's language row (SettingsPage: its setting is the interface
 * language, its choices the language names, SettingsValueFunction 2); the words are guessed, the
 * other kinds are lost and throw.
 */
public final class ToggleState implements Function1 {
    public final int kind;

    public ToggleState(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return studio.daldefen.ottnavigator.App.appContext.getString(studio.daldefen.ottnavigator.R.string.cfg_ui_language);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
