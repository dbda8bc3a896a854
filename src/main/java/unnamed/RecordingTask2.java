/*
 * One-argument function whose mode picks one of three jobs. Mode 0 stores network credentials,
 * clears cached recordings, shows a checking message and hands a NetworkCheckTask to
 * Clock.execute. Mode 1 handles a loaded chapter node for a catalog screen. Any other mode writes
 * a key, ids, selected groups and rows with all their items to a MessagePacker. Every mode returns
 * Unit.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

public final class RecordingTask2 implements Function1 {
	/**
	 * 0 handles credentials, 1 handles a loaded chapter node, and any other value serializes rows.
	 */
	public final int mode;
	public final Object input;
	public final Object label;
	public final Object callback;
	public final Object listener;

	public RecordingTask2(Object input, Object label, Object callback, Object listener, int mode) {
		this.mode = mode;
		this.input = input;
		this.label = label;
		this.callback = callback;
		this.listener = listener;
	}

	/**
	 * Builds mode 0; the Activity goes into callback and the name into label, which is how case 0
	 * casts them back.
	 */
	public RecordingTask2(String input, Activity callback, String label, Function0 listener) {
		this.mode = 0;
		this.input = input;
		this.callback = callback;
		this.label = label;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object obj) {
		Context context = null;

		switch (this.mode) {
			case 0:
				String value = (String) obj;
				String login = (String) input;
				Activity activity = (Activity) callback;
				String name = (String) label;
				Function0 onResult = (Function0) listener;

				String networkUsernameChecked = Settings2.networkUsername.getString(true);
				String networkPasswordChecked = Settings2.networkPassword.getString(true);
				Settings2.analyticsLogger.getClass();
				// The login is trimmed before it is stored, while the password is stored exactly
				// as given.
				AnalyticsLogger.setValues(
						ListUtils.mapOf(
								new Pair3(Settings2.networkUsername, StringUtils.trim(login).toString()),
								new Pair3(Settings2.networkPassword, value)),
						false);
				// Cleared here so no cached recording entry survives the credential change.
				RecordingFiles.recordingCache.clear();
				UiHelper instance = UiHelper.instance;
				Context contextResolved = App.appContext;
				if (contextResolved != null) {
					context = contextResolved;
				}
				UiHelper.showMessageNoDuration(instance, activity, context.getString(R.string.recording_net_checking));
				Logger5 logger = Clock.logger;
				// onResult is passed on to NetworkCheckTask; this branch returns Unit right after
				// handing the check to Clock.execute.
				Clock.execute(
						new NetworkCheckTask(
								name,
								activity,
								networkUsernameChecked,
								networkPasswordChecked,
								onResult));
				return Unit.INSTANCE;
			case 1:
				LoadingIndicator loadingIndicator = (LoadingIndicator) input;
				SortableCatalogScreen sortableScreen = (SortableCatalogScreen) label;
				Function1 onLoaded = (Function1) callback;
				FragmentActivity fragmentActivity = (FragmentActivity) listener;

				ChapterNode chapterNode = (ChapterNode) obj;
				List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
				// The loading indicator is hidden whatever follows, even when the screen is
				// already gone.
				loadingIndicator.hide();
				// A result that arrives after the screen is detached or has lost its view is
				// dropped.
				if (sortableScreen.isAdded() && sortableScreen.getView() != null) {
					// A null node skips onLoaded and shows the loading_data string instead.
					if (chapterNode != null) {
						onLoaded.invoke(chapterNode);
					} else {
						UiHelper instance2 = UiHelper.instance;
						Context contextResolved2 = App.appContext;
						if (contextResolved2 != null) {
							context = contextResolved2;
						}
						UiHelper.showMessageNoDuration(instance2, fragmentActivity, context.getString(R.string.loading_data));
					}
					return Unit.INSTANCE;
				}
				return Unit.INSTANCE;
			default:
				String key = (String) this.input;
				String ids = (String) this.label;
				ArrayList selectedGroups = (ArrayList) this.callback;
				ArrayList rows = (ArrayList) this.listener;
				MessagePacker packer = (MessagePacker) obj;
				// The record is the version byte, key, ids, the group count followed by name
				// pairs, then the row count followed by rows; every list is written as a count and
				// then its entries.
				packer.packByte((byte) 6);
				packer.packString(key);
				packer.packString(ids);
				packer.packInt(selectedGroups.size());
				Iterator it3 = selectedGroups.iterator();
				while (it3.hasNext()) {
					Pair3 pair = (Pair3) it3.next();
					packer.packString((String) pair.first);
					packer.packString((String) pair.second);
				}
				packer.packInt(rows.size());
				Iterator it4 = rows.iterator();
				while (it4.hasNext()) {
					// Same layout as ItemMapper kind 10 reads back (version 6).
					RawRow row = (RawRow) it4.next();
					List items = row.items;
					packer.packString(row.key);
					// Row kind is stored by ordinal, so reordering that enum changes how existing
					// data decodes.
					packer.packInt(row.kind.ordinal());
					packer.packInt(row.flags);
					packer.packString(row.title);
					packer.packString(row.nextPage);
					packer.packInt(items.size());
					Iterator it5 = items.iterator();
					while (it5.hasNext()) {
						ItemState itemState = (ItemState) it5.next();
						ChapterNode state = itemState.node;
						EpgProgram epgProgram = state.metadata;
						packer.packString(itemState.id);
						// Node kind is stored by name, unlike the row kind, so it survives
						// reordering of that enum but not renaming.
						packer.packString(state.kind.name());
						packer.packInt(itemState.progress);
						packer.packInt(itemState.duration);
						packer.packString(itemState.title);
						packer.packString(epgProgram.prefix);
						packer.packString(epgProgram.description);
						packer.packString(itemState.subtitle);
						packer.packInt(epgProgram.year);
						try {
							// The rating goes straight to the inner packer, whose packDouble
							// declares IOException; that exception is rethrown unchanged through
							// sneakyThrow.
							packer.packer.packDouble(epgProgram.ratingValue);
						} catch (java.io.IOException e) {
							throw sneakyThrow(e);
						}
						packer.packString(epgProgram.genre);
						packer.packInt(epgProgram.season);
						packer.packInt(epgProgram.episode);
						packer.packInt(epgProgram.duration);
						packer.packString(epgProgram.posterUrl);
						packer.packInt(epgProgram.ageLimit);
						// A null adult flag is written as false.
						packer.packBoolean(ObjectUtils.areEqual(state.adult, Boolean.TRUE));
						packer.packString(itemState.archiveKey);
						packer.packInt(itemState.sourceType);
						packer.packInt(itemState.flags);
						packer.packString(itemState.iconName);
						packer.packLong(itemState.time);
						// The direct flag is written as the int 1 or 0, not as a boolean.
						packer.packInt(itemState.direct ? 1 : 0);
						packer.packString(state.source);
						packer.packString(state.note);
						packer.packInt(state.providerId);
						packer.packLong(itemState.entryHash);
					}
				}
				return Unit.INSTANCE;
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
