package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An item of the provider help menu (premium, feature, bug): asks for more details and mails them
 * to the provider's support contact, with the item's title as the subject (UiHelper.showProviderInfo).
 */
public final class ProviderHelpAction implements Function0<Unit> {
    public final Activity activity;
    public final String topic;

    public ProviderHelpAction(Activity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public final Unit invoke() {
        UiHelper.showProviderInfo(this.activity, this.topic);
        return Unit.INSTANCE;
    }
}
