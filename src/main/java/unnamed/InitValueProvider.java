/*
 * Builds or returns one value per call, with the branch chosen by the taskId fixed in the
 * constructor. Most branches are simple factories: a provider list, a code-to-label map, a date
 * format, an HTTP client, a palette list, resource strings and clock or id values. Case 3 does the
 * real work. It first tags every collected channel with an "ie" extra looked up from a cached map.
 * It may then load a custom logo pack, and it matches channels against a logo set to fill an "if"
 * extra, logging any failure in that matching stage instead of throwing it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import android.content.Context;

import java.util.TimeZone;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.R;

/**
 * One lazily invoked value source; taskId picks what invoke builds or returns. Ids 0, 9, 15 and 21
 * only return Unit.INSTANCE, and any id above 28 falls to the default, which returns the same value as
 * case 27.
 */
public final class InitValueProvider implements Function0 {
    /**
     * This value is never checked, so negative ids also fall through to the default branch.
     */
    public final int taskId;

    public InitValueProvider(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Nothing is cached here: the factory cases (for example 7, 8 and 19) create a new object on
     * every call.
     */
    @Override
    public final Object invoke() {
        int taskId = this.taskId;
        String empty = "";
        Context context = null;
        switch (taskId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    // Returns an immutable one-element list holding a single ProviderType.
                    return (Collection) Collections.singletonList(new ProviderType(DefaultProviderStrings.get(0),
                            DefaultProviderExtraStrings.get(3), 0, new ActionDispatcher(0), 16, null, null, null, null,
                            null, null, 131020));
                }
            case 2:
                {
                    CopyOnWriteArrayList providers = CategoryManager.providers;
                    // Only triggers the rebuild and returns Unit. The providers list read above
                    // does not affect the result.
                    CategoryManager.requestRebuildWithFlags(3, false);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // If there is no cache record, or it has no params, an empty map is used, so
                    // every lookup below yields null.
                    CacheRecord record = AppCache.cache.get();
                    Map idMap;
                    if (record == null || (idMap = record.params) == null) {
                        idMap = EmptyMaps.EMPTY;
                    }
                    // Tries up to three lowercased keys in order: channel id, then group name,
                    // then the "epg" attribute of the channel's EPG program. Example: if id
                    // "News1" has no entry but group "Sports" does, the value stored for "sports"
                    // is used.
                    for (Channel2 channel : (List<Channel2>) ChannelRepository.collectChannels(AppState2.repository,
                            null, false, true, false, false, 50)) {
                        String key = channel.id;
                        if (key.length() != 0) {
                            key = key.toLowerCase(Locale.ROOT);
                        }
                        String mapped = (String) idMap.get(key);
                        if (mapped == null) {
                            String groupName = channel.groupName;
                            if (groupName != null) {
                                if (groupName.length() != 0) {
                                    groupName = groupName.toLowerCase(Locale.ROOT);
                                }
                            } else {
                                groupName = null;
                            }
                            mapped = (String) idMap.get(groupName);
                            if (mapped == null) {
                                String epg = (String) channel.getEpgProgram().attributes.get("epg");
                                if (epg != null) {
                                    if (epg.length() != 0) {
                                        epg = epg.toLowerCase(Locale.ROOT);
                                    }
                                } else {
                                    epg = null;
                                }
                                mapped = (String) idMap.get(epg);
                            }
                        }
                        // Runs for every channel, storing null when none of the three keys
                        // matched.
                        channel.putExtra("ie", mapped);
                    }
                    String customLogoUrl = Settings2.customLogoUrl.get(true);
                    // Skipped when the URL is null or blank, or once LogoPackManager.loaded is
                    // true.
                    if (customLogoUrl != null && !StringUtils.isBlank(customLogoUrl) && !LogoPackManager.loaded) {
                        try {
                            LogoPackManager.load(new ProviderFactory(6), customLogoUrl);
                        } catch (Exception e) {
                            // Checked exceptions from load leave invoke unchanged through
                            // sneakyThrow. They are not caught by the error reporting further
                            // down.
                            throw sneakyThrow(e);
                        }
                    }
                    boolean logoPackEnabled = LogoPackState.enabled;
                    String logoPackUrl;
                    // The logo pack URL setting is read only while the pack feature is enabled;
                    // otherwise it stays null.
                    if (logoPackEnabled) {
                        logoPackUrl = Settings2.logoPackUrl.get(true);
                    } else {
                        logoPackUrl = null;
                    }
                    // Labeled blocks route control: break finish returns without logging, break
                    // reportError logs the error held in error, and break loadPack goes on to the
                    // loading step.
                    finish: {
                        Exception error;
                        reportError: {
                            loadPack: {
                                // Without a configured pack, only load when a cached pack file exists
                                if (logoPackUrl == null && !logoPackEnabled) {
                                    Context appContext = App.INSTANCE;
                                    // Looks in the cache directory's "logopack" folder for at
                                    // least one regular file. The first one found jumps to
                                    // loading. A missing folder, an unlistable one (listFiles
                                    // null) or one holding only subfolders skips logo matching
                                    // entirely.
                                    File file = new File(appContext.getCacheDir(), "logopack");
                                    if (file.exists()) {
                                        File[] files = file.listFiles();
                                        if (files != null) {
                                            int length = files.length;
                                            int i = 0;
                                            while (i < length) {
                                                boolean isFile = files[i].isFile();
                                                try {
                                                    if (isFile) {
                                                        break loadPack;
                                                    }
                                                    i++;
                                                } catch (Exception e) {
                                                    error = e;
                                                    break reportError;
                                                }
                                            }
                                        }
                                    }
                                    break finish;
                                }
                            }
                            try {
                                App app = App.INSTANCE;
                                // The URL passed here may be null when the feature is disabled and
                                // only a cached pack file was found.
                                LinkedHashMap logos = LogoLoader.loadLogos(logoPackUrl, app == null ? null : app);
                                Map overrides = LogoPackManager.getOverrides();
                                // Overrides are merged into the loaded logos only when at least
                                // one exists.
                                if (!overrides.isEmpty()) {
                                    logos = ListUtils.merge(overrides, logos);
                                }
                                String languagesSetting = Settings2.languages.get(true);
                                // Splits the languages setting on spaces, commas and semicolons; a
                                // null setting is treated as empty. Example: "EN;de" yields tokens
                                // "EN" and "de", which become "en" and "de" before normalization.
                                Iterable tokens = (Iterable) StringUtils.split(
                                        languagesSetting != null ? languagesSetting : empty,
                                        new char[]{' ', ',', ';'}, 0, 6);
                                ArrayList languages = new ArrayList<>();
                                for (String token : (Iterable<String>) tokens) {
                                    if (token.length() != 0) {
                                        token = token.toLowerCase(Locale.ROOT);
                                    }
                                    String normalized = StringUtils2.normalize(token);
                                    // Tokens whose normalization returns null are left out of the
                                    // language list.
                                    if (normalized != null) {
                                        languages.add(normalized);
                                    }
                                }
                                for (Channel2 channel : (List<Channel2>) ChannelRepository.collectChannels(
                                        AppState2.repository, null, false, true, false, false, 50)) {
                                    // Each channel is matched against the logos using the language
                                    // list. "if" receives the match's url, else its uri as a
                                    // string, else null.
                                    SourceEntry match = ChannelMatcher.match(channel, logos, languages);
                                    channel.putExtra("if",
                                            (match != null ? match.url : null) != null ? match.url
                                            : (match != null ? match.uri : null) != null
                                                    ? match.uri.toString() : null);
                                }
                                // Any exception while loading, merging or matching is reported and
                                // the task still returns Unit.INSTANCE; channels handled before the
                                // failure keep their new "if" values.
                                break finish;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        Logger5 logger = Clock.logger;
                        // The error is logged and control falls through to return Unit.INSTANCE.
                        Clock.logError(error, null);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return DeviceProfiles.getDeviceInfo();
            case 5:
                {
                    Logger5 logger5 = AppGlobals.logger;
                    // Uses the context held by AppGlobals, not App.INSTANCE.
                    return AppGlobals.getContext().getPackageManager();
                }
            case 6:
                {
                    Integer firstCode = 1;
                    String firstLabel = FirstCodeStrings.get(2);
                    Pair3 firstPair = new Pair3(firstCode, firstLabel);
                    Integer secondCode = 2;
                    String secondLabel = SecondCodeStrings.get(1);
                    Pair3 secondPair = new Pair3(secondCode, secondLabel);
                    Integer thirdCode = 3;
                    String thirdLabel = ThirdCodeStrings.get(1);
                    Pair3 thirdPair = new Pair3(thirdCode, thirdLabel);
                    Integer fourthCode = 4;
                    String fourthLabel = FourthCodeStrings.get(2);
                    Pair3 fourthPair = new Pair3(fourthCode, fourthLabel);
                    Integer fifthCode = 5;
                    String fifthLabel = FifthCodeStrings.get(2);
                    // Pairs the codes 1 to 5 with their labels in a single map.
                    return ListUtils.mapOf(firstPair, secondPair, thirdPair, fourthPair,
                            new Pair3(fifthCode, fifthLabel));
                }
            case 7:
                {
                    // Formats as six digits (two-digit year, month, day) in GMT, so one instant
                    // gives the same text whatever the device time zone is.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.ROOT);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    return simpleDateFormat;
                }
            case 8:
                {
                    OkHttpClient.Builder okHttpClient$Builder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Connect timeout is 15 s; write and read timeouts are 30 s each.
                    okHttpClient$Builder.connectTimeout(15000L, timeUnit);
                    okHttpClient$Builder.writeTimeout(30000L, timeUnit);
                    okHttpClient$Builder.readTimeout(30000L, timeUnit);
                    // CLEARTEXT is listed along with the two TLS specs, so plain http URLs are
                    // accepted as well as https.
                    okHttpClient$Builder.connectionSpecs(Arrays.asList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS,
                            ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT}));
                    // The user-agent interceptor is added first, so any interceptors the
                    // configurators add come after it.
                    okHttpClient$Builder.addInterceptor(new UserAgentInterceptor());
                    // Every registered configurator edits the same builder in list order before
                    // build. Configurators added later do not affect a client that was already
                    // built.
                    for (Function1<OkHttpClient.Builder, Unit> configurator : HttpUtils.clientConfigurators) {
                        configurator.invoke(okHttpClient$Builder);
                    }
                    return okHttpClient$Builder.build();
                }
            case 9:
                return Unit.INSTANCE;
            case 10:
                {
                    // The result follows whichever profile is active at the time of the call.
                    return ProfileManager.getIconSize(ProfileManager.activeProfile);
                }
            case 11:
                {
                    Context app = App.INSTANCE;
                    return (app != null ? app : context).getString(R.string.radio_stations);
                }
            case 12:
                // The label is a function and is invoked on each call, so it reflects the current
                // resources.
                return ScreenType.Search.label.invoke();
            case 13:
                return Unit.INSTANCE;
            case 14:
                return ScreenType.TvGuide.label.invoke();
            case 15:
                return Unit.INSTANCE;
            case 16:
                return 1060;
            case 17:
                // Delegates to IdGenerator2.generate; case 25 uses IdGenerator2.peek instead.
                return IdGenerator2.generate();
            case 18:
                // Wall-clock milliseconds at the moment of the call.
                return System.currentTimeMillis();
            case 19:
                // Each entry holds a style resource, a label, an int and an accent string. The int
                // is -1 for the plain styles, 0 for the Glass styles and 1 for the Transparent
                // styles. Arrays.asList gives a fixed-size list in this order.
                return Arrays.asList(new PaletteEntry[]{
                        new PaletteEntry(R.style.Palette_BlueGray, BlueGrayStrings.get(4), -1, BlueGrayAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_BlueGrayGlass, BlueGrayGlassStrings.get(1), 0, BlueGrayAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_BlueGrayTransparent, BlueGrayTransparentStrings.get(3), 1, BlueGrayAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_Purple, PurpleStrings.get(0), -1, PurpleAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_DeepPurple, DeepPurpleStrings.get(4), -1, DeepPurpleAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_LightBlue, LightBlueStrings.get(4), -1, LightBlueAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_Cyan, CyanStrings.get(4), -1, CyanAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_Teal, TealStrings.get(1), -1, TealAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_Green, GreenStrings.get(4), -1, GreenAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_Dark, DarkStrings.get(4), -1, DarkAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_Brown, BrownStrings.get(1), -1, BrownAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_Gray, GrayStrings.get(3), -1, GrayAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_Pink, PinkStrings.get(3), -1, GrayStrings.get(1)),
                        new PaletteEntry(R.style.Palette_Red, RedStrings.get(4), -1, RedAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_Lime, LimeStrings.get(3), -1, LimeAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_TealGlass, TealGlassStrings.get(4), 0, TealAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_DarkGlass, DarkGlassStrings.get(1), 0, DarkAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_SoilCarmineGlass, SoilCarmineGlassStrings.get(4), 0, SoilCarmineGlassAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_BlueMintGlass, BlueMintGlassStrings.get(0), 0, BlueMintGlassAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_Contrast, ContrastStrings.get(0), -1, ContrastAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_NavyGlass, NavyGlassStrings.get(2), 0, NavyGlassAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_ForestGreenGlass, ForestGreenGlassStrings.get(4), 0, ForestGreenGlassAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_TealTransparent, TealTransparentStrings.get(3), 1, TealAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_DarkTransparent, DarkTransparentStrings.get(0), 1, DarkAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_MilkChoko, MilkChokoStrings.get(0), -1, GrayStrings.get(2)),
                        new PaletteEntry(R.style.Palette_MilkChokoGlass, MilkChokoGlassStrings.get(1), 0, GrayStrings.get(2)),
                        new PaletteEntry(R.style.Palette_MilkChokoTransparent, MilkChokoTransparentStrings.get(4), 1, GrayStrings.get(2)),
                        new PaletteEntry(R.style.Palette_SolarinHas, SolarinHasStrings.get(1), -1, SolarinHasAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_SolarinHasGlass, SolarinHasGlassStrings.get(2), 0, SolarinHasAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_SolarinHasTransparent, SolarinHasTransparentStrings.get(1), 1, SolarinHasAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_CharcoalSienna, CharcoalSiennaStrings.get(3), -1, CharcoalSiennaAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_CharcoalSiennaGlass, CharcoalSiennaGlassStrings.get(3), 0, CharcoalSiennaAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_CharcoalSiennaTransparent, CharcoalSiennaTransparentStrings.get(1), 1, CharcoalSiennaAccentStrings.get(0)),
                        new PaletteEntry(R.style.Palette_MyrtleGreen, MyrtleGreenStrings.get(1), -1, MyrtleGreenAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_MyrtleGreenGlass, MyrtleGreenGlassStrings.get(1), 0, MyrtleGreenAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_MyrtleGreenTransparent, MyrtleGreenTransparentStrings.get(2), 1, MyrtleGreenAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_VividBlues, VividBluesStrings.get(1), -1, VividBluesAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_VividBluesGlass, VividBluesGlassStrings.get(4), 0, VividBluesAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_VividBluesTransparent, VividBluesTransparentStrings.get(2), 1, VividBluesAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_ModernContrast, ModernContrastStrings.get(2), -1, ModernContrastAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_ModernContrastGlass, ModernContrastGlassStrings.get(2), 0, ModernContrastAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_ModernContrastTransparent, ModernContrastTransparentStrings.get(1), 1, ModernContrastAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_PaleNature, PaleNatureStrings.get(2), -1, PaleNatureAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_PaleNatureGlass, PaleNatureGlassStrings.get(4), 0, PaleNatureAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_PaleNatureTransparent, PaleNatureTransparentStrings.get(2), 1, PaleNatureAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_EclecticShades, EclecticShadesStrings.get(0), -1, EclecticShadesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_EclecticShadesGlass, EclecticShadesGlassStrings.get(1), 0, EclecticShadesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_EclecticShadesTransparent, EclecticShadesTransparentStrings.get(0), 1, EclecticShadesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_Brilax, BrilaxStrings.get(1), -1, BrilaxAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_BrilaxGlass, BrilaxGlassStrings.get(2), 0, BrilaxAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_BrilaxTransparent, BrilaxTransparentStrings.get(0), 1, BrilaxAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_RedClay, RedClayStrings.get(3), -1, BrilaxTransparentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_RedClayGlass, RedClayGlassStrings.get(2), 0, BrilaxTransparentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_RedClayTransparent, RedClayTransparentStrings.get(1), 1, BrilaxTransparentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_IcelandBeauty, IcelandBeautyStrings.get(4), -1, IcelandBeautyAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_IcelandBeautyGlass, IcelandBeautyGlassStrings.get(0), 0, IcelandBeautyAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_IcelandBeautyTransparent, IcelandBeautyTransparentStrings.get(1), 1, IcelandBeautyAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_WateryGreen, WateryGreenStrings.get(3), -1, WateryGreenAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_WateryGreenGlass, WateryGreenGlassStrings.get(2), 0, WateryGreenAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_WateryGreenTransparent, WateryGreenTransparentStrings.get(3), 1, WateryGreenAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_Vermautumn, VermautumnStrings.get(1), -1, VermautumnAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_VermautumnGlass, VermautumnGlassStrings.get(4), 0, VermautumnAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_VermautumnTransparent, VermautumnTransparentStrings.get(3), 1, VermautumnAccentStrings.get(1)),
                        new PaletteEntry(R.style.Palette_Latte, LatteStrings.get(0), -1, LatteAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_LatteGlass, LatteGlassStrings.get(2), 0, LatteAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_LatteTransparent, LatteTransparentStrings.get(0), 1, LatteAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_BerryBlues, BerryBluesStrings.get(2), -1, BerryBluesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_BerryBluesGlass, BerryBluesGlassStrings.get(3), 0, BerryBluesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_BerryBluesTransparent, BerryBluesTransparentStrings.get(3), 1, BerryBluesAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_SpaSerene, SpaSereneStrings.get(4), -1, SpaSereneAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_SpaSereneGlass, SolarinHasAccentStrings.get(2), 0, SpaSereneAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_SpaSereneTransparent, SpaSereneTransparentStrings.get(2), 1, SpaSereneAccentStrings.get(2)),
                        new PaletteEntry(R.style.Palette_Browny, BrownyStrings.get(4), -1, BrownyAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_BrownyGlass, NavyGlassStrings.get(0), 0, BrownyAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_BrownyTransparent, GreenStrings.get(2), 1, BrownyAccentStrings.get(3)),
                        new PaletteEntry(R.style.Palette_FruitGarden, FruitGardenStrings.get(1), -1, DeepPurpleStrings.get(1)),
                        new PaletteEntry(R.style.Palette_FruitGardenGlass, FruitGardenGlassStrings.get(2), 0, DeepPurpleStrings.get(1)),
                        new PaletteEntry(R.style.Palette_FruitGardenTransparent, FruitGardenTransparentStrings.get(3), 1, DeepPurpleStrings.get(1)),
                        new PaletteEntry(R.style.Palette_Jhabby, JhabbyStrings.get(3), -1, JhabbyAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_JhabbyGlass, BlueGrayStrings.get(2), 0, JhabbyAccentStrings.get(4)),
                        new PaletteEntry(R.style.Palette_JhabbyTransparent, JhabbyTransparentStrings.get(2), 1, JhabbyAccentStrings.get(4))});
            case 20:
                // Enum values() returns a new array copy on each call.
                return KeyCode.values();
            case 21:
                return Unit.INSTANCE;
            case 22:
                {
                    Context app = App.INSTANCE;
                    // Resolved against the app context at call time, so the text follows the
                    // current locale.
                    return (app != null ? app : context).getString(R.string.player_menu_show_timetable_title);
                }
            case 23:
                {
                    Context app = App.INSTANCE;
                    return (app != null ? app : context).getString(R.string.select_another_media_source);
                }
            case 24:
                {
                    Context app = App.INSTANCE;
                    return (app != null ? app : context).getString(R.string.future_show_sheet_search_title);
                }
            case 25:
                return IdGenerator2.peek();
            case 26:
                {
                    Context app = App.INSTANCE;
                    String string = (app == null ? null : app).getString(R.string.xt_compact_card);
                    Context app6 = App.INSTANCE;
                    // Joins the two resource strings as "compact card (on top)", with the second
                    // in parentheses after a space.
                    return StringConcat.concat(string, " (", (app6 != null ? app6 : context).getString(R.string.on_top), ")");
                }
            case 27:
                // The default branch returns the same string as this case.
                return PurpleStrings.get(0);
            case 28:
                return NavyGlassStrings.get(4);
            default:
                return PurpleStrings.get(0);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns.
        throw (T) thrown;
    }
}
