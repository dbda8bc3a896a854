package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The add-provider flow of the accounts list. The user picks a provider kind; the chosen kind goes
 * to providerCallback (ProvidersDialog's SwitchFunction 6, which opens the editor). A lookup that
 * finds no kind hands null on, which the callback reports as an error. A premium kind (feature bit
 * 0x20) goes on only for a premium user; anyone else is told that it needs premium.
 */
public final class ActionHandler3 {
    public final Activity activity;
    public final ProvidersDialog dialog;
    public final Function1 providerCallback;
    public String note;

    public ActionHandler3(Activity activity, ProvidersDialog dialog, Function1 providerCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.providerCallback = type -> {
            if (type instanceof ProviderType && ((ProviderType) type).isPremium() && !App.instance.isPremium()) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.feature_requires_premium));
                return Unit.INSTANCE;
            }
            return providerCallback.invoke(type);
        };
    }

    /**
     * Lists every registered kind whose availability check does not answer no, by title, in the
     * provider list dialog (TaskInvoker2 kind 0); choosing one hands it to providerCallback.
     */
    public final void start(String note) {
        this.note = note;
        ArrayList<ProviderType> types = new ArrayList<>();
        for (ProviderType type : ProviderType.registry.getRegistry().values()) {
            if (!type.isDisabled()) {
                types.add(type);
            }
        }
        Collections.sort(types, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getTitle(), b.getTitle()));
        new TaskInvoker2(this, types, 0).invoke();
    }

    /** Hands a looked-up kind (null when none was found) to providerCallback on the main thread. */
    public final void onResult(ProviderType type) {
        Clock.runOnMain(() -> {
            providerCallback.invoke(type);
            return Unit.INSTANCE;
        });
    }

    public final void handle(ProviderType type) {
        onResult(type);
    }
}
