/*
 * Packages fourteen numbered deferred actions, plus a default, as one no-argument Function0. The
 * constructor stores a kind code and three untyped arguments, and invoke switches on that code,
 * casts the arguments to the types its branch expects and runs it. The branches show dialogs, read
 * EPG entries and string values from JSON, move list focus, open channels and streams, show
 * text-input dialogs, check recording conflicts, start casting and refresh tree nodes. One branch
 * fetches account data over HTTP and then schedules runnables on the main handler. Cases 4 and
 * default return the string they read, and the other branches return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.CastStreamType;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.Bread;

public final class ActionTask4 implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 13 each have a case, and any other value, negative ones
     * included, falls to the default JSON-string branch.
     */
    public final int kind;
    /**
     * The three constructors put their arguments into these fields in different orders, so a
     * branch finds its values only if it was built through the constructor whose order matches its
     * casts.
     */
    public final Object thirdArg;
    public final Object secondArg;
    public final Object firstArg;

    /**
     * Order: activity into firstArg, channel into secondArg, obj into thirdArg.
     */
    public ActionTask4(Activity activity, Channel2 channel, Object obj, int i) {
        kind = i;
        this.firstArg = activity;
        this.secondArg = channel;
        this.thirdArg = obj;
    }

    /**
     * Order: obj into secondArg, activity into firstArg, obj2 into thirdArg.
     */
    public ActionTask4(Object obj, Activity activity, Object obj2, int i) {
        kind = i;
        this.secondArg = obj;
        this.firstArg = activity;
        this.thirdArg = obj2;
    }

    /**
     * Order: obj into secondArg, obj2 into thirdArg, obj3 into firstArg.
     */
    public ActionTask4(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        this.secondArg = obj;
        this.thirdArg = obj2;
        this.firstArg = obj3;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the fields itself, so a kind paired with arguments of the wrong types
        // fails with ClassCastException, which the catch below rethrows.
        try {
            switch (kind) {
                case 0: {
                    DialogBuilder dialog = (DialogBuilder) secondArg;
                    SheetItem item = (SheetItem) thirdArg;
                    Activity activity = (Activity) firstArg;
                    // The chosen item is stored and any pending action cleared before showing, so
                    // the dialog opens with this selection; show is skipped while the activity is
                    // finishing.
                    dialog.selectedItem = item;
                    dialog.pendingAction = null;
                    if (!activity.isFinishing()) {
                        dialog.show(activity);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    JsonReader jsonReader = (JsonReader) secondArg;
                    ArrayList arrayList = (ArrayList) thirdArg;
                    String str = (String) firstArg;
                    MutableLong mutableLong = new MutableLong();
                    MutableLong mutableLong2 = new MutableLong();
                    ChannelInfo channelInfo = new ChannelInfo();
                    ChannelInfo channelInfo2 = new ChannelInfo();
                    // ParserTask fills the two longs and the two ChannelInfo holders while
                    // readObject walks the current JSON object.
                    JsonParser.readObject(jsonReader, new ParserTask(jsonReader, mutableLong, mutableLong2, channelInfo, channelInfo2, 0));
                    String str2 = (String) channelInfo.value;
                    if (str2 != null) {
                        long j = mutableLong.value;
                        // An entry is added only when the first string is non-null, the first long
                        // is positive and the second long is strictly greater; e.g. 1000 and 1600
                        // give a program, while 1000 and 1000, or 0 and 500, are dropped.
                        if (j > 0 && mutableLong2.value > j) {
                            arrayList.add(new EpgProgram(0, j, mutableLong2.value, str, str2, (String) channelInfo2.value));
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 2:
                    TagDialogs.showTagPicker((Activity) firstArg, (Channel2) secondArg, (GuardedTask) thirdArg);
                    return Unit.INSTANCE;
                case 3:
                    ((Dispatcher3) secondArg).dispatch((ArrayList) thirdArg, (KeyPair) firstArg, null);
                    return Unit.INSTANCE;
                case 4: {
                    JsonReader jsonReader2 = (JsonReader) secondArg;
                    String str3 = (String) thirdArg;
                    Set set = (Set) firstArg;

                    // A numeric token is read as an int and turned into text, so 42 yields "42";
                    // any other token goes through readString with the name and set.
                    // JsonReader.nextInt throws NumberFormatException for a number such as 1.5,
                    // and that propagates.
                    if (jsonReader2.peek() == JsonToken.NUMBER) {
                        return String.valueOf(jsonReader2.nextInt());
                    } else {
                        return JsonParser.readString(jsonReader2, str3, set);
                    }
                }
                case 5: {
                    MapResolver bridgeMapResolver = (MapResolver) secondArg;
                    Map entries = (Map) thirdArg;
                    List currentSubgroup = (List) firstArg;
                    MapResolver pendingHelper = bridgeMapResolver;
                    // Selects the map value keyed by the last element of currentSubgroup in the
                    // list controller, then moves focus into its RecyclerView; listController is
                    // read again before each call.
                    DpadListController<Object> helperList = pendingHelper.listController;
                    (helperList == null ? null : helperList).findAndSelect(entries.get(ListUtils.last(currentSubgroup)), null);

                    DpadListController<Object> helperList2 = pendingHelper.listController;
                    (helperList2 == null ? null : helperList2).focusRecyclerView();
                    return Unit.INSTANCE;
                }
                case 6: {
                    StatusUpdater chunkedPart = (StatusUpdater) secondArg;
                    ExoPlayerAdapter chunkedContext = (ExoPlayerAdapter) thirdArg;
                    Channel2 chunkedChannel = (Channel2) firstArg;
                    // The controller's pending reference is cleared before the channel is opened
                    // with the argument 3.
                    chunkedPart.controller.pending = null;
                    StatusUpdater.openChannel(chunkedContext, chunkedChannel, 3, null);
                    return Unit.INSTANCE;
                }
                case 7: {
                    PlayerState selectedOption = (PlayerState) secondArg;
                    MediaTrack2 currentOption = (MediaTrack2) thirdArg;
                    Channel2 activeChannel = (Channel2) firstArg;
                    // The breadcrumb pairs the channel group's name, or null when the channel has
                    // no group, with the channel's display name; the other arguments are fixed
                    // values.
                    PlayerActivity.startStreamWithDefaults(selectedOption.activity, 1, currentOption, activeChannel, new Bread(activeChannel.group == null ? null : activeChannel.group.name, activeChannel.displayName()), 0, 0L, false, 112);
                    return Unit.INSTANCE;
                }
                case 8: {
                    String title = (String) secondArg;
                    ProviderSettingsMenu provider = (ProviderSettingsMenu) thirdArg;
                    String providerKey = (String) firstArg;
                    TextInputDialog textInputDialog = new TextInputDialog(title, false, null, null, 30);
                    // The input is prefilled with the provider's stored extra for providerKey;
                    // SwitchFunction2 gets the same key, and FocusAction is the other callback.
                    TextInputDialog.setInitialText(textInputDialog, provider.provider.extras.get(providerKey), 2);
                    textInputDialog.show3(provider.activity, new FocusAction(provider, 1), new SwitchFunction2(provider, providerKey, 7));
                    return Unit.INSTANCE;
                }
                case 9: {
                    ServiceBinder3 serviceConnection = (ServiceBinder3) secondArg;
                    Activity context = (Activity) firstArg;
                    ProvidersDialog spec = (ProvidersDialog) thirdArg;
                    // Fetches account data from the server; on success schedules the follow-up runnables.
                    HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of((String) ServerConfig.baseUrl.getValue());
                    // The URL is the configured base URL plus two path segments and one query
                    // parameter built from the encoded cached UID.
                    HttpUrlBuilder.appendPath(urlBuilder, PathStrings.decodeString(3));
                    HttpUrlBuilder.appendPath(urlBuilder, RouteStrings.decodeString(2));
                    // The map is a singleton, so this loop runs exactly once.
                    for (Map.Entry entry : Collections.singletonMap(ParamStrings.decodeString(2), UidEncoder.encode(AppUtils.getCachedUid())).entrySet()) {
                        String key = (String) entry.getKey();
                        urlBuilder.addQueryParameter((String) entry.getValue(), key);
                    }
                    String requestUrl = urlBuilder.url.toString();
                    Pair3 headerPair = new Pair3(HeaderStrings.decodeString(4), HttpUtils.buildUserAgent());
                    String clientKey = ClientStrings.decodeString(3);
                    int versionCode = AppUtils.getVersionCode();
                    String clientId = (App.appContext == null ? null : App.appContext).getClientId();
                    // Seconds since the epoch, shifted by Clock.offset, minus a fixed constant and
                    // truncated to int.
                    int timestamp = (int) ((System.currentTimeMillis() + Clock.offset) / 1000L) - 1691248626;
                    int activated = (App.appContext == null ? null : App.appContext).isActivated() ? 1 : 0;
                    // The activation flag is appended to the timestamp with no delimiter; e.g.
                    // with delimiter d, version 120, client id X, timestamp 5000 and activated,
                    // the value is 120dXd50001.
                    String clientValue = versionCode + DelimiterStrings.decodeString(0) + clientId + DelimiterStrings.decodeString(0) + timestamp + activated;
                    // A null response leaves account null, so nothing is scheduled.
                    String response = HttpUtils.INSTANCE.fetchText(requestUrl, MapUtils.mapOf(headerPair, new Pair3(clientKey, clientValue)), null, null, true);
                    Account2 account = null;
                    if (response != null) {
                        Map envelope = JsonParser.parseMap(response);
                        // The reply must hold one given key whose value is a second JSON document
                        // stored as a string; without that key the envelope is dropped and no
                        // account is built.
                        if (!envelope.containsKey(EnvelopeStrings.decodeString(3))) {
                            envelope = null;
                        }
                        if (envelope != null) {
                            Map parsed = JsonParser.parseMap((String) envelope.get(EnvelopeStrings.decodeString(3)));
                            String type = (String) parsed.get(KindKeyStrings.decodeString(1));
                            ProviderType accountProvider = null;
                            // A null or unknown type leaves accountProvider null, as does a lookup
                            // that finds no provider type.
                            if (type != null) {
                                // Dispatch on the hash first, then confirm with equals.
                                switch (type.hashCode()) {
                                    case -1897372532:
                                        if (type.equals(VariantStrings.decodeString(2))) {
                                            accountProvider = AccountManager.findProviderType(BackendStrings.decodeString(2));
                                        }
                                        break;
                                    case 3819:
                                        if (type.equals(CodeStrings.decodeString(4))) {
                                            accountProvider = AccountManager.findProviderType(SourceStrings.decodeString(1));
                                        }
                                        break;
                                    case 107855:
                                        if (type.equals(ModeStrings.decodeString(2))) {
                                            accountProvider = AccountManager.findProviderType(ServiceStrings.decodeString(1));
                                        }
                                        break;
                                    case 1879474642:
                                        if (type.equals(KindStrings.decodeString(4))) {
                                            accountProvider = AccountManager.findProviderType(ProviderStrings.decodeString(26));
                                        }
                                        break;
                                }
                            }
                            // Without a provider type the user sees a generic error message and
                            // account stays null.
                            if (accountProvider == null) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, null, (App.appContext == null ? null : App.appContext).getString(R.string.error_occurred));
                            } else {
                                // Each field is read straight from the inner map, so a missing key
                                // leaves that field null; uniqueId is built from the account and
                                // one more inner value.
                                account = new Account2(accountProvider.providerName, accountProvider.getTitle(), accountProvider);
                                account.url = (String) parsed.get(LinkStrings.decodeString(0));
                                account.login = (String) parsed.get(FieldStrings.decodeString(1));
                                account.password = (String) parsed.get(EntryStrings.decodeString(1));
                                account.token = (String) parsed.get(ModeStrings.decodeString(2));
                                account.uniqueId = AccountIdBuilder.build(account, null, (String) parsed.get(IdStrings.decodeString(3)), 10);
                                // The extra is stored only when the flag value equals the expected
                                // string exactly.
                                if (ObjectUtils.areEqual(parsed.get(FlagKeyStrings.decodeString(3)), FlagStrings.decodeString(0))) {
                                    String extraKey = ExtraStrings.decodeString(1);
                                    String extraValue = FlagStrings.decodeString(0);
                                    account.extras.put(extraKey, extraValue);
                                }
                                account.active = true;
                            }
                        }
                    }

                    if (account != null) {
                        // serviceDelay is fixed at -1, so the service runnable is always posted
                        // without delay.
                        long serviceDelay = -1;
                        ServiceRunnable serviceRunnable = new ServiceRunnable(serviceConnection);
                        if (serviceDelay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(serviceRunnable);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(serviceRunnable, serviceDelay);
                        }
                        // The play runnable waits for the value from randomBetween(1, 1000.0),
                        // truncated to long and taken as milliseconds by postDelayed. The service
                        // runnable was queued first on the same main handler, so it runs before
                        // the play runnable.
                        long playDelay = (long) CutoutModeReader.randomBetween(1, 1000.0);
                        PlayRunnable playRunnable = new PlayRunnable(account, spec, context);
                        if (playDelay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(playRunnable);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(playRunnable, playDelay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Activity activity = (Activity) firstArg;
                    // Conflicts are checked over the program widened by preroll before it and
                    // postroll after it; e.g. start 600000, end 900000, preroll 60000 and postroll
                    // 120000 give 540000 to 1020000. DeferredAction9 with code 13 carries the same
                    // activity, channel and program.
                    RecordingMenus.checkRecordingConflicts(activity, (Channel2) secondArg, ((EpgProgram) thirdArg).startTime - RecordingManager.getPrerollMillis(), ((EpgProgram) thirdArg).endTime + RecordingManager.getPostrollMillis(), new DeferredAction9(activity, (Channel2) secondArg, (EpgProgram) thirdArg, 13));
                    return Unit.INSTANCE;
                }
                case 11: {
                    DialogBuilder deviceDialog = (DialogBuilder) secondArg;
                    Activity activity = (Activity) firstArg;
                    WeakReference weakReference = CastManager.callbackRef;
                    // The device dialog is dismissed before DLNA casting to the chosen renderer
                    // starts.
                    CastManager.dismissDialog(deviceDialog);
                    CastManager.startDlnaCast(activity, (studio.daldefen.ottnavigator.integration.cast.Renderer) thirdArg);
                    return Unit.INSTANCE;
                }
                // Writes the chosen text into the entry field, hides the keyboard and moves focus
                // to the apply button.
                case 12:
                    ((TextInputDialog) secondArg).entryField.setText((String) thirdArg);
                    ((TextInputDialog) secondArg).hideKeyboard((Activity) firstArg);
                    (((TextInputDialog) secondArg).applyButton).requestFocus();
                    return Unit.INSTANCE;
                case 13: {
                    ChapterNode node = (ChapterNode) secondArg;
                    Activity activity = (Activity) firstArg;
                    Function0 callback2 = (Function0) thirdArg;
                    TreeIndex treeState = AppState2.treeIndex;
                    ChapterNode scrollTarget = treeState.findParent(node);
                    // The parent is kept as scroll target only if it exists, is not the tree root,
                    // its kind is not enabled and it is not a search group; otherwise null is
                    // passed.
                    if (scrollTarget == null || scrollTarget == treeState.root || scrollTarget.kind.enabled || scrollTarget.kind == EntryKind.SearchGroup) {
                        scrollTarget = null;
                    }
                    // The activity is passed both weakly and directly, and a null activity gives a
                    // null reference; delay is fixed at -1, so the refresh is posted at once.
                    NodeRefreshRunnable refresh = new NodeRefreshRunnable(activity != null ? new WeakReference(activity) : null, scrollTarget, activity, callback2, node);
                    Handler handler = (Handler) Clock.mainHandler.getValue();
                    long delay = -1;
                    if (delay <= 0) {
                        handler.post(refresh);
                    } else {
                        handler.postDelayed(refresh, delay);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JsonReader reader = (JsonReader) secondArg;
                    String name = (String) thirdArg;
                    Config config = (Config) firstArg;
                    // Reads the named string field using config.keys and returns the result of
                    // StringUtils.trim as a String.
                    return StringUtils.trim(JsonParser.readString(reader, name, config.keys)).toString();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the branches, such as IOException from JsonReader, leave
            // invoke unwrapped even though invoke does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
