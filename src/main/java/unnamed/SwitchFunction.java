/*
 * Implements one Kotlin Function1 whose invoke routes on opcode to unrelated handlers: most read
 * one key of a JSON object from a captured JsonReader into a model object, while others configure
 * an OkHttp builder, open players or dialogs, move focus, seek, count filtered entries or extend a
 * filter state. Each JSON handler is called once per object key and must consume or skip that
 * key's value so the reader stays positioned on the next key; unknown keys go to skipValue. Any
 * Throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.EditProviderActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * Dispatcher for many small callbacks. opcode picks the behaviour, first and second are the values
 * captured at construction, and obj is the argument of each call. Each case casts all three to
 * fixed types, so a wrong pairing fails with ClassCastException. A case without its own return
 * yields Unit.INSTANCE.
 */
public final class SwitchFunction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 to 17 pick a named case; any other value, negatives included, runs the timed-text branch.
     */
    public final int opcode;
    public final Object first;
    public final Object second;

    /**
     * Fixes opcode 17 for series metadata; reader is accepted but not stored.
     */
    public SwitchFunction(SeriesReader.SeriesInfo first, JsonReader second, SeriesReader reader) {
        opcode = 17;
        this.first = first;
        this.second = second;
    }

    public SwitchFunction(Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes opcode 13; key and label are accepted but not stored.
     */
    public SwitchFunction(JsonRecords.Entry first, JsonReader second, String key, String label) {
        opcode = 13;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Checked exceptions such as IOException from JsonReader are caught here, because invoke
        // cannot declare them.
        try {
            String k;
            switch (opcode) {
                case 0:
                    ArrayList arrayList = (ArrayList) first;
                    SimilarityMatcher similarityMatcher = (SimilarityMatcher) second;
                    ItemUnpacker abstractList = (ItemUnpacker) obj;
                    // Reads the "peek" entry back (BackgroundTask 7): the candidates in the order
                    // ResultAction 1 wrote them, each added to the list by DeferredAction7 8. The
                    // entry holds no time, so no age check is made here.
                    abstractList.unpackItems(new DeferredAction7(abstractList, arrayList, similarityMatcher, 8));
                    return Unit.INSTANCE;
                case 1:
                    JsonReader jsonReader = (JsonReader) first;
                    JSONObject jSONObject = (JSONObject) second;
                    String str = (String) obj;
                    // Copies the value at the reader's position into jSONObject under the key obj:
                    // booleans stay booleans, every number becomes a double so 3 is stored as 3.0,
                    // arrays are filled element by element through ActionRunner 8, and any other
                    // token goes through nextString.
                    JsonToken token = jsonReader.peek();
                    if (token != JsonToken.BOOLEAN) {
                        if (token != JsonToken.NUMBER) {
                            if (token != JsonToken.BEGIN_ARRAY) {
                                jSONObject.put(str, jsonReader.nextString());
                                break;
                            } else {
                                JSONArray jSONArray = new JSONArray();
                                JsonParser.readArray(jsonReader, new ActionRunner(jsonReader, jSONArray, 8));
                                jSONObject.put(str, jSONArray);
                                break;
                            }
                        } else {
                            jSONObject.put(str, jsonReader.nextDouble());
                            break;
                        }
                    } else {
                        jSONObject.put(str, jsonReader.nextBoolean());
                        break;
                    }
                case 2:
                    FragmentActivity fragmentActivity = (FragmentActivity) first;
                    ChannelGroup tag = (ChannelGroup) second;
                    Channel2 channel2 = (Channel2) obj;
                    // The breadcrumb's first part is the captured group's name, else the channel's
                    // own group name, else null; its second part is the channel name.
                    if (tag != null) {
                        k = tag.name;
                    } else {
                        ChannelGroup tag2 = channel2.group;
                        k = tag2 != null ? tag2.name : null;
                    }
                    PlayerStarter.open(fragmentActivity, 0, channel2, null, new Bread(k, channel2.name), 0, null, false, false, 992);
                    break;
                case 3:
                    FilterFunction rg = (FilterFunction) first;
                    Counter2 counter2 = (Counter2) second;
                    Entry entry = (Entry) obj;
                    // getSource is tested first, so rg is never called for an entry without a
                    // source; each entry that passes both tests adds one to counter2.
                    if (((Channel) entry.value).getSource() != null && ((Boolean) rg.invoke(entry.key)).booleanValue()) {
                        counter2.value++;
                    }
                    break;
                case 4:
                    ProxySelector proxy = (ProxySelector) first;
                    Pair3 authorization = (Pair3) second;
                    OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
                    builder.proxySelector(proxy);
                    // With no credentials only the proxy selector is set; otherwise a
                    // SwitchedCallback 6 built from them becomes the proxy authenticator.
                    if (authorization != null) {
                        builder.proxyAuthenticator(new SwitchedCallback(6, authorization));
                        break;
                    }
                    break;
                case 5:
                    SSLContext sSLContext = (SSLContext) first;
                    javax.net.ssl.X509TrustManager trustManager = (javax.net.ssl.X509TrustManager) second;
                    ((OkHttpClient.Builder) obj).sslSocketFactory(sSLContext.getSocketFactory(), trustManager);
                    break;
                case 6:
                    ProvidersDialog channelInfo = (ProvidersDialog) first;
                    Activity providerActivity = (Activity) second;
                    ProviderType nb1 = (ProviderType) obj;
                    // A null provider type only shows the error message. Otherwise features bit 16
                    // is tested before flags bit 128, so a type with both set takes the reload
                    // path.
                    if (nb1 == null) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, providerActivity, App.instance.getString(R.string.error_occurred));
                    } else if ((nb1.features & 16) == 16) {
                        String str2 = nb1.providerName;
                        String title = nb1.getTitle();
                        Account2 account = new Account2(str2, title, nb1);
                        // The account name is composed by AccountNames.build from the new account
                        // before the account is marked active and reloaded at once.
                        account.name = AccountNames.build(account, null, null, 14);
                        account.active = true;
                        new ProviderReloader(account, nb1, new ReloadCallback(2, channelInfo), null, null, 50).reload(providerActivity);
                    } else if ((nb1.flags & 128) == 128) {
                        // With only flags bit 128, a confirm dialog with the try_pin_activation
                        // text and a timeout opens, AlternativeAction 13 and DeferredAction9 9
                        // handling its outcomes.
                        ConfirmDialog.show(providerActivity, App.instance.getString(R.string.try_pin_activation), nb1.getTitle(), new Timeout2((long) CutoutModeReader.valueFor(10, 1e3d)), null, new AlternativeAction(providerActivity, nb1, channelInfo, 13), new DeferredAction9(providerActivity, nb1, channelInfo, 9), 0);
                    } else {
                        WeakReference<ProvidersDialog> weakReference = EditProviderActivity.instanceRef;
                        // With neither bit set, the provider editor opens for this type.
                        Navigation.openProviderEditor(providerActivity, nb1, null, channelInfo);
                    }
                    break;
                case 7:
                    CategoryPanel categoryPanel = (CategoryPanel) first;
                    boolean j = categoryPanel.chipMode;
                    RecordingFragment recordingFragment = (RecordingFragment) second;
                    // obj is an int code; only 17 and 33 act, and every call returns TRUE. For 17,
                    // refreshMainPanel runs when chipMode is set or focusCategories returns false;
                    // for 33, findFocusTarget's view takes focus when chipMode is clear or
                    // focusCategories returns false. In both, short-circuiting skips
                    // focusCategories for one chipMode value.
                    int intValue = ((Integer) obj).intValue();
                    if (intValue != 17) {
                        if (intValue == 33 && (!j || !categoryPanel.focusCategories())) {
                            View lazy = StreamUtils.findFocusTarget(recordingFragment);
                            if (lazy != null) {
                                lazy.requestFocus();
                            }
                        }
                    } else if ((j || !categoryPanel.focusCategories())) {
                        StreamUtils.refreshMainPanel(recordingFragment);
                    }
                    return Boolean.TRUE;
                case 8:
                    Activity activity = (Activity) first;
                    Function0 function0 = (Function0) second;
                    String path = StringUtils.trim((String) obj).toString();
                    if (!StringAffixes.endsWith(path, "/", false)) {
                        path = path + '/';
                    }
                    if ((!StringAffixes.startsWith(path, "smb://", true) && !RecordingFiles.isHttpUrl(path)) || StringUtils.trimEnd(StringUtils.substringAfter(path, "://", path), '/').length() == 0) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.recording_net_failed));
                    } else {
                        String appName = App.instance.getString(R.string.recording_net_login);
                        // The login dialog is preset with the saved recordingNetLogin value; its
                        // result goes through LambdaDispatcher2 14 to DeferredAction7 4, which
                        // also holds the activity, the normalized path and function0.
                        String g = AppSettings.recordingNetLogin.getValue(true);
                        DeferredAction7 function1 = new DeferredAction7(activity, path, function0, 4);
                        TextInputDialog dialog = new TextInputDialog(appName, false, null, null, 14);
                        dialog.setPreset(null, g);
                        dialog.show(activity, null, new LambdaDispatcher2(activity, function1, 14));
                    }
                    return Unit.INSTANCE;
                case 9:
                    ContentController controller = (ContentController) first;
                    ContentController.Settings settings = (ContentController.Settings) second;
                    int steps = ((Integer) obj).intValue();
                    long position = controller.position;
                    // Moves by whole steps from the current position: position 60000, step 5000
                    // and obj -2 seek to 50000.
                    controller.seekTo(steps * settings.step + position);
                    break;
                case 10:
                    JsonReader utils = (JsonReader) first;
                    kotlin.jvm.functions.Function2 writer = (kotlin.jvm.functions.Function2) second;
                    // Only the key equal to ConfigStrings.get(0) is descended into, its object's
                    // entries going to writer through LambdaDispatcher2 18.
                    if (Equality.areEqual((String) obj, ConfigStrings.get(0))) {
                        JsonParser.readObject(utils, new LambdaDispatcher2(utils, writer, 18));
                    } else {
                        utils.skipValue();
                    }
                    break;
                case 11:
                    StudioActivity studioActivity = (StudioActivity) first;
                    StudioVideoView studioVideoView = (StudioVideoView) second;
                    Channel2 channelFromArg;
                    // A Channel2 is used directly and a ProgramRef is mapped to a channel by its
                    // program's separator; any other argument returns TRUE without action.
                    if (obj instanceof Channel2) {
                        channelFromArg = (Channel2) obj;
                    } else {
                        if (!(obj instanceof ProgramRef)) {
                            return Boolean.TRUE;
                        }
                        channelFromArg = ChannelRepository.getChannel(AppState2.channels, ((ProgramRef) obj).program.separator);
                    }
                    CopyOnWriteArrayList<StudioVideoView> copyOnWriteArrayList = studioActivity.videoViews;
                    // Channels already shown are collected, skipping views without one, and passed
                    // to ChannelResolver with the requested channel; a null result plays nothing.
                    ArrayList arrayList1 = new ArrayList();
                    for (StudioVideoView studioVideoView2 : copyOnWriteArrayList) {
                        Channel2 channel22 = studioVideoView2.getChannel();
                        if (channel22 != null) {
                            arrayList1.add(channel22);
                        }
                    }
                    Channel2 e = ChannelResolver.resolve(studioActivity, channelFromArg, arrayList1);
                    if (e != null) {
                        Comparable comparable = (Comparable) obj;
                        // With no target view the channel is added through addChannel, otherwise
                        // playInView plays it in the given view; a ProgramRef also passes its
                        // program.
                        if (comparable instanceof Channel2) {
                            if (studioVideoView == null) {
                                StudioActivity.addChannel(studioActivity, e, null, 6);
                            } else {
                                StudioActivity.playInView(studioActivity, studioVideoView, e, null, 12);
                            }
                        } else if (comparable instanceof ProgramRef) {
                            if (studioVideoView == null) {
                                StudioActivity.addChannel(studioActivity, e, ((ProgramRef) obj).program, 4);
                            } else {
                                StudioActivity.playInView(studioActivity, studioVideoView, e, ((ProgramRef) obj).program, 8);
                            }
                        }
                    }
                    return Boolean.TRUE;
                case 12:
                    JsonReader jsonReader2 = (JsonReader) first;
                    StringField stringField = (StringField) second;
                    String str3 = (String) obj;
                    // Two keys share the nested-object path, and the key itself is passed on to
                    // LambdaTask 11.
                    if (Equality.areEqual(str3, FieldStrings.get(2)) || Equality.areEqual(str3, ValueStrings.get(0))) {
                        JsonParser.readObject(jsonReader2, new LambdaTask(stringField, jsonReader2, str3, 11));
                    } else {
                        jsonReader2.skipValue();
                    }
                    break;
                case 13:
                    JsonRecords.Entry bVar = (JsonRecords.Entry) first;
                    JsonReader jsonReader3 = (JsonReader) second;
                    String str4 = (String) obj;
                    // Matches keys by hashCode first and then equals, the shape of a Java string
                    // switch; a key whose hash matches but whose text differs is skipped like an
                    // unknown key. order and amount are read with nextInt, label and code with
                    // nextString.
                    int hashCode = str4.hashCode();
                    if (hashCode != -1237460524) {
                        if (hashCode != 3355) {
                            if (hashCode != 3373707) {
                                if (hashCode == 1082596930 && str4.equals(RecordStrings.get(1))) {
                                    bVar.order = jsonReader3.nextInt();
                                } else {
                                    jsonReader3.skipValue();
                                }
                            } else if (str4.equals(LabelStrings.getString(3))) {
                                bVar.label = jsonReader3.nextString();
                            } else {
                                jsonReader3.skipValue();
                            }
                        } else if (str4.equals(CodeStrings.get(1))) {
                            bVar.code = jsonReader3.nextString();
                        } else {
                            jsonReader3.skipValue();
                        }
                    } else if (str4.equals(CountStrings.get(3))) {
                        bVar.amount = jsonReader3.nextInt();
                    } else {
                        jsonReader3.skipValue();
                    }
                    return Unit.INSTANCE;
                case 14:
                    HostFragment masterChooseActivity = (HostFragment) first;
                    ImageView imageView = (ImageView) second;
                    // prepareDrawable processes each incoming drawable before applyImage sets it
                    // on the captured image view.
                    HostFragment.applyImage(imageView, masterChooseActivity.prepareDrawable((Drawable) obj), 0.4f);
                    break;
                case 15:
                    TreeIndex treeIndex = (TreeIndex) first;
                    ChapterNode chapterNode = (ChapterNode) second;
                    NodeFilter.State aVar = (NodeFilter.State) obj;
                    String t = treeIndex.pathOf(chapterNode);
                    // A chapter with a path adds that path to the state's paths set; one whose
                    // path is null adds its key to ids instead, the rest of the state coming from
                    // aVar through copy.
                    return t == null ? NodeFilter.State.copy(aVar, null, SetUtils.plus(aVar.ids, chapterNode.key), null, 0, 13) : NodeFilter.State.copy(aVar, SetUtils.plus(aVar.paths, t), null, null, 0, 14);
                case 16:
                    TasteProfile tasteProfile = (TasteProfile) first;
                    StatsSnapshot counter22 = (StatsSnapshot) second;
                    Map.Entry entry2 = (Map.Entry) obj;
                    // Weights use "g:" plus the entry key while counts use the bare key; missing
                    // values count as 0. A match needs weight at least 2 and count at least 6:
                    // weight 2 with count 6 gives true, weight 3 with count 5 gives false, and
                    // counts are read only once the weight passes.
                    Integer num = (Integer) tasteProfile.weights.get("g:" + ((String) entry2.getKey()));
                    int intValue2 = num != null ? num.intValue() : 0;
                    boolean matches = false;
                    if (intValue2 >= 2) {
                        Integer num2 = (Integer) counter22.counts.get(entry2.getKey());
                        if ((num2 != null ? num2.intValue() : 0) >= 6) {
                            matches = true;
                        }
                    }
                    return Boolean.valueOf(matches);
                case 17:
                    SeriesReader.SeriesInfo dVar = (SeriesReader.SeriesInfo) first;
                    JsonReader jsonReader4 = (JsonReader) second;
                    String str5 = (String) obj;
                    // A null key throws NullPointerException at this string switch.
                    switch (str5) {
                        case "name":
                            dVar.name = jsonReader4.nextString();
                            break;
                        case "plot":
                            dVar.plot = jsonReader4.nextString();
                            break;
                        case "cast":
                            dVar.cast = jsonReader4.nextString();
                            break;
                        case "director":
                            dVar.director = jsonReader4.nextString();
                            break;
                        case "genre":
                            dVar.genre = jsonReader4.nextString();
                            break;
                        case "youtube_trailer":
                            dVar.youtubeTrailer = StringUtils2.nullIfBlank(jsonReader4.nextString());
                            break;
                        case "backdrop_path":
                            dVar.backdropPath = SeriesReader.readBackdrop(jsonReader4);
                            break;
                        case "rating":
                            String k2 = StringUtils2.nullIfBlank(jsonReader4.nextString());
                            String r2 = null;
                            // A rating is kept only when non-blank, starting with a digit (':' is
                            // the character after '9') and shorter than 10 characters; commas
                            // become dots, so "7,5" is parsed from 7.5 while "N/A" leaves rating
                            // unchanged.
                            if (k2 != null && ('0' <= k2.charAt(0) && k2.charAt(0) < ':') && k2.length() < 10) {
                                r2 = k2;
                            }
                            if (r2 != null) {
                                dVar.rating = NumberParser.parseDoubleOrNull(r2.replace(',', '.'));
                                break;
                            }
                            break;
                        // Both spellings of the release date key fill the same field.
                        case "releaseDate":
                            /* fall through */
                        case "release_date":
                            dVar.releaseDate = jsonReader4.nextString();
                            break;
                        case "category_id":
                            dVar.categoryId = jsonReader4.nextString();
                            break;
                        case "cover":
                            dVar.cover = jsonReader4.nextString();
                            break;
                        case "last_modified":
                            dVar.lastModified = jsonReader4.nextString();
                            break;
                        case "series_id":
                            dVar.seriesId = jsonReader4.nextInt();
                            break;
                        case "title":
                            // A blank title keeps the current name; since name and title both
                            // write dVar.name, whichever non-blank key comes later wins.
                            String k3 = StringUtils2.nullIfBlank(jsonReader4.nextString());
                            if (k3 == null) {
                                k3 = dVar.name;
                            }
                            dVar.name = k3;
                            break;
                        // Both key spellings are read through JsonParser.readString, and a blank
                        // result is stored as whatever nullIfBlank returns.
                        case "tmdb":
                            /* fall through */
                        case "tmdb_id":
                            dVar.tmdbId = StringUtils2.nullIfBlank(JsonParser.readString(jsonReader4, null, null));
                            break;
                        case "year":
                            // Only a positive parsed year is stored; zero, negatives and
                            // unparsable text leave year unchanged.
                            Number year = NumberParser.parseIntOrNull(10, jsonReader4.nextString());
                            if (year != null && year.intValue() > 0) {
                                dVar.year = year.intValue();
                                break;
                            }
                            break;
                        default:
                            jsonReader4.skipValue();
                            break;
                    }
                    break;
                default:
                    TimedTextEntry channel23 = (TimedTextEntry) first;
                    JsonReader jsonReader5 = (JsonReader) second;
                    String str6 = (String) obj;
                    int hashCode2 = str6.hashCode();
                    // Same hash-then-equals matching as case 13.
                    if (hashCode2 != -1724546052) {
                        if (hashCode2 != -1526966919) {
                            if (hashCode2 != -1365274343) {
                                if (hashCode2 == 110371416 && str6.equals(TextStrings.get(1))) {
                                    // text is Base64-decoded with flags 0 and built with
                                    // CharsetHolder.defaultCharset; a blank result falls back to
                                    // DefaultStrings.get(0), whereas detailText below keeps
                                    // whatever nullIfBlank returns.
                                    String k5 = StringUtils2.nullIfBlank(new String(Base64.decode(jsonReader5.nextString(), 0), CharsetHolder.defaultCharset));
                                    if (k5 == null) {
                                        k5 = DefaultStrings.get(0);
                                    }
                                    channel23.text = k5;
                                } else {
                                    jsonReader5.skipValue();
                                }
                            } else if (str6.equals(PeriodStrings.get(1))) {
                                // The int is widened to long before multiplying by 1000, so 90
                                // becomes 90000 and the product cannot overflow int arithmetic.
                                channel23.toMillis = ((long) jsonReader5.nextInt()) * 1000;
                            } else {
                                jsonReader5.skipValue();
                            }
                        } else if (str6.equals(TimeStrings.get(1))) {
                            channel23.fromMillis = ((long) jsonReader5.nextInt()) * 1000;
                        } else {
                            jsonReader5.skipValue();
                        }
                    } else if (str6.equals(DetailStrings.get(1))) {
                        channel23.detailText = StringUtils2.nullIfBlank(new String(Base64.decode(jsonReader5.nextString(), 0), CharsetHolder.defaultCharset));
                    } else {
                        jsonReader5.skipValue();
                    }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON readers without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
