package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Posted when an item is to go on the main screen and all its slots are taken: asks which slot's
 * item gives way; the chosen slot takes the new key and the menu's message confirms it.
 */
public final class DeleteRunnable implements Runnable {
    public final String key;
    public final Activity activity;
    public final UiCallback params;

    public DeleteRunnable(String key, Activity activity, UiCallback params) {
        this.key = key;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void run() {
        String title = App.instance.getString(R.string.vod_menu_app_main_screen);
        DialogBuilder dialog = new DialogBuilder(14, null, title, false);
        for (Object item : ChannelUiUtil.mainScreenSlots()) {
            CacheKeyInfo slot = (CacheKeyInfo) item;
            Function0 replace = () -> {
                slot.setValue(this.key);
                ChannelUiUtil.showActionMessage(this.activity, this.params, this.key, R.string.vod_menu_app_main_screen);
                return Unit.INSTANCE;
            };
            DialogBuilder.addItem(dialog, slot.getChannelId(), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, replace, 524286);
        }
        dialog.show(this.activity);
    }
}
