package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;

/** Builds a settings row for one setting: its title from a string resource, its icon number and its option list. */
public final class SettingsFactory {

    private SettingsFactory() {
    }

    public static DialogConfig build(Settings2 setting, int titleRes, int icon, Function1 options) {
        return new DialogConfig(new RowTitle(titleRes), null, null, new RowIcon(icon), null, setting, null, options,
                null, null, null, null, null, null, null, 16776557);
    }

    /** The row title, read from its string resource when the row is shown. */
    static final class RowTitle implements Function1 {
        final int titleRes;

        RowTitle(int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public Object invoke(Object obj) {
            return App.instance.getString(titleRes);
        }
    }

    /** The row icon number. */
    static final class RowIcon implements Function1 {
        final int icon;

        RowIcon(int icon) {
            this.icon = icon;
        }

        @Override
        public Object invoke(Object obj) {
            return new IntResult(icon);
        }
    }
}
