/*
 * Two-argument function whose kind picks one job: opening an UpdateInstaller, reading an entry,
 * reading a list of ReadyListener entries into a ProfileListWriter, showing a BrowseFragment,
 * comparing TaggedValues, refreshing or PIN-gating the player, or rendering a URL template start
 * time as minutes, seconds or year. Branches with side effects return Unit and the others return
 * their computed value. Any exception leaves unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class MultiTaskDispatcher implements Function2 {
	/**
	 * Any value above 7 takes the default branch, which formats a year.
	 */
	public final int kind;

	public MultiTaskDispatcher(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object mapping, Object shortcut) {
		try {
		return switch (kind) {
			case 0 -> {
				Activity activity = (Activity) mapping;
				boolean isPremiumContext = (Boolean) shortcut;
				new UpdateInstaller(activity, isPremiumContext);
				yield Unit.INSTANCE;
			}
			case 1 -> {
				EntryCodec.readEntry((MessagePacker) mapping, (Channel2) shortcut);
				yield Unit.INSTANCE;
			}
			case 2 -> {
				ByteReader mapper = (ByteReader) mapping;
				((Byte) shortcut).getClass();
				// Each entry is read in a fixed order: id, name, active flag, then two strings
				// that may each be a NIL marker instead.
				int count = mapper.readArraySize();
				ArrayList<ReadyListener> schemas = new ArrayList<>(count);
				for (int i = 0; i < count; i++) {
					int id = mapper.readInt();
					String name = mapper.readString();
					boolean flag = mapper.readBoolean();
					String first;
					// A NIL marker must be consumed with readNil so the reader stays aligned on
					// the next value.
					if (mapper.peekType() == ValueType.NIL) {
						mapper.readNil();
						first = null;
					} else {
						first = mapper.readString();
					}
					String second = null;
					if (mapper.peekType() == ValueType.NIL) {
						mapper.readNil();
					} else {
						second = mapper.readString();
					}
					schemas.add(new ReadyListener(id, name, first, second, flag));
				}
				// Adds a default entry unless one with id 0 exists; it is selected when no other entry is.
				boolean hasDefault = false;
				for (ReadyListener target : schemas) {
					if (target.id == 0) {
						hasDefault = true;
						break;
					}
				}
				if (!hasDefault) {
					boolean selectDefault = true;
					for (ReadyListener target : schemas) {
						if (target.active) {
							selectDefault = false;
							break;
						}
					}
					// Inserted at index 0 so the default comes first; for example, entries with
					// ids 3 and 5, neither active, get a default with id 0 that is marked active.
					schemas.add(0, new ReadyListener("default", 0, 24, selectDefault));
				}
				yield new ProfileListWriter(schemas);
			}
			case 3 -> {
				Activity activity2 = (Activity) mapping;
				((BrowseFragment) shortcut).show(activity2);
				yield Unit.INSTANCE;
			}
			case 4 -> {
				TaggedValue firstValue = (TaggedValue) mapping;
				TaggedValue secondValue = (TaggedValue) shortcut;
				// Names decide the order first; values are compared only when names tie, so equal
				// names with values 2 and 5 give a negative result.
				int iB = MixedKeyComparator.compareNatural(firstValue.name, secondValue.name);
				yield iB == 0 ? Comparisons.compareValues((Comparable) firstValue.value, (Comparable) secondValue.value) : iB;
			}
			case 5 -> {
				PlayerState playerState = (PlayerState) mapping;
				((PlayerController2) shortcut).refreshStatus();
				yield Unit.INSTANCE;
			}
			case 6 -> {
				PlayerState playerState2 = (PlayerState) mapping;
				PlayerActivity activity3 = ((PlayerController2) shortcut).state.activity;
				// The setting is read once and cached in ActivityExitHelper.cachedEnabled; later
				// calls reuse the cached value even if the setting changes.
				Boolean cached = ActivityExitHelper.cachedEnabled;
				boolean enabled;
				if (cached != null) {
					enabled = cached;
				} else {
					enabled = Settings2.favoritesEnabled.getBoolean(true);
					ActivityExitHelper.cachedEnabled = enabled;
				}
				// When the setting is off, a PIN is requested with a PinnedPlayerAction for the
				// player activity.
				if (!enabled) {
					Logger5 pinManagerLogger = PinManager.logger;
					PinManager.requestPin(new PinnedPlayerAction(activity3, 0), activity3);
				}
				yield Unit.INSTANCE;
			}
			case 7 -> {
				UrlTemplate.Params args = (UrlTemplate.Params) mapping;
				String timezoneAbbreviation = (String) shortcut;
				// The offset stays 0 when no zone abbreviation is given; parseOffset's result is
				// added to startSec, so it is in the same seconds unit.
				int i2 = 0;
				if (timezoneAbbreviation != null) {
					UrlTemplate.Companion.getClass();
					i2 = UrlTemplate.Companion.parseOffset(timezoneAbbreviation);
				}
				// Formatting in UTC keeps the device zone out, because the offset is already
				// folded into the seconds; startSec 90 with offset 0 gives "01".
				SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.US);
				minuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				yield minuteFormat
						.format(Long.valueOf((args.startSec + i2) * 1000L));
			}
			case 8 -> {
				UrlTemplate.Params args2 = (UrlTemplate.Params) mapping;
				String timezoneAbbreviation2 = (String) shortcut;
				int i3 = 0;
				if (timezoneAbbreviation2 != null) {
					UrlTemplate.Companion.getClass();
					i3 = UrlTemplate.Companion.parseOffset(timezoneAbbreviation2);
				}
				// Returns the adjusted start as decimal seconds; startSec 100 with offset 3600
				// gives "3700".
				yield String.valueOf(args2.startSec + i3);
			}
			default -> {
				UrlTemplate.Params args3 = (UrlTemplate.Params) mapping;
				String timezoneAbbreviation3 = (String) shortcut;
				int i4 = 0;
				if (timezoneAbbreviation3 != null) {
					UrlTemplate.Companion.getClass();
					i4 = UrlTemplate.Companion.parseOffset(timezoneAbbreviation3);
				}
				// startSec 0 with offset 0 formats as "1970".
				SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
				yearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				yield yearFormat
						.format(Long.valueOf((args3.startSec + i4) * 1000L));
			}
		};
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked reader exceptions without wrapping them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
