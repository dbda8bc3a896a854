/*
 * One Function0 whose work is chosen by the kind fixed at construction, so a single class supplies
 * many lazily evaluated values and small side-effect tasks. For action kinds invoke returns Unit;
 * for the others it returns a built object, such as a localized string, an HTTP client, an
 * executor, a collection, a case-insensitive string map, a number or a decoded string. Any kind
 * not matched by a case, including negative values, falls to the default and returns one decoded
 * string.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;
import android.app.ActivityManager;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsSupplier implements Function0 {
    public final int kind;

    public SettingsSupplier(ActionHandler3 actionHandler3, Logger5 logger5) {
        // Neither argument is stored. This instance always acts as kind 1 and only returns Unit.
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                AccountManager accountManager = AccountManager.INSTANCE;
                // Returns a boxed Boolean, true when AccountManager.accounts is not empty.
                return !((Collection) AccountManager.accounts).isEmpty();
            case 3:
                // Builds a QuickSwitch group from a decoded string and the localized
                // menu_qs_provider label.
                return new ChannelGroup(GroupType.QuickSwitch, StringTable20.decode(3), App.context.getString(R.string.menu_qs_provider));
            case 4:
                LinkedHashMap map = MapFactory.newLinkedHashMap();
                // Hands a fresh map and false to registerUserAttributes. The map is neither kept
                // nor returned.
                AnalyticsLogger.registerUserAttributes(map, false);
                return Unit.INSTANCE;
            case 5:
                // Keys compare case-insensitively, so keys that differ only in letter case share
                // one entry, and the last one put wins.
                TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                String key1 = StringPoolD2.getString(0);
                String[] values1 = {StringTable25.decode(1)};
                Pair3 pair1 = new Pair3(key1, values1);
                String key2 = StringCatalogA.decode(2);
                String[] values2 = {XorStringTable7.decodeString(1)};
                Pair3 pair2 = new Pair3(key2, values2);
                String key3 = StringTable18.lookup(1);
                String[] values3 = {XorStringTable7.decodeString(1)};
                Pair3 pair4 = new Pair3(key3, values3);
                String key4 = StringCatalogB.decode(1);
                String[] values4 = {StringCatalogC.decode(0)};
                Pair3 pair5 = new Pair3(key4, values4);
                String key5 = StringDecoder10.decode(3);
                String[] values5 = {StringCatalogC.decode(0)};
                Pair3 pair6 = new Pair3(key5, values5);
                String key6 = StringCatalogD.decode(4);
                String[] values6 = {StringPoolA.decode(2)};
                Pair3 pair7 = new Pair3(key6, values6);
                String key7 = XorStringDecoderA.decode(0);
                String[] values7 = {StringDecoder39.decodeString(2)};
                Pair3 pair8 = new Pair3(key7, values7);
                String key8 = StringPool7.decode(1);
                String[] values8 = {StringCatalogE.decode(1)};
                Pair3 pair9 = new Pair3(key8, values8);
                String key9 = StringCatalogF.decode(1);
                String[] values9 = {StringCatalogE.decode(1)};
                Pair3 pair10 = new Pair3(key9, values9);
                String key10 = ChunkedXorStringDecoderB.decodeString(3);
                String[] values10 = {StringCatalogG.decode(3)};
                Pair3 pair11 = new Pair3(key10, values10);
                String key11 = StringCatalogH.decode(1);
                String[] values11 = {StringDecoder39.decodeString(2)};
                Pair3 pair12 = new Pair3(key11, values11);
                String key12 = StringCatalogI.decode(0);
                String[] values12 = {StringCatalogE.decode(1)};
                Pair3 pair13 = new Pair3(key12, values12);
                // This uses the same decode call as key8, so the returned map holds only one entry
                // for that key.
                String key13 = StringPool7.decode(1);
                String[] values13 = {StringCatalogE.decode(1)};
                Pair3 pair14 = new Pair3(key13, values13);
                String key14 = StringTableB.decode(0);
                // A few keys, such as this one, carry two values in their array instead of one.
                String[] values14 = {StringCatalogE.decode(1), StringCatalogJ.decode(1)};
                Pair3 pair15 = new Pair3(key14, values14);
                String key15 = StringCatalogK.decode(4);
                String[] values15 = {StringCatalogE.decode(1), StringCatalogL.decode(3)};
                Pair3 pair16 = new Pair3(key15, values15);
                String key16 = StringCatalogM.decode(1);
                String[] values16 = {StringCatalogU.decode(4), StringTable.decodeString(0)};
                Pair3 pair17 = new Pair3(key16, values16);
                String key17 = StringCatalogK.decode(2);
                String[] values17 = {StringTable17.decodeString(1)};
                Pair3 pair18 = new Pair3(key17, values17);
                String key18 = StringPoolA5.getString(3);
                String[] values18 = {StringTable17.decodeString(1)};
                Pair3 pair19 = new Pair3(key18, values18);
                String key19 = StringCatalogN.decode(3);
                String[] values19 = {StringCatalogE.decode(1)};
                Pair3 pair20 = new Pair3(key19, values19);
                String key20 = StringCatalogO.decode(1);
                String[] values20 = {XorStringTableB2.decode(2), StringCatalogE.decode(1)};
                Pair3 pair21 = new Pair3(key20, values20);
                String key21 = StringTable19.decode(1);
                String[] values21 = {XorStringTableB2.decode(2), StringCatalogE.decode(1)};
                Pair3 pair22 = new Pair3(key21, values21);
                String key22 = PlayerStringTable.decode(4);
                String[] values22 = {StringDecoder39.decodeString(2)};
                // The pairs are gathered in insertion order first, then copied into the tree map,
                // which orders the final result by key, ignoring case.
                treeMap.putAll(MapUtils.linkedMapOf(pair1, pair2, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, new Pair3(key22, values22)));
                return treeMap;
            case 6:
                try {
                    // Deletes files in the imgepg folder under the cache directory that are older
                    // than a seven-day cutoff. If the folder is missing, there is nothing to do.
                    File file = new File(App.context.getCacheDir(), "imgepg");
                    if (!file.exists()) {
                        return Unit.INSTANCE;
                    }
                    Logger5 logger = Clock.logger;
                    // The cutoff is the current time plus Clock.offset minus daysToMillis(7). A
                    // file is deleted only if its lastModified is below the cutoff.
                    long j2 = System.currentTimeMillis() + Clock.offset - StringUtils2.daysToMillis(7);
                    File[] fileArrListFiles = file.listFiles();
                    int deletedCount = 0;
                    // listFiles returns null when the path cannot be listed, and then deletedCount
                    // stays 0.
                    if (fileArrListFiles != null) {
                        int i = 0;
                        for (File file2 : fileArrListFiles) {
                            // Only regular files are counted, and only when delete succeeds;
                            // subfolders are left in place.
                            if (file2.isFile() && file2.lastModified() < j2 && file2.delete()) {
                                i++;
                            }
                        }
                        deletedCount = i;
                    }
                    if (deletedCount > 0) {
                        Logger5 logger5 = Clock.logger;
                    }
                } catch (Exception e) {
                    // Any exception is passed to App.logError, and Unit is still returned.
                    Logger5 logger52 = Clock.logger;
                    App.logError(e, null);
                }
                return Unit.INSTANCE;
            case 7:
                // Each invoke creates a new client; keeping it is up to the caller.
                return new OkHttpClient();
            case 8:
                return TextHelper.getText(4);
            case 9:
                return App.context.getString(R.string.menu_settings);
            case 10:
                // Runs CleanupTask directly on the calling thread, not on an executor.
                new CleanupTask().run();
                return Unit.INSTANCE;
            case 11:
                return new CopyOnWriteArrayList();
            case 12:
                return App.context.getString(R.string.menu_qs_provider);
            case 13:
                return 729;
            case 14:
                return App.context.getString(R.string.radio_stations);
            case 15:
                // getLargeMemoryClass gives megabytes; multiplying by 1,000,000 gives a boxed int,
                // so 512 becomes 512000000.
                return ((ActivityManager) App.context.getSystemService("activity")).getLargeMemoryClass() * 1000000;
            case 16:
                return new TaskQueue(0);
            case 17:
                // Single-thread scheduled executor whose threads come from
                // DaemonThreadFactory3(1).
                return Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory3(1));
            case 18:
                long availableBytes = Memory.availableBytes();
                // The result is the available bytes plus the smaller of the available bytes and 32
                // MiB (33554432). For example, 10 MiB available gives 20 MiB, and 100 MiB gives
                // 132 MiB. availableBytes is read twice, so the two readings may differ.
                return Long.valueOf(Math.min(Memory.availableBytes(), 33554432L) + availableBytes);
            case 19:
                return App.context.getString(R.string.pla_sec_channel);
            case 20:
                return App.context.getString(R.string.vp_audio_shift);
            case 21:
                return App.context.getString(R.string.player_panel_cast);
            case 22:
                return App.context.getString(R.string.cfg_pla_hud_settings);
            case 23:
                return App.context.getString(R.string.player_menu_manage_ch);
            case 24:
                return App.context.getString(R.string.player_menu_pip_title);
            case 25:
                return App.context.getString(R.string.menu_settings);
            case 26:
                return LanguageUtils2.buildIsoLanguageIndex();
            case 27:
                // Each of the four "sbs" option values returns the same decoded string.
                String value = SettingsDefaults2.OPTIONS.getValue();
                if (value != null) {
                    switch (value) {
                        case "sbs":
                        case "sbs_h":
                        case "sbs_l":
                        case "sbs_s":
                            return StringCatalogQ.decode(1);
                        default:
                            break;
                    }
                }
                // A null value, or one that does not end with the decoded suffix under a
                // case-sensitive comparison, takes the StringCatalogS string.
                return (value == null || !kotlin.text.StringsKt.endsWith(value, StringCatalogR.decode(3), false)) ? StringCatalogS.decode(3) : ObfuscatedStrings2.decodeString(3);
            case 28:
                return XorStringTableA4.decodeString(2);
            default:
                return StringCatalogT.decode(0);
        }
    }

    public SettingsSupplier(int i) {
        this.kind = i;
    }
}
