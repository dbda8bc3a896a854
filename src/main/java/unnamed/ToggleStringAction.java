/*
 * Action that adds item to the list, or removes it if present, then saves the list comma-joined
 * under preference key "131" and publishes a copy.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.AppSettingsRegistry;

public final class ToggleStringAction implements Function0 {
	public final ArrayList<String> list;
	public final String item;

	public ToggleStringAction(String item, ArrayList list) {
		this.list = list;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		// The list passed in is changed in place, so its owner sees the toggle too.
		ArrayList<String> list = this.list;
		String item = this.item;
		// [a, b] with b gives [a] and saves "a"; with c it gives [a, b, c] and saves "a,b,c";
		// remove drops only the first match.
		if (list.contains(item)) {
			list.remove(item);
		} else {
			list.add(item);
		}
		AppState2.INSTANCE.getClass();
		AppSettings appSettings = AppState2.settings;
		String joined = CollectionUtils.joinToString(list, ",", null, null, null, 62);
		appSettings.getClass();
		AppSettings.savePref("131", joined);
		// The list read from "131" at start (AppSettings) is published the same way, as a new list.
		AppSettingsRegistry.remoteStrings.setValue(new ArrayList<>(list));
		return Unit.INSTANCE;
	}
}
