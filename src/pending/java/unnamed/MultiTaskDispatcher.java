package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class MultiTaskDispatcher implements Function2 {
	public final int kind;

	public MultiTaskDispatcher(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object mapping, Object shortcut) {
		return switch (kind) {
			case 0 -> {
				Activity activity = (Activity) mapping;
				boolean isPremiumContext = (Boolean) shortcut;
				new UpdateInstaller(activity, isPremiumContext);
				yield Unit.INSTANCE;
			}
			case 1 -> {
				EntryCodec.writeEntry((MessagePacker) mapping, (Channel2) shortcut);
				yield Unit.INSTANCE;
			}
			case 2 -> {
				ByteReader mapper = (ByteReader) mapping;
				((Byte) shortcut).getClass();
				int count = mapper.readArraySize();
				ArrayList<ReadyListener> schemas = new ArrayList<>(count);
				for (int i = 0; i < count; i++) {
					int id = mapper.readInt();
					String name = mapper.readString();
					boolean flag = mapper.readBoolean();
					String first;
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
						if (target.selected) {
							selectDefault = false;
							break;
						}
					}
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
				int iB = MixedKeyComparator.compare(firstValue.tag, secondValue.tag);
				yield iB == 0 ? ObjectUtils.compare(firstValue.value, secondValue.value) : iB;
			}
			case 5 -> {
				PlayerState playerState = (PlayerState) mapping;
				((PlayerController2) shortcut).refresh();
				yield Unit.INSTANCE;
			}
			case 6 -> {
				PlayerState playerState2 = (PlayerState) mapping;
				PlayerActivity activity3 = ((PlayerController2) shortcut).state.activity;
				Boolean cached = ActivityExitHelper.cachedEnabled;
				boolean enabled;
				if (cached != null) {
					enabled = cached;
				} else {
					enabled = Settings2.favoritesEnabled.getBoolean(true);
					ActivityExitHelper.cachedEnabled = enabled;
				}
				if (!enabled) {
					Logger5 pinManagerLogger = PinManager.logger;
					PinManager.requestPin(new KeyCode(activity3, 0), activity3);
				}
				yield Unit.INSTANCE;
			}
			case 7 -> {
				TimeFormatter$Args args = (TimeFormatter$Args) mapping;
				String timezoneAbbreviation = (String) shortcut;
				int i2 = 0;
				if (timezoneAbbreviation != null) {
					TimeFormatter.Companion.getClass();
					i2 = TimeFormatter$Companion.parseOffset(timezoneAbbreviation);
				}
				yield new SimpleDateFormat("mm", Locale.US)
						.format(Long.valueOf((args.time + i2) * 1000L));
			}
			case 8 -> {
				TimeFormatter$Args args2 = (TimeFormatter$Args) mapping;
				String timezoneAbbreviation2 = (String) shortcut;
				int i3 = 0;
				if (timezoneAbbreviation2 != null) {
					TimeFormatter.Companion.getClass();
					i3 = TimeFormatter$Companion.parseOffset(timezoneAbbreviation2);
				}
				yield String.valueOf(args2.value + i3);
			}
			default -> {
				TimeFormatter$Args args3 = (TimeFormatter$Args) mapping;
				String timezoneAbbreviation3 = (String) shortcut;
				int i4 = 0;
				if (timezoneAbbreviation3 != null) {
					TimeFormatter.Companion.getClass();
					i4 = TimeFormatter$Companion.parseOffset(timezoneAbbreviation3);
				}
				yield new SimpleDateFormat("yyyy", Locale.US)
						.format(Long.valueOf((args3.time + i4) * 1000L));
			}
		};
	}
}
