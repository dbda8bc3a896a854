/*
 * Supplies values or runs app actions by a fixed index chosen at construction, so one class serves
 * many call sites that expect a Function0. Each invoke re-runs its case from scratch and nothing
 * is cached. Cases 14 and 15 therefore return a new object on every call, and cases 3, 9 and 10
 * read settings and flags at call time.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppFlags;
import studio.daldefen.ottnavigator.R;

public final class SwitchInvoker implements Function0 {
    public final int index;

    public SwitchInvoker(int i) {
        this.index = i;
    }

    /**
     * Indexes 0 to 16 each have their own case, and any other index requests a category rebuild.
     * Action cases return Unit.INSTANCE instead of a value.
     */
    @Override
    public final Object invoke() {
        Context context = null;
        switch (this.index) {
            case 0:
                // Hands the work to TaskLauncher.launch in AppState2.scope; the case itself
                // returns Unit.
                TaskLauncher.launch(AppState2.scope, null, null, null, 27);
                return Unit.INSTANCE;
            case 1:
                return ResourceStrings.getString(0);
            case 2:
                CoverArtLoader.drainPending();
                return Unit.INSTANCE;
            case 3:
                return AppSettings.primarySetting.read(true);
            case 4:
                return IdGenerator2.next();
            case 5:
                return ConfigStrings.get(1);
            case 6:
                return XorStringDecoderC.decode(3);
            case 7:
                return OptionStrings.get(0);
            case 8:
                // Each entry maps a key to (codec id, label resource).
                String autoKey = EncodedStringTable2.getString(3);
                Pair2 autoOption = new Pair2(0, R.string.settings_codec_auto);
                Pair2 autoEntry = new Pair2(autoKey, autoOption);
                String hardKey = KeyStrings.getString(0);
                Pair2 hardOption = new Pair2(1, R.string.settings_codec_hard);
                Pair2 hardEntry = new Pair2(hardKey, hardOption);
                String exoKey = NameStrings.get(0);
                Pair2 exoOption = new Pair2(6, R.string.hardware_codec_exo1);
                Pair2 exoEntry = new Pair2(exoKey, exoOption);
                String systemKey = StringDecoder5.decode(0);
                Pair2 systemOption = new Pair2(5, R.string.cfg_codec_system);
                Pair2 systemEntry = new Pair2(systemKey, systemOption);
                String vlcKey = XorStringTableC4.decode(1);
                Pair2 vlcOption = new Pair2(3, R.string.settings_codec_soft_vlc);
                Pair2 vlcEntry = new Pair2(vlcKey, vlcOption);
                String externalKey = TagStrings.get(2);
                Pair2 externalOption = new Pair2(4, R.string.settings_codec_external);
                // The result is built by MapUtils.N from six pairs passed in the order auto, hard,
                // exo, system, vlc, external.
                return MapUtils.N(autoEntry, hardEntry, exoEntry, systemEntry, vlcEntry, new Pair2(externalKey, externalOption));
            case 9:
                // Which string table is read depends on whether the current AppItem context is
                // active at call time.
                return AppItem.getContext().active ? DecodedStrings3.decode(2) : XorStringDecoderC.decode(2);
            case 10:
                // The first string is used only when AppFlags.enabled is false and the context is
                // not active; either one being set picks the second.
                return !AppFlags.enabled && !AppItem.getContext().active ? ValueStrings.get(2) : TextStrings.get(2);
            case 11:
                return LabelStrings.getString(1);
            case 12:
                return StringTable21.decode(0);
            case 13:
                String defaultKey = EntryStrings.get(0);
                Context context2 = App.appContext;
                // The default entry's label comes from App.appContext, read at call time.
                Map singletonMap = Collections.singletonMap(defaultKey, (context2 != null ? context2 : context).getString(R.string.by_default));
                Iterable<Map.Entry> iterable = (Iterable) CodecRegistry.codecs.entrySet();
                // The codec map is sized from the registry's entry count through MapCapacity.K,
                // with an initial capacity never below 16.
                int capacity = MapCapacity.K(IterableUtils.sizeOf(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Map.Entry entry : iterable) {
                    // Entries are inverted: each codec's name becomes the key and its registry key
                    // the value, so when two codecs share a name only the later one is kept.
                    linkedHashMap.put(((CodecRegistry.Codec) entry.getValue()).name, (String) entry.getKey());
                }
                // The default entry, the inverted codec map and ExtraEntries.entries are combined
                // through nested ListUtils.P calls, with the singleton map as the outer first
                // argument.
                return ListUtils.P(singletonMap, ListUtils.P(linkedHashMap, ExtraEntries.entries));
            case 14:
                return new RequestSender();
            case 15:
                return new Handler(Looper.getMainLooper());
            case 16:
                // Returns true when the key setting is not stored in the settings preferences yet.
                return !Settings2.AnalyticsLogger.preferences().contains(AppSettings.keySetting.key);
            default:
                // Requests the rebuild with the fixed arguments 2 and true, then returns Unit.
                CategoryManager.requestRebuildWithFlags(2, true);
                return Unit.INSTANCE;
        }
    }
}
