package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Settings-row callbacks told apart by kind (backup section): 15 and 18 row titles, 16 the section subtitle, 17 the other-options group icon.
 */
public final class TitleProvider implements Function1 {
    public final int kind;

    public TitleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 18:
                // Title of the row that asks for a backup URL (its action opens the URL input).
                return App.instance.getString(R.string.provider_field_url);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
