/*
 * Callback whose behaviour depends on kind. Kind 0 handles the HTTP response of an update check:
 * it parses an UpdateInfo from the body and, when the version is newer than requestCode and
 * storageGate offers candidates, starts a download; every other outcome, exceptions included, ends
 * in resetCheckFlag. Any other kind filters a Channel2 for a search: it skips channels already in
 * a shared set or from an outdated search generation, matches the channel's key against the terms,
 * and returns 1 or 2.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

import okhttp3.Response;
import okhttp3.ResponseBody;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class UpdateCheckCallback implements Function1 {
	public final int kind;
	public final Object owner;
	public final int requestCode;
	public final Object data;
	public final Object context;

	/**
	 * requestCode is the installed version for kind 0 and the search generation for other kinds;
	 * owner, data and context also change type with kind.
	 */
	public UpdateCheckCallback(int requestCode, int kind, Object owner, Object data, Object context) {
		this.kind = kind;
		this.owner = owner;
		this.requestCode = requestCode;
		this.data = data;
		this.context = context;
	}

	@Override
	public final Object invoke(Object argument) {
		switch (this.kind) {
			case 0: {
				UpdateInstaller updateInstaller = (UpdateInstaller) this.owner;
				String url = (String) this.data;
				Context context = (Context) this.context;
				Response response = (Response) argument;
				UpdateInstaller.ChannelPref logger = UpdateInstaller.channelPrefs;
				try {
					try {
						// Each dead end (unsuccessful response, missing body, text that normalizes
						// to null, or text that parses to null) just resets the check flag.
						if (response.isSuccessful()) {
							ResponseBody body = response.body();
							if (body == null) {
								UpdateInstaller.resetCheckFlag();
							} else {
								String string = body.string();
								String normalized = string != null ? StringUtils2.normalize(string) : null;
								if (normalized == null) {
									UpdateInstaller.resetCheckFlag();
								} else {
									UpdateInfo updateInfo = (UpdateInfo) UpdateInstaller.ioExecutor.invoke(normalized);
									if (updateInfo == null) {
										UpdateInstaller.resetCheckFlag();
									} else {
										DebugLog.enabled(3);
										int versionCode = updateInfo.versionCode;
										int current = this.requestCode;
										// Only a strictly higher version counts: 120 against 118
										// goes on to download, while 118 against 118 takes the
										// no-update branch.
										if (versionCode > current) {
											DebugLog.enabled(3);
											Function1 listFunction = UpdateInstaller.storageGate;
											// storageGate may be unset; both that and a null
											// result become an empty list, which ends the check.
											List list = listFunction != null ? (List) listFunction.invoke(updateInfo) : null;
											if (list == null) {
												list = EmptyItems.INSTANCE;
											}
											DebugLog.enabled(3);
											if (list.isEmpty()) {
												UpdateInstaller.resetCheckFlag();
											} else {
												// A mandatory update stores table string 4 in the
												// channel preference before the download starts.
												if (updateInfo.mandatory) {
													logger.set(EncodedStringTable2.getString(4));
												}
												// The download begins at the first candidate, index
												// 0, with this check's url, current version and
												// context.
												updateInstaller.tryDownloadUrl(list, 0, updateInfo, url, current, context);
											}
										} else {
											// The no-updates message shows only when silentMode is
											// set, and the preference is cleared only if it still
											// holds table string 4.
											if (updateInstaller.silentMode) {
												UiHelper uiHelper = UiHelper.instance;
												Activity activity = updateInstaller.activity;
												Context context2 = App.appContext;
												if (context2 == null) {
													context2 = null;
												}
												UiHelper.showMessageNoDuration(uiHelper, activity, context2.getString(R.string.no_updates_avail));
											}
											if (ObjectUtils.areEqual(logger.get(), EncodedStringTable2.getString(4))) {
												logger.set(null);
											}
											UpdateInstaller.resetCheckFlag();
										}
									}
								}
							}
						} else {
							UpdateInstaller.resetCheckFlag();
						}
						Unit done = Unit.INSTANCE;
					} catch (Throwable t) {
						Closeables.closeWithCause(response, t);
						throw t;
					}
					response.close();
				} catch (Exception e) {
					ErrorReporter.report(e, null);
					UpdateInstaller.resetCheckFlag();
				}
				return Unit.INSTANCE;
			}
			default: {
				ConcurrentSkipListSet concurrentSkipListSet = (ConcurrentSkipListSet) this.owner;
				List list2 = (List) this.data;
				Function1 taskListener = (Function1) this.context;
				Channel2 channel2 = (Channel2) argument;
				int result;
				// A channel already in the set returns 1 without calling the listener again.
				if (!concurrentSkipListSet.contains(channel2)) {
					int generation = Analytics3.searchGeneration.get();
					// A result from an older search returns 2 with no matching: if the generation
					// has moved to 5, a captured 4 no longer equals it.
					if (this.requestCode == generation) {
						String key = Analytics3.keyOf(channel2);
						if (key == null || !Analytics3.matches(key, list2)) {
							result = 1;
						} else {
							// The channel is added before the listener runs, so a later call with
							// it returns 1 even if the listener returned false; true from the
							// listener gives 1, false gives 2.
							concurrentSkipListSet.add(channel2);
							if ((Boolean) taskListener.invoke(channel2)) {
								result = 1;
							} else {
								result = 2;
							}
						}
					} else {
						result = 2;
					}
				} else {
					result = 1;
				}
				return result;
			}
		}
	}
}
