/*
 * Opens a provider's context menu when its row control is clicked. The click first marks the
 * provider as selected on the adapter, then builds a dialog titled with the provider's name and
 * shows it over the activity. Edit and attribute items appear only for selectable providers, and
 * reload only for active ones. Rename, the activate or deactivate toggle, and delete are always
 * offered. Each item carries its own callback, built from the provider, activity and adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Открывает контекстное меню управления провайдером
 */
public final class ProviderMenuClickListener implements View.OnClickListener {
    public final Account2 provider;
    public final Activity activity;
    public final ProvidersDialog adapter;

    public ProviderMenuClickListener(Account2 provider, ProvidersDialog adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public final void onClick(View v) {
        // The selection is stored on the adapter before the dialog opens and is not cleared here.
        adapter.selectedProvider = provider;
        DialogBuilder b = new DialogBuilder(14, null, provider.name, false);
        // Editing and attribute settings are offered only when the provider reports itself as
        // selectable.
        if (provider.isSelectable()) {
            Context appContext = App.appContext;
            if (appContext == null) {
                appContext = null;
            }
            DialogBuilder.addItem(b, appContext.getString(R.string.btn_provider_edit), null, null, false, false, null, 2302, null, null, null, null, false, null, null, false, null, null, null, new EditCallback(activity, provider, adapter, 8), 524222);
            Context appContext2 = App.appContext;
            DialogBuilder.addItem(b, (appContext2 != null ? appContext2 : null).getString(R.string.btn_provider_attrs), null, null, false, false, null, 859, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction2(activity, provider, 17), 524222);
        }
        Context appContext3 = App.appContext;
        DialogBuilder.addItem(b, (appContext3 == null ? null : appContext3).getString(R.string.ch_manage_rename), null, null, false, false, new IntResult(33), null, null, null, null, null, false, null, null, false, null, null, null, new ProviderRenameCallback(provider, activity, adapter, 4), 524254);
        // Reloading data is offered only for an active provider.
        if (provider.active) {
            Context appContext4 = App.appContext;
            DialogBuilder.addItem(b, (appContext4 == null ? null : appContext4).getString(R.string.reload_data), null, null, false, false, new IntResult(61), null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(provider, adapter, activity), 524254);
        }
        final String label;
        boolean active = provider.active;
        // The toggle's label names the action the click will take: deactivate when active,
        // activate otherwise.
        if (active) {
            Context appContext5 = App.appContext;
            if (appContext5 == null) {
                appContext5 = null;
            }
            label = appContext5.getString(R.string.btn_provider_deactivate);
        } else {
            if (active) {
                Joiner.throwNoWhenBranchMatched();
                return;
            }
            Context appContext6 = App.appContext;
            if (appContext6 == null) {
                appContext6 = null;
            }
            label = appContext6.getString(R.string.btn_provider_activate);
        }
        // The toggle item also receives the provider's current active state as one of its
        // arguments.
        DialogBuilder.addItem(b, label, null, null, false, false, null, null, null, null, null, provider.active, false, null, null, false, null, null, null, new ToggleCallback(provider, activity, adapter, 13), 523262);
        Context appContext7 = App.appContext;
        DialogBuilder.addItem(b, (appContext7 != null ? appContext7 : null).getString(R.string.btn_provider_delete), null, null, false, false, null, 447, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask(activity, provider, adapter, 12), 524222);
        // Items appear in the order they were added, with delete last.
        b.show(activity);
    }
}
