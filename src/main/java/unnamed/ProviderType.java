/*
 * Describes each kind of stream provider by its name, title, flag and feature bits, host lists,
 * extras, tags, optional availability check and a factory from Account2 to StreamProvider, and
 * assembles the name-keyed table of kinds. Registry.getRegistry builds that table on each call
 * from the two Logger5 holders, freshly built primary and secondary lists, and the customProviders
 * supplier, with later sources replacing earlier entries of the same name. The long constructor
 * takes a defaultsMask whose bits swap single arguments for defaults, so the builders can pass
 * null for most of them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppBuild;
import studio.daldefen.ottnavigator.R;

public final class ProviderType {
	/**
	 * Queried last in getRegistry, so its kinds replace any built-in kind with the same
	 * providerName; null means no custom kinds are added.
	 */
	public static kotlin.jvm.functions.Function0 customProviders;
	public static final Registry registry;
	public static final Logger5 primaryProviders;
	public static final Logger5 secondaryProviders;

	public final String providerName;
	public final String displayName;
	public final int nameResId;
	public final int flags;
	public final kotlin.jvm.functions.Function1<Account2, StreamProvider> factory;
	public final int features;
	public final String[] allowedHosts;
	public final String[] blockedHosts;
	public final Map<String, String> extras;
	public final List<String> tags;
	/**
	 * Not final because createSecondaryProviders assigns checks after construction, overriding
	 * what the constructor stored.
	 */
	public Function0<Boolean> availability;
	/**
	 * Built as a new ProviderTypeSettings(10) per instance; no mask bit affects it.
	 */
	public final ProviderTypeSettings settings;
	/**
	 * Always false from the constructor; getRegistry sets it only on the freshly built secondary
	 * list.
	 */
	public boolean experimental;

	public final Function0<List> itemsLoader;
	/**
	 * Empty by default; getRegistry gives every freshly built primary kind one shared
	 * single-element alias array.
	 */
	public String[] aliases;

	static {
		StringDecoder40.decode(0);
		TextDecoder2.decode(0);
		registry = new Registry();
		primaryProviders = new Logger5(new SettingsSupplier2(0));
		secondaryProviders = new Logger5(new InitValueProvider(1));
	}

	public ProviderType() {
		throw null;
	}

	// Each set bit of defaultsMask replaces the matching argument with its default value.
	public ProviderType(String providerName, String displayName, int flags, kotlin.jvm.functions.Function1 factory, int features,
						String[] allowedHosts, String[] blockedHosts, Map extras, List tags,
						ProviderFactory availability, Function0 itemsLoader, int defaultsMask) {
		// Example: 126_924 is 0x1EFCC, which sets 0x40, 0x80, 0x800, 0x2000, 0x10000, 4 and 8 but
		// not 2 or 0x1000, so both host arrays become empty, extras becomes EmptyMaps,
		// availability is dropped, nameResId and flags become 0 and the default loader is used,
		// while displayName and tags are kept.
		String[] allowed = (defaultsMask & 0x40) != 0 ? new String[0] : allowedHosts;
		String[] blocked = (defaultsMask & 0x80) != 0 ? new String[0] : blockedHosts;
		new LinkedHashMap<>();
		Map extrasMap = (defaultsMask & 0x800) != 0 ? EmptyMaps.INSTANCE : extras;
		List tagList = (defaultsMask & 0x1000) != 0 ? EmptyLists.INSTANCE : tags;
		ProviderTypeSettings settingsHolder = new ProviderTypeSettings(10);
		Function0 loader = (defaultsMask & 0x10000) != 0 ? new ConfigSupplier(7) : itemsLoader;
		String title = (defaultsMask & 2) != 0 ? null : displayName;
		// With bit 4 clear nameResId is R.string.provider_generic; with it set nameResId is 0 and
		// getTitle falls back to its fixed string when displayName is also null.
		int resId = (defaultsMask & 4) != 0 ? 0 : R.string.provider_generic;
		int flagValue = (defaultsMask & 8) != 0 ? 0 : flags;
		// Keeps the given check only when 0x2000 is clear, as in mask 122_828 (0x1DFCC), which
		// keeps its ProviderFactory check.
		ProviderFactory availabilityCheck = (defaultsMask & 0x2000) == 0 ? availability : null;
		this.providerName = providerName;
		this.displayName = title;
		this.nameResId = resId;
		this.flags = flagValue;
		this.factory = factory;
		// No mask bit covers features, so it is always taken as given.
		this.features = features;
		this.allowedHosts = allowed;
		this.blockedHosts = blocked;
		this.extras = extrasMap;
		this.tags = tagList;
		this.availability = availabilityCheck;
		this.settings = settingsHolder;
		this.experimental = false;
		this.itemsLoader = loader;
		aliases = new String[0];
	}

	public final boolean isPremium() {
		// Tests bit 0x20 of features; the last primary entry, built with features 32, reports
		// true, while 2, 4, 10, 12 or 16 give false.
		return (features & 0x20) == 32;
	}

	/** A kind whose availability check answers no is disabled; one without a check never is. */
	public final boolean isDisabled() {
		Function0<Boolean> check = availability;
		// Any result other than Boolean.TRUE, including null, counts as disabled.
		return check != null && !Boolean.TRUE.equals(check.invoke());
	}

	public final boolean isLocal() {
		// Checks bit 0x8000 of flags, which the constructor zeroes whenever mask bit 8 is set.
		return (flags & 0x8000) == 0x8000;
	}

	public final String getTitle() {
		// In this mode every kind reports the same settings_provider string, ignoring its own
		// names.
		if (UiMode.isPremiumPlayid) {
			Context ctx = App.appContext;
			if (ctx == null) {
				ctx = null;
			}
			return ctx.getString(R.string.settings_provider);
		}
		// Otherwise the explicit displayName wins, then the nameResId resource, and only when both
		// are absent the StringDecoder119 fallback.
		if (this.displayName == null) {
			if (nameResId == 0) {
				return StringDecoder119.decode(0);
			}
			Context ctx = App.appContext;
			Context c = ctx;
			if (ctx == null) {
				c = null;
			}
			return c.getString(nameResId);
		}
		return this.displayName;
	}

	@Override
	public String toString() {
		// Returns the registry key, not the title.
		return providerName;
	}

	/**
	 * getRegistry is synchronized on the shared instance, so concurrent callers build their maps
	 * one at a time.
	 */
	public static final class Registry {

		/**
		 * Outside the providersDisabled case, builds a new HashMap on each call; because put
		 * overwrites, precedence runs customProviders, then fresh secondary, fresh primary,
		 * secondaryProviders and primaryProviders last.
		 */
		public final synchronized Map<String, ProviderType> getRegistry() {
			if (AppBuild.providersDisabled) {
				// With providers disabled, customProviders is not consulted either.
				return (Map) EmptyMaps.INSTANCE;
			}
			Map<String, ProviderType> types = new HashMap<>();
			for (Object type : (Iterable) primaryProviders.getValue()) {
				types.put(((ProviderType) type).providerName, (ProviderType) type);
			}
			// Limited builds keep only primaryProviders and customProviders.
			if (!AppBuild.limitedBuild) {
				for (Object type : (Iterable) secondaryProviders.getValue()) {
					types.put(((ProviderType) type).providerName, (ProviderType) type);
				}
				String[] legacyAlias = {StringDecoder86.decode(2)};
				// New instances are built on every call, so the alias and experimental assignments
				// below touch only these copies.
				ArrayList primary = createPrimaryProviders();
				for (Object type : primary) {
					((ProviderType) type).aliases = legacyAlias;
				}
				for (Object type : primary) {
					types.put(((ProviderType) type).providerName, (ProviderType) type);
				}
				ArrayList secondary = createSecondaryProviders();
				for (Object type : secondary) {
					((ProviderType) type).experimental = true;
				}
				for (Object type : secondary) {
					types.put(((ProviderType) type).providerName, (ProviderType) type);
				}
			}
			// Read into a local once so the null check and the invoke use the same supplier even
			// if the static field is reassigned meanwhile.
			kotlin.jvm.functions.Function0 source = customProviders;
			if (source != null) {
				for (Object type : (Iterable) (Collection) source.invoke()) {
					types.put(((ProviderType) type).providerName, (ProviderType) type);
				}
			}
			return types;
		}

		/**
		 * Arguments run name, displayName, flags, factory, features, allowed and blocked hosts,
		 * extras, tags, availability, loader and mask; masks 59_340 and 65_484 keep their own
		 * loader because 0x10000 is clear, and 131_012 and 126_916 keep flags 128 because bit 8 is
		 * clear. The list is combined with buildProviders(false), which builds no favourites kind.
		 */
		public static ArrayList createPrimaryProviders() {
			return CollectionUtils.plus(Arrays.asList(new ProviderType(
					StringDecoder41.decode(4), StringDecoder87.decode(0), 0, new SourceFactory(0), 4,
					null, null, null, Collections.singletonList(XorStringTable42.decodeString(2)),
					null, null, 126_924
			), new ProviderType(
					StringDecoder40.decode(0), StringDecoder71.decode(3), 0, new ItemMapper(0), 1,
					null, null, null, Arrays.asList(StringDecoder42.decodeString(3), StringDecoder43.decode(2)),
					null, null, 126_924
			), new ProviderType(
					StringTable18.lookup(4), StringDecoder88.decode(1), 0, new MappingFunction(2), 4,
					null, null, Collections.singletonMap(StringDecoder44.decode(3), CharTableDecoder3.decode(1)),
					Arrays.asList(StringDecoder45.decode(4), StringTable30.lookup(4)),
					null, new ValueSupplier(29), 59_340
			), new ProviderType(
					StringDecoder46.decode(1), StringDecoder89.decode(1), 0, new ConfigValueProvider(1), 4,
					null, null, null, Collections.singletonList(StringDecoder47.decode(0)),
					null, null, 126_924
			), new ProviderType(
					LabelTable.getText(3), StringDecoder90.decode(1), 0, new MappingFunction(3), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder49.decode(2), StringDecoder91.decode(2), 0, new LoaderFactory(4), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder12.decode(4), StringDecoder92.decode(0), 0, new ValueMapper2(3), 2,
					null, null, null, Collections.singletonList(StringDecoder51.decode(1)),
					null, null, 126_924
			), new ProviderType(
					ConstantStrings.lookup(1), StringDecoder93.decode(2), 0, new ActionDispatcher2(0), 2,
					null, null, null, Collections.singletonList(StringDecoder51.decode(2)),
					null, null, 126_924
			), new ProviderType(
					StringDecoder53.decode(1), StringDecoder94.decode(0), 128, new PlayerMenuFunction(12), 2,
					null, null, null, null,
					null, null, 131_012
			), new ProviderType(
					StringPool23.decode(4), StringDecoder95.decode(4), 128, new ItemHandler(26), 2,
					null, null, null, Collections.singletonList(XorStringTableC3.decodeString(4)),
					null, null, 126_916
			), new ProviderType(
					StringDecoder3.decodeString(4), StringDecoder96.decode(0), 0, new ItemMapper(2), 2,
					null, null, null, Collections.singletonList(PackedStringsOne.decodeString(0)),
					null, null, 126_924
			), new ProviderType(
					ConfigStringDecoder.decode(2), StringDecoder97.decode(2), 0, new ConfigValueProvider(2), 4,
					null, null, null, Collections.singletonList(StringTable28.decode(1)),
					null, null, 126_924
			), new ProviderType(
					ResourceStringDecoder2.decode(2), StringDecoder98.decode(3), 0, new MappingFunction(5), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringPoolB2.decode(0), StringDecoder99.decode(4), 0, new ActionDispatcher(3), 2,
					null, null, null, Collections.singletonList(StringDecoder47.decode(1)),
					null, null, 126_924
			), new ProviderType(
					StringDecoder57.decode(4), StringDecoder100.decode(3), 0, new SourceFactory(4), 2,
					null, null, null, Collections.singletonList(StringTable24.decodeString(0)),
					null, null, 126_924
			), new ProviderType(
					StringDecoder46.decode(3), StringDecoder101.decode(2), 0, new ItemHandler(27), 2,
					null, null, MapUtils.mapOf(new Pair3(
							StringTable17.decodeString(1),
							XorStringTableC3.decodeString(2)),
							new Pair3(
									EncodedStrings0.decode(1),
									StringDecoder58.decode(3))
					),
					null, null, null, 128_972
			), new ProviderType(
					StringTableTwo2.decodeString(2), StringDecoder102.decode(3), 0, new ItemMapper(3), 2,
					null, null, null, Collections.singletonList(StringDecoder60.decode(4)),
					null, null, 126_924
			), new ProviderType(
					CharTableDecoder2.decodeEntry(0),
					CharTableDecoder2.decodeEntry(0),
					0, new ConfigValueProvider(4), 2,
					null, null, MapUtils.mapOf(new Pair3(
							StringTable17.decodeString(1),
							XorStringTableC3.decodeString(2)),
							new Pair3(
									EncodedStrings0.decode(1),
									StringDecoder58.decode(3))
					),
					null, null, null, 128_972
			), new ProviderType(
					StringDecoder61.decode(3), StringDecoder103.decode(0), 0, new ItemHandler(25), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder63.decode(2), StringDecoder104.decode(4), 0, new DispatchingFunction(29), 4,
					null, null, null, null,
					null, new ConfigSupplier(8), 65_484
			), new ProviderType(
					StringTableDecoderA.decodeString(0),
					StringDecoder105.decode(0),
					0, new LoaderFactory(2), 2,
					null, null, MapUtils.mapOf(new Pair3(
							StringTable17.decodeString(1),
							XorStringTableC3.decodeString(2)),
							new Pair3(
									EncodedStrings0.decode(1),
									StringDecoder58.decode(3))
					),
					null, null, null, 128_972
			), new ProviderType(
					StringDecoder65.decode(3), StringDecoder106.decode(2), 0, new ValueMapper2(1), 2,
					null, null, MapUtils.mapOf(new Pair3(
							StringTable17.decodeString(1),
							XorStringTableC3.decodeString(2)),
							new Pair3(
									EncodedStrings0.decode(1),
									StringDecoder58.decode(3))
					),
					null, null, null, 128_972
			), new ProviderType(
					StringDecoder67.decode(1), StringDecoder41.decode(0), 0, new ResolverFunction(28), 16,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder68.decode(4), StringDecoder65.decode(1), 0, new PlayerMenuFunction(10), 4,
					null, null, null, null,
					null, null, 131_020
			), createLocal(TextTable2.getString(1)), new ProviderType(
					StringDecoder69.decode(1), StringDecoder107.decode(4), 0, new ActionDispatcher(1), 2,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					XorStringTable2.decode(4), StringDecoder108.decode(0), 0, new SourceFactory(1), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					XorStringTable3.decode(4), StringDecoder109.decode(3), 0, new ItemMapper(1), 12,
					new String[]{XorStringTableA7.decode(1), StringDecoder110.decode(4), StringDecoder36.decode(0), StringDecoder70.decode(1)},
					new String[]{StringDecoder71.decode(2), XorStringDecoderA.decode(0), StringDecoder111.decode(3), XorStringTable.decode(1)},
					Collections.singletonMap(StringDecoder72.decode(1), ObfuscatedStrings3.decode(2)),
					null, null, null, 128_780
			), new ProviderType(
					StringDecoder67.decode(2), StringDecoder112.decode(1), 0, new ConfigValueProvider(0), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringTable19.decode(3), StringDecoder113.decode(4), 0, new LoaderFactory(3), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder75.decode(3), StringDecoder114.decode(0), 0, new ValueMapper2(2), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder76.decode(1), StringDecoder12.decode(2), 0, new ResolverFunction(29), 2,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder115.decode(2), StringDecoder116.decode(2), 0, new PlayerMenuFunction(11), 2,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder78.decode(2), StringDecoder117.decode(0), 0, new ActionDispatcher(2), 4,
					null, null, null, null,
					null, null, 131_020
			), new ProviderType(
					StringDecoder11.decode(1), StringDecoder118.decode(4), 0, new SourceFactory(2), 32,
					null, null, null, null,
					null, null, 131_020
			)), buildProviders(false));
		}

		/**
		 * The local kind gets a ConfigValueSupplier check, and the second kind keeps its
		 * ProviderFactory check through mask 122_828, whose 0x2000 bit is clear.
		 */
		public static ArrayList createSecondaryProviders() {
			ProviderType localProvider = createLocal(StringDecoder79.decode(1));
			localProvider.availability = new ConfigValueSupplier(8);
			Collection baseProviders = Arrays.asList(localProvider, new ProviderType(
					StringDecoder80.decode(1), StringDecoder107.decode(4), 0, new SourceFactory(3), 2,
					null, null, null, null,
					new ProviderFactory(0), null, 122_828
			));
			List generated = buildProviders(true);
			// Every generated kind's check is replaced here, since mask 130_828 left it null.
			for (Object provider : generated) {
				((ProviderType) provider).availability = new Function0Impl(2);
			}
			return CollectionUtils.plus(baseProviders, generated);
		}

		/**
		 * Builds the history kind and, when premiumAvailability is true, a favourites kind, both
		 * with mask 130_828 (0x1FF0C), which keeps both host arrays but defaults extras, tags,
		 * availability and loader.
		 */
		public static List buildProviders(boolean premiumAvailability) {
			List<Pair3<String, String>> items = new ArrayList<>();
			// Runs for index 1 through 7 and adds two pairs each time, so items holds 14 pairs,
			// each string being the index number followed by a fixed suffix.
			for (int index = 1; index != 8; index++) {
				items.add(new Pair3(index + StringDecoder22.decode(2), index + StringTable13.getString(0)));
				items.add(new Pair3(index + ObfuscatedStrings.decode(4), index + StringDecoder26.decode(4)));
			}

			ProviderType localFavorites = null;
			if (premiumAvailability) {
				// Allowed hosts are one fixed entry followed by the 14 first halves, 15 in all;
				// blocked hosts are built the same way from the second halves.
				localFavorites = new ProviderType(
						StringDecoder83.decode(0), StringDecoder120.decode(4), 0, new MappingFunction(4), 10,
						(String[]) CollectionUtils.plus(Collections.singletonList(StringDecoder84.decode(0)),
								items.stream().map(pair -> (String) pair.first).collect(Collectors.toList())
						).toArray(new String[0]),
						(String[]) CollectionUtils.plus(Collections.singletonList(StringDecoder119.decode(0)),
								items.stream().map(pair -> (String) pair.second).collect(Collectors.toList())
						).toArray(new String[0]),
						null, null, null, null, 130_828
				);
			}

			ProviderType localHistory = new ProviderType(
					premiumAvailability ? StringTable32.decode(3) : StringDecoder121.decode(2), StringDecoder122.decode(2), 0,
					new LoaderFactory(5), 10,
					(String[]) CollectionUtils.plus(Collections.singletonList(StringDecoder84.decode(0)),
							items.stream().map(pair -> (String) pair.first).collect(Collectors.toList())
					).toArray(new String[0]),
					(String[]) CollectionUtils.plus(Collections.singletonList(StringDecoder119.decode(0)),
							items.stream().map(pair -> (String) pair.second).collect(Collectors.toList())
					).toArray(new String[0]),
					null, null, null, null, 130_828
			);

			// When premiumAvailability is false, localFavorites is still null at this point.
			return ArrayUtils.nonNullList(new ProviderType[]{
					localFavorites,
					localHistory
			});
		}

		/**
		 * Mask 131_020 (0x1FFCC) defaults every optional argument, so only the name, the display
		 * name, the ConfigValueProvider(3) factory and features 2 come through; callers may set
		 * availability afterwards, as createSecondaryProviders does.
		 */
		public static ProviderType createLocal(String providerName) {
			return new ProviderType(
					providerName, StringDecoder85.decode(4), 0, new ConfigValueProvider(3), 2,
					null, null, null, null, null, null, 131_020
			);
		}
	}
}
