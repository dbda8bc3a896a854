/*
 * Builds and shows a checklist dialog of launchable installed apps so the user can pick packages.
 * run resets the scanner, skips this app's own package, and adds one item for each app with a
 * normal or leanback launch intent. Items whose package is already in selectedPackages start
 * checked, and that list is shared with each item's callbacks. Any exception while building or
 * showing the dialog is logged and the dialog is not shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class InstalledAppsLoader implements Runnable {
	
	public final FileScanner scanner;
	
	/**
	 * Expected to hold ApplicationInfo entries; run casts each element.
	 */
	public final List apps;
	
	public final PackageManager packageManager;
	
	public final ArrayList selectedPackages;
	
	public final Activity activity;
	
	public final Function0 onDone;
	
	public InstalledAppsLoader(FileScanner scanner, List list, PackageManager packageManager, ArrayList arrayList, Activity activity, Function0 onDone) {
		this.scanner = scanner;
		this.apps = list;
		this.packageManager = packageManager;
		this.selectedPackages = arrayList;
		this.activity = activity;
		this.onDone = onDone;
	}
	
	@Override
	public final void run() {
		ArrayList arrayList = this.selectedPackages;
		PackageManager packageManager = this.packageManager;
		try {
			Context context = App.appContext;
			if (context == null) {
				context = null;
			}
			DialogBuilder dialog = new DialogBuilder(12, new LambdaAction(2, this.onDone), context.getString(R.string.cfg_ext_app_on_home), false);
			this.scanner.reset();
			for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) this.apps) {
				String packageName = applicationInfo.packageName;
				Context context2 = App.appContext;
				if (context2 == null) {
					context2 = null;
				}
				if (!ObjectUtils.areEqual(packageName, context2.getPackageName())) {
					Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
					Intent leanbackLaunchIntentForPackage = packageManager.getLeanbackLaunchIntentForPackage(applicationInfo.packageName);
					// Apps with neither intent cannot be launched and are left out.
					if (launchIntentForPackage != null || leanbackLaunchIntentForPackage != null) {
						Logger5 logger5 = Clock.logger;
						// The initial checked state is whether the package is already selected;
						// ContainsCallback and ToggleStringAction both receive the package name
						// and the shared selection list.
						DialogBuilder.addItem(dialog, applicationInfo.loadLabel(packageManager).toString(), null, new ContainsCallback(packageName, arrayList), false, false, null, null, null, null, null, arrayList.contains(packageName), false, null, null, false, null, null, null, new ToggleStringAction(packageName, arrayList), 523258);
					}
				}
			}
			dialog.show(this.activity);
		} catch (Exception e) {
			Logger5 logger5 = Clock.logger;
			Clock.logError(e, null);
		}
	}
}
