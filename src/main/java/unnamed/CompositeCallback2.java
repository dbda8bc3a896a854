/*
 * A single-argument callback whose action is chosen by mode, with four untyped slots read
 * differently in each branch. Mode 1 renames a channel group and the notices keyed on it. Mode 2
 * forwards a map to Importer.importMap. Mode 0 handles the playlist string returned when adding an
 * account. Any other mode handles one JSON field name. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CompositeCallback2 implements Function1 {
    /**
     * The objects in the four slots must match the casts of the branch this mode selects, or
     * invoke throws ClassCastException.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CompositeCallback2(Object attributes,Object code, Object playlistName, Object callback, int mode) {
        this.mode = mode;
        this.first = attributes;
        this.second = code;
        this.third = playlistName;
        this.fourth = callback;
    }

    /**
     * Always mode 1. The arguments are stored in the slots where case 1 reads them: first is the
     * title, second is the group, third is the restart callback and fourth is the notices.
     */
    public CompositeCallback2(ChannelGroup CategoryBag, List Notices, Function0 RestartCallback, String Title) {
        this.mode = 1;
        this.second = CategoryBag;
        this.fourth = Notices;
        this.third = RestartCallback;
        this.first = Title;
    }

    @Override
    public final Object invoke(Object response){
        switch(mode) {
            case 1: {
                ChannelGroup CategoryBag = (ChannelGroup) this.second;
                List Notices = (List) this.fourth;
                Function0 RestartCallback = (Function0) this.third;
                String Title = (String) this.first;
                // A response that normalizes to null, or that equals the current group name,
                // changes nothing.
                String normN = StringUtils2.normalize((String) response);

                if (normN == null) {
                    return Unit.INSTANCE;
                } else {
                    if (!normN.equals(CategoryBag.name)) {
                        AppState2.INSTANCE.getClass();

                        // Collects the settings of every stored group and keeps only those whose
                        // name equals the old group name. Each of those is then renamed.
                        Iterable groups = (Iterable) ChannelRepository.getAllGroups(AppState2.groupStore, 5);
                        ArrayList result = new ArrayList(IterableUtils.sizeOf(groups, 10));
                        Iterator iterator = groups.iterator();

                        while (iterator.hasNext()) {
                            result.add(((ChannelGroup) iterator.next()).getSettings());
                        }

                        Iterable allSettings = (Iterable) result;
                        result =  new ArrayList();
                        iterator = allSettings.iterator();
                        GroupSettings settings;
                        while (iterator.hasNext()) {
                            settings = (GroupSettings) iterator.next();
                            if (ObjectUtils.equals(settings.name, CategoryBag.name)) {
                                result.add(settings);
                            }
                        }

                        Iterator matchIterator = result.iterator();

                        while (matchIterator.hasNext()) {
                            settings = (GroupSettings) matchIterator.next();
                            settings.getClass();
                            settings.name = normN;
                            Unit unit = Unit.INSTANCE;
                            AppState2.INSTANCE.getClass();

                            // The flush and the mappingCache reset run once for each renamed
                            // settings entry, so n matches cause n flushes.
                            AppState2.groupUpdates.flushFast();
                            AppState2.groupStore.mappingCache = null;
                        }

                        matchIterator = Notices.iterator();

                        while (matchIterator.hasNext()) {
                            CacheKeyInfo keyInfo = (CacheKeyInfo) matchIterator.next();
                            // Only notices keyed exactly by Title are rekeyed, by replacing the
                            // old group name inside Title. Example: Title "News HD", old name
                            // "News" and new name "Info" give "Info HD".
                            if (ObjectUtils.equals(keyInfo.key(), Title)) {
                                keyInfo.setKey(StringAffixes.replace(Title, CategoryBag.name, normN, false));
                            }
                        }

                        // The restart callback is optional and runs only after an actual rename.
                        if (RestartCallback != null) {
                            RestartCallback.invoke();
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
            case 2: {
                Importer importer = (Importer)this.first;
                List items = (List)this.second;
                HashMap index = (HashMap)this.third;
                ArrayList results = (ArrayList)this.fourth;
                importer.importMap((java.util.Map)response, items, index, results, false);
                return Unit.INSTANCE;
            }
            case 0:{
                String accounTitle = (String)this.first;
                String accountCode = (String)this.second;
                Function0 onNotToken = (Function0)this.third;
                Function0 onError = (Function0)this.fourth;
                String playlist = (String)response;

                // A non-null response means success. The title and code are recorded, a session
                // starts, listeners are notified, and onNotToken runs before the response is
                // parsed. A null response calls onError if one was given.
                if(playlist != null) {
                    LoginSettings.titles.add(accounTitle);
                    LoginSettings.codes.add(accountCode);
                    SessionTracker.start();
                    CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                    PlaybackListeners.notifyEvent(new SettingsLabelLambda(1));
                    onNotToken.invoke();
                    String content = playlist;
                    if(content != null) {
                        Logger5 logger = JsonParser.logger;
                        // The response is read as a JSON map. If its type field maps to no
                        // provider type, nothing beyond the success handling above happens.
                        Map json = JsonParser.parseMap(content);
                        String SType = StringUtils2.normalize((String) json.get(StringTable12.decode(1)));
                        AccountManager am = AccountManager.INSTANCE;
                        ProviderType providerType = AccountManager.findProviderType(SType);
                        if(providerType != null) {

                            String SUrl = StringUtils2.normalize((String) json.get(XorStringTableD.decode(3)));
                            String SCode = StringUtils2.normalize((String) json.get(ChunkedXorStringDecoderB.decodeString(0)));
                            String SLogin = StringUtils2.normalize((String) json.get(StringTable17.decodeString(1)));
                            String SPassword = StringUtils2.normalize((String) json.get(EncodedStrings0.decode(1)));
                            String SToken = StringUtils2.normalize((String) json.get(StringTable13.getString(3)));

                            // Skip when an identical account is already registered.
                            for (Account2 existing : (Iterable<Account2>) AccountManager.accounts) {
                                // An existing account blocks the add only when type, code, login,
                                // password and token are all equal. The URL is not compared.
                                if (ObjectUtils.equals(existing.type, SType) && ObjectUtils.equals(existing.server, SCode)
                                        && ObjectUtils.equals(existing.login, SLogin)
                                        && ObjectUtils.equals(existing.password, SPassword)
                                        && ObjectUtils.equals(existing.token, SToken)) {
                                    return Unit.INSTANCE;
                                }
                            }
                            Logger5 logger1 = Clock.logger;
                            // Only a new combination reaches here. The account fields and the
                            // provider type are wrapped in an AccountAddTask and passed to
                            // Clock.log.
                            Clock.log(new AccountAddTask(SType, SUrl, providerType, SCode, SLogin, SPassword, SToken));
                        }
                    }
                } else if(onError != null) {
                    onError.invoke();
                }

                return Unit.INSTANCE;
            }
            default: {
                JsonReader reader = (JsonReader)this.first;
                BooleanHolder holder = (BooleanHolder)this.second;
                LinkedHashMap map = (LinkedHashMap)this.third;
                Pair2 pair = (Pair2)this.fourth;

                // Called once per JSON field name. For the matching name, an array value sets
                // holder.value to false and is skipped. Any other value is walked field by field
                // through a CallbackDispatcher that writes into map. Fields with other names are
                // skipped.
                String field_name = (String)response;
                try {
                    if (ObjectUtils.equals(field_name, StringPool6.decode(1))) {
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                            holder.value = false;
                            reader.skipValue();
                            return Unit.INSTANCE;
                        }

                        JsonParser.forEachField(reader, new CallbackDispatcher(map, reader, pair, 6));
                    } else {
                        Logger5 logger = Clock.logger;
                        StringTable16.decryptString(4);
                        reader.skipValue();
                    }
                } catch (IOException e) {
                    // invoke cannot declare IOException, so it is rethrown unchecked through
                    // sneakyThrow.
                    throw sneakyThrow(e);
                }

                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
