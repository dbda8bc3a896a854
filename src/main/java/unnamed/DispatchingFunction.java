/*
 * One Function1 class whose behavior is picked by the kind number given at construction. invoke
 * switches on that number and casts its argument to whatever that kind expects; a wrong argument
 * type fails with ClassCastException. Kinds return visibility booleans, localized strings or menu
 * entries, or perform a small side effect and return Unit. Checked exceptions from the body, such
 * as those from the HTTP fetch or URL decoding, leave invoke unwrapped through sneakyThrow.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Collection;

import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class DispatchingFunction implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public DispatchingFunction(int n) {
        this.$r8$classId = n;
    }

    /**
     * The PathSanitizer argument is not stored; it only selects kind 7, which sanitizes a path
     * string.
     */
    public DispatchingFunction(PathSanitizer androidXLogger) {
        this.$r8$classId = 7;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            PlayerHud hud;
            switch (this.$r8$classId) {
                default:
                    // Any kind without a case, including negative numbers and anything above 28,
                    // returns BooleanResult(false).
                    return new BooleanResult(false);
                case 28: {
                    final String url = (String)object;
                    // Kind 28 appends two path segments to the normalized base URL and fetches the
                    // result as text. It then returns whether the trimmed body contains a marker
                    // string; a null body is replaced by a default string first.
                    final Uri.Builder builder = Uri.parse(UrlNormalizer.normalize(url, false)).buildUpon()
                            .appendPath(UrlStrings.get(2)).appendPath(PathStrings.get(1));
                    final String body = HttpUtils.INSTANCE.fetchText(builder.toString(), null, null, null, true);
                    return StringAffixes.containsText((body == null ? DefaultStrings.get(0) : body).trim(), MarkerStrings.get(2), false);
                }
                case 27:
                    // Kind 27 needs AppFlags.enabled, the feature menu setting (default true) and
                    // bit 0x80 of ProviderFeatures.flags, and then checks that a cast playback
                    // object exists.
                    if (AppFlags.enabled && Settings2.featureMenuEnabled.get(true) && (ProviderFeatures.flags & 0x80) == 128) {
                        return studio.daldefen.ottnavigator.integration.cast.DeviceRegistry.playback != null;
                    }
                    return false;
                case 26:
                    // Kind 26 needs scheduling, an active provider and at least one sibling
                    // program in the player state.
                    return AppEnv.schedulingEnabled && AccountManager.hasActiveProvider()
                            && !((Collection)((PlayerState)object).siblingPrograms).isEmpty();
                case 25:
                    return ChannelFinder.find(((PlayerState)object).channel) != null;
                case 24:
                    return new MenuEntry(1555, null, null);
                case 23: {
                    final PlayerState playerState = (PlayerState)object;
                    // Kind 23 is true only while playing, with recording storage available and at
                    // least one account present.
                    return playerState.isPlaying() && RecordingFiles.isStorageAvailable() && !AccountManager.accounts.isEmpty();
                }
                case 22: {
                    final PlayerState playerState = (PlayerState)object;
                    if (!AppState2.restrictedMode) {
                        final String stereoMode = Settings2.stereoMode.get();
                        if (stereoMode != null) {
                            // Any of the four sbs stereo modes returns false. A null mode or any
                            // other mode goes on to the overlay check.
                            switch (stereoMode) {
                                case "sbs":
                                case "sbs_h":
                                case "sbs_l":
                                case "sbs_s":
                                    return false;
                                default:
                                    break;
                            }
                        }
                        // Kind 22 is therefore true only outside restricted mode, with no sbs
                        // mode, and while the overlay view is not shown.
                        if (!playerState.activity.overlayView.isShown()) {
                            return true;
                        }
                    }
                    return false;
                }
                case 21:
                    // Kind 21 passes the player implementation's simple class name as the entry's
                    // third argument.
                    return new MenuEntry(1220, null, String.valueOf(((PlayerState)object).activity.player.getClass().getSimpleName()));
                case 20:
                    return new MenuEntry(729, null, null);
                case 19:
                    return ((PlayerState)object).isLive();
                case 18: {
                    final PlayerState playerState = (PlayerState)object;
                    // Kind 18 needs playback, a marked channel and the pipEnabled setting (default
                    // true).
                    if (!playerState.isPlaying() || !playerState.channel.isMarked || !Settings2.pipEnabled.get(true)) {
                        return false;
                    }
                    return true;
                }
                case 17: {
                    // Kind 17 maps a track to its normalized language, or to "unknown" when
                    // normalization yields null.
                    final String language = StringUtils2.normalize(((TrackInfoItem)object).language);
                    if (language != null) {
                        return language;
                    }
                    return "unknown";
                }
                case 16:
                    // '+' is first turned into %2B, so URLDecoder keeps it as a plus instead of
                    // making it a space. For example, "a+b%20c" decodes to "a+b c".
                    return URLDecoder.decode(StringAffixes.replaceLiteral((String)object, "+", "%2B", false), "UTF-8");
                case 15:
                    return ((ChapterNode)object).metadata.prefix;
                case 14:
                    // Kind 14 is true once the weak reference has been cleared.
                    return ((WeakReference)object).get() == null;
                case 13:
                    ((OkHttpClient.Builder)object).hostnameVerifier(new AcceptAllHostnameVerifier());
                    return Unit.INSTANCE;
                case 12:
                    // Kind 12 reads the text with an 8192-char buffer passed in the read options.
                    return HttpUtils.INSTANCE.readWithLimit((String)object, new HttpUtils.ReadOptions(null, 1, new char[8 * 1024]), null, null);
                case 11: {
                    final LauncherButtons.LauncherView launcherView = (LauncherButtons.LauncherView)object;
                    // Kind 11 ignores the launcher view itself. Visibility depends only on the
                    // launcher setting and the app's focused state.
                    boolean visible = false;
                    if (Settings2.launcherEnabled.get(true)) {
                        if (AppState2.state.focused) {
                            visible = true;
                        }
                    }
                    return visible;
                }
                case 10:
                    return App.instance.getString(R.string.menu_settings);
                case 9:
                    return App.instance.getString(R.string.hint_fav_sorting);
                case 8:
                    return ((ActionContext)object).visible && AppEnv.menuExtrasEnabled;
                case 7:
                    return PathSanitizer.sanitize((String)object);
                case 6:
                    return ((Cursor2)object).getValue();
                case 5:
                    return ((AppCache)object).key;
                case 4:
                    return new IntResult(35);
                case 3:
                    return App.instance.getString(R.string.text_width_sz);
                case 2: {
                    // Kind 2 refreshes the HUD only when the context's activity is a
                    // PlayerActivity that has a HUD; otherwise it does nothing. Both paths return
                    // Unit.
                    final Activity activity = ((ActionContext)object).activity;
                    PlayerActivity playerActivity;
                    if (activity instanceof PlayerActivity) {
                        playerActivity = (PlayerActivity)activity;
                    }
                    else {
                        playerActivity = null;
                    }
                    if (playerActivity != null && (hud = playerActivity.hud) != null) {
                        hud.refresh();
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    return App.instance.getString(R.string.settings_ui_screen_margins);
                case 0:
                    return !((ActionContext)object).disabled;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
