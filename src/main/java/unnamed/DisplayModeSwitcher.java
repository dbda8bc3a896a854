/*
 * Chooses the window's preferred display mode to suit played content, using only display modes of
 * 23 Hz and up. selectBestDisplayMode filters those modes by settings (forced resolution, frame
 * rate matching policy, blocked list) and by content size and rate, then writes the winner's id
 * into the window attributes; getOrCreateSnapshot calls it behind a debounce.
 * applySavedDisplayMode applies a mode the user forced, and resetDisplayMode moves back to the
 * first native mode. Native mode ids are cached in the static preferredModeIds, which
 * selectBestDisplayMode fills and resetDisplayMode reads, and an external switcher may also be
 * told by broadcast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class DisplayModeSwitcher {
    /**
     * Ids of modes whose physical size equals the real screen size, ordered by ModeComparator.
     * selectBestDisplayMode fills it while it is empty, and it is kept for the life of the
     * process; its first id is the mode resetDisplayMode returns to.
     */
    public static List<Integer> preferredModeIds = EmptyCollections.EMPTY_LIST;

    /**
     * Forces the mode saved in FORCED_DISPLAY_MODE as width×height×rate text. It returns without
     * change in multi-window mode (N and later), when nothing is saved, or when no filtered mode
     * matches all three parts.
     */
    public static void applySavedDisplayMode(Activity activity) {
        Display.Mode requested;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && activity.isInMultiWindowMode()) return;
        {

            String savedResolution = TextHelpers.emptyToNull(Settings2.FORCED_DISPLAY_MODE.getString(true));
            if (savedResolution == null) return;
            // The parts are compared as text with the String.valueOf form of the mode's values, so
            // a rate must be stored the way Java prints the float: a 60 Hz mode only matches
            // "60.0", not "60".
            List<String> parts = StringHelpers.split(savedResolution,
                    new String[]{"\u00d7"}, 0, 6);
            String sWidth = parts.get(0),
                    sHeight = parts.get(1),
                    sRefreshRate = parts.get(2);

            Iterable modes = getHighRefreshModes(activity);
            Iterator iterator = modes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    requested = null;
                    break;
                } else {
                    Object element = iterator.next();
                    Display.Mode mode = (Display.Mode) element;
                    if (ObjectUtils.equal(String.valueOf(mode.getPhysicalWidth()), sWidth) && ObjectUtils.equal(String.valueOf(mode.getPhysicalHeight()), sHeight) && ObjectUtils.equal(String.valueOf(mode.getRefreshRate()), sRefreshRate)) {
                        requested = (Display.Mode) element;
                        break;
                    }
                }
            }
            if (requested == null) return;
        }
        {

            // The edited attributes are handed back through setAttributes so the window applies
            // the new preferred mode id.
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams =
                        window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.preferredDisplayModeId = requested.getModeId();
                    activity.getWindow().setAttributes(layoutParams);
                }
            }
        }
    }

    /**
     * Returns a new list of the display's supported modes whose refresh rate is 23 Hz or more,
     * keeping the display's order. A null array from the display yields the shared empty list
     * instead.
     */
    public static
    List<Display.Mode> getHighRefreshModes(Activity activity) {
        List<Display.Mode> list;
        Display display = UiHelper.getDisplayCompat(activity);
        Display.Mode[] supportedModes = display.getSupportedModes();
        if (supportedModes != null) {
            list = new ArrayList<>();
            Iterator iterator =
                    Arrays.asList(supportedModes).iterator();
            Object item;
            Display.Mode mode;
            while (iterator.hasNext()) {
                item = iterator.next();
                mode = (Display.Mode) item;
                if (mode.getRefreshRate() >= 23f) {
                    list.add((Display.Mode) item);
                }
            }
        } else {
            list = EmptyCollections.EMPTY_LIST;
        }
        return list;
    }

    /**
     * Debounces mode switches for a piece of content and returns either the given snapshot or a
     * new one. It returns null when the content is too small (under 320 wide or 200 high) or too
     * slow (under 23 fps). The given snapshot is kept when its size and rounded rate match, when
     * it is 10 seconds old or younger, or when its key equals scope. Otherwise a new snapshot is
     * made and selectBestDisplayMode runs on M and later. Example: a 4-second-old 1920×1080
     * snapshot blocks a switch for new 1280×720 content.
     */
    public static ModeSnapshot getOrCreateSnapshot(
            Activity activity,
            ModeSnapshot modeSnapshot,
            int width,
            int height,
            double refreshRate,
            String scope
    ) {
        if (width < 320 || height < 200) return null;
        if (refreshRate < 23.0) return null;
        if (modeSnapshot != null) {
            if (modeSnapshot.width == width && modeSnapshot.height == height && FloatRounding.roundFloat(modeSnapshot.refreshRate) == FloatRounding.roundDouble(refreshRate)) {
                return modeSnapshot;
            }
            Logger5 logger = Clock.logger;
            long time = modeSnapshot.timestamp;
            long millis = System.currentTimeMillis() + Clock.offset;
            // Clock.offset is added here just as ModeSnapshot adds it to its timestamp, so the age
            // test compares times from the same clock.
            if (time + 10000 >= millis || ObjectUtils.equal(modeSnapshot.key, scope)) {
                return modeSnapshot;
            }
        }
        ModeSnapshot snapshot = new ModeSnapshot(
                scope, width, height, (float) refreshRate);
        // A failing selection is logged and the new snapshot is still returned, so it counts as
        // the latest request for later debouncing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                selectBestDisplayMode(activity, width, height, refreshRate);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
        return snapshot;
    }

    /**
     * Moves the window back to the native default after content-driven switching. It first
     * broadcasts to the external switcher when that is supported and enabled in settings. It then
     * changes the window only if the window is not finishing, preferredModeIds is filled, the app
     * can switch modes, frame rate matching is "res" and no display mode is forced.
     */
    public static void resetDisplayMode(BaseTopLevelActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode())
            return;

        if (!Globals.suppressModeBroadcast) {
            if (ExternalSwitcherState.supported) {
                boolean c = Settings2.EXTERNAL_MODE_SWITCH.getBoolean(true);
                if (c) {
                    Logger5 logger = Clock.logger;
                    Globals.lastModeBroadcastTime = System.currentTimeMillis() + Clock.offset;
                    Context context = App.appContext;
                    if (context == null) context = null;
                    Intent intent = new Intent();
                    intent.setPackage(PackageIds.get(4));
                    intent.setAction(ActionIds.get(1));
                    context.sendBroadcast(intent);
                }
            }
        }

        if (activity.isFinishing() || preferredModeIds.isEmpty()) return;
        {
            App app = App.appContext;
            if (app == null) app = null;
            if (!app.canSwitchDisplayMode()) return;
            String dim = Settings2.FRAME_RATE_MATCHING.getString(true);
            if (!ObjectUtils.equal(dim, "res")) return;
        }

        String savedResolution = Settings2.FORCED_DISPLAY_MODE.getString(true);
        boolean resolutionEmpty = savedResolution == null || StringHelpers.isBlank(savedResolution);
        if (!resolutionEmpty) return;

        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // A preferred mode id of 0 means the window requests no particular mode, so there is
            // nothing to undo.
            if (params.preferredDisplayModeId == 0) return;
            Display.Mode currentMode;
            Iterable modes = getHighRefreshModes(activity);
            Iterator iterator = modes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    currentMode = null;
                    break;
                } else {
                    Object element = iterator.next();
                    Display.Mode mode = (Display.Mode) element;
                    if (mode.getModeId() == params.preferredDisplayModeId) {
                        currentMode = (Display.Mode) element;
                        break;
                    }
                }
            }
            // A requested id not found among the 23 Hz-and-up modes is left as it is.
            if (currentMode == null) return;
            // && binds before ||, so the mode is kept when it is 1080 lines high at 50 Hz or more,
            // or whenever a forced resolution is set. For example, 1920×1080 at 59.94 Hz stays,
            // while 1920×1080 at 23.976 Hz or 3840×2160 at 24 Hz goes back to the first native id.
            if (currentMode.getPhysicalHeight() == 1080 &&
            currentMode.getRefreshRate() >= 50f ||
            TextHelpers.emptyToNull(Settings2.FORCED_RESOLUTION.getString(true)) != null) return;
            int targetModeId = ((Number) CollectionUtils.first(preferredModeIds)).intValue();
            params.preferredDisplayModeId = targetModeId;
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }

    /**
     * Picks and requests the mode for content of the given size and frame rate. First it decides
     * once whether the external switcher is supported and broadcasts the target to it. It stops
     * when the activity is finishing, switching is disabled, matching is "no", a display mode is
     * forced, or fewer than two modes exist. It then builds allowed ids from the forced
     * resolution, from "res" (modes at least the content size) or from the native list, drops
     * blocked modes and keeps modes whose rate fits the matching policy. Finally it requests the
     * first sorted match unless the current mode is equivalent.
     */
    public static void selectBestDisplayMode(Activity activity,
            int width, int height, double refreshRate) {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk < Build.VERSION_CODES.N ||
        !activity.isInMultiWindowMode()) {


            if (!Globals.suppressModeBroadcast) {
                float f = (float) refreshRate;
                // Decided once: the external switcher is used only when the display itself offers no choice
                if (!ExternalSwitcherState.checked) {
                    ExternalSwitcherState.checked = true;
                    boolean supported;
                    if (sdk >= Build.VERSION_CODES.P) {
                        // Only from P on. The external path is used on the TV form (not the
                        // touch UI) when the display offers one mode or none.
                        supported = !DeviceProfiles.resolveMode().enabled && getHighRefreshModes(activity).size() <= 1;
                    } else {
                        supported = false;
                    }
                    ExternalSwitcherState.supported = supported;
                }

                if (ExternalSwitcherState.supported) {
                    boolean c = Settings2.EXTERNAL_MODE_SWITCH.getBoolean(true);
                    if (c) {
                        Logger5 logger = Clock.logger;
                        Globals.lastModeBroadcastTime = System.currentTimeMillis() + Clock.offset;
                        Context context = App.appContext;
                        if (context == null) context = null;
                        Intent intent = new Intent();
                        intent.setPackage(PackageIds.get(4));
                        intent.setAction(ExtraActionIds.get(4));
                        // The raw content rate, height and width are sent, not a chosen display
                        // mode, so the receiving switcher picks its own mode.
                        intent.putExtra(ExtraRefreshKey.get(0), f);
                        intent.putExtra(ExtraHeightKey.get(2), height);
                        intent.putExtra(ExtraWidthKey.get(3), width);
                        context.sendBroadcast(intent);
                    }
                }
            }

            if (activity.isFinishing()) return;
            {
                App app = App.appContext;
                if (app == null) app = null;
                if (!app.canSwitchDisplayMode()) return;
                String dim = Settings2.FRAME_RATE_MATCHING.getString(true);
                // Any value other than "no" goes on; "res", "1x" and "2x" select filters below,
                // and every other value uses the rate-at-least rule.
                if (ObjectUtils.equal(dim, "no")) return;
            }
            String savedMode = Settings2.FORCED_DISPLAY_MODE.getString(true);
            boolean noSavedMode = (savedMode == null) || StringHelpers.isBlank(savedMode);
            // A forced display mode takes priority over automatic choice and is applied by
            // applySavedDisplayMode instead.
            if (!noSavedMode) return;
            {
                List modes = getHighRefreshModes(activity);
                int size = modes.size();
                // With fewer than two modes at 23 Hz or more there is nothing to choose between.
                if (size < 2) return;
                // The native list is built once: modes whose physical size equals the real screen
                // size are sorted by ModeComparator with RefreshRateComparator2 and reduced to
                // ids. If none match, selection stops and the list stays empty, so the next call
                // tries again.
                if (preferredModeIds.isEmpty()) {
                    List allModes = getHighRefreshModes(activity);

                    Pair3 screenSize = UiHelper.getRealScreenSize(activity);
                    int screenWidth = ((Number) screenSize.first).intValue();
                    int screenHeight = ((Number) screenSize.second).intValue();

                    ArrayList nativeModes = new ArrayList();
                    Iterator allIterator = ((Iterable) allModes).iterator();
                    while (allIterator.hasNext()) {
                        Object item = allIterator.next();
                        Display.Mode mode = (Display.Mode) item;
                        if (mode.getRefreshRate() >= 23f && mode.getPhysicalWidth() == screenWidth
                                && mode.getPhysicalHeight() == screenHeight) nativeModes.add(item);
                    }
                    RefreshRateComparator2 rateSelector = new RefreshRateComparator2();
                    Iterable sortedModes = (Iterable) CollectionUtils.sortedWith(nativeModes, new ModeComparator(rateSelector, 0));
                    ArrayList<Integer> list = new ArrayList<>(IterableUtils.sizeOf(sortedModes, 10));
                    Iterator iterator = sortedModes.iterator();
                    while (iterator.hasNext()) {
                        Display.Mode mode = (Display.Mode) iterator.next();
                        list.add(mode.getModeId());
                    }

                    preferredModeIds = CollectionUtils.toList(list);
                    if (preferredModeIds.isEmpty()) return;
                }

                List allowedIds;
                String forcedResolution = TextHelpers.emptyToNull(Settings2.FORCED_RESOLUTION.getString(true));
                // A forced resolution allows modes of exactly that width and height at any rate,
                // so "3840×2160" keeps every 2160-line mode. A non-numeric part makes
                // Integer.parseInt throw out of this method.
                if (forcedResolution != null) {
                    List<String> parts = StringHelpers.split(forcedResolution,
                            new String[]{"\u00d7"}, 0, 6);
                    String sWidth = parts.get(0), sHeight = parts.get(1);
                    ArrayList sizeModes = new ArrayList();
                    Iterator modesIterator = ((Iterable) modes).iterator();
                    while (modesIterator.hasNext()) {
                        Object item = modesIterator.next();
                        Display.Mode mode = (Display.Mode) item;
                        boolean sameSize = (mode.getPhysicalWidth() == Integer.parseInt(sWidth))
                                && (mode.getPhysicalHeight() == Integer.parseInt(sHeight));
                        if (sameSize) sizeModes.add(item);
                    }

                    ArrayList<Integer> ids = new ArrayList<>(IterableUtils.sizeOf(sizeModes, 10));
                    for (int index = 0; index < sizeModes.size(); index++) {
                        ids.add(((Display.Mode) sizeModes.get(index)).getModeId());
                    }

                    allowedIds = ids;
                } else if (ObjectUtils.equal(Settings2.FRAME_RATE_MATCHING.getString(true), "res")) {
                    ArrayList largeModes = new ArrayList();
                    Iterator modesIterator = ((Iterable) modes).iterator();
                    while (modesIterator.hasNext()) {
                        Object item = modesIterator.next();
                        Display.Mode mode = (Display.Mode) item;
                        if (mode.getPhysicalWidth() >= width && mode.getPhysicalHeight() >= height)
                            largeModes.add(item);
                    }

                    ArrayList<Integer> ids = new ArrayList<>(IterableUtils.sizeOf(largeModes, 10));
                    for (int index = 0; index < largeModes.size(); index++) {
                        ids.add(((Display.Mode) largeModes.get(index)).getModeId());
                    }

                    allowedIds = ids;
                } else {
                    // Otherwise only the cached native-size modes are candidates.
                    allowedIds = preferredModeIds;
                }


                // Blocked modes are comma-separated entries, each split on 'x' into width, height
                // and rate, so "1920x1080x50" gives [1920, 1080, 50].
                String blockedModes = TextHelpers.emptyToNull(SettingsDefaults2.BLOCKED_DISPLAY_MODES.getValue());

                List targets;
                if (blockedModes == null) targets = null;
                else {
                    List parts = (List) StringHelpers.split(blockedModes, new String[]{","}, 0, 6);
                    ArrayList<List<String>> chunks = new ArrayList(IterableUtils.sizeOf((Iterable) parts, 10));
                    Iterator<String> iterator = parts.iterator();
                    while (iterator.hasNext()) {
                        String part = iterator.next();
                        List subparts = StringHelpers.splitByChars(part, new char[]{'x'}, 0, 6);
                        chunks.add(subparts);
                    }
                    targets = chunks;
                }

                if (targets == null) targets = EmptyCollections.EMPTY_LIST;
                ArrayList allowedModes = new ArrayList();

                Iterator modeIterator;
                // Candidates keep the display's mode order, not the order of allowedIds.
                modeIterator = modes.iterator();
                while (modeIterator.hasNext()) {
                    Display.Mode mode = (Display.Mode) modeIterator.next();
                    int modeId = mode.getModeId();
                    if (allowedIds.contains(modeId)) allowedModes.add(mode);
                }

                // Drop modes listed as "WxHxRate" in the blocked list
                List sizeMatches = new ArrayList();

                modeIterator = allowedModes.iterator();
                while (modeIterator.hasNext()) {
                    Display.Mode mode = (Display.Mode) modeIterator.next();
                    boolean blocked = false;
                    if (!((Collection<?>) targets).isEmpty()) {
                        for (Object o : targets) {
                            List target = (List) o;
                            String targetWidth = (String) CollectionUtils.getOrNull(0, target);
                            Integer parsedWidth = targetWidth == null ? null : NumberParser.parseIntOrNull(10, targetWidth);
                            // An entry blocks a mode only when width, height and rate all parse
                            // and equal the mode's values. A missing or unparsable part leaves the
                            // mode allowed, and the rate must equal getRefreshRate exactly as a
                            // float.
                            if (parsedWidth == null || parsedWidth.intValue() != mode.getPhysicalWidth()) continue;
                            String targetHeight = (String) CollectionUtils.getOrNull(1, target);
                            Integer parsedHeight = targetHeight == null ? null : NumberParser.parseIntOrNull(10, targetHeight);
                            if (parsedHeight == null || parsedHeight.intValue() != mode.getPhysicalHeight()) continue;
                            String targetRate = (String) CollectionUtils.getOrNull(2, target);
                            Float parsedRate = targetRate == null ? null : NumberParser.parseFloatOrNull(targetRate);
                            float modeRate = mode.getRefreshRate();
                            if (parsedRate != null && parsedRate.floatValue() == modeRate) {
                                blocked = true;
                                break;
                            }
                        }
                    }
                    if (!blocked) sizeMatches.add(mode);
                }

                List refreshRateMatches = new ArrayList();
                Iterator sizeIterator;
                sizeIterator = sizeMatches.iterator();
                while (sizeIterator.hasNext()) {
                    Display.Mode mode = (Display.Mode) sizeIterator.next();
                    // The setting is read again for each mode. "1x" needs equal rounded rates.
                    // "2x" accepts a mode whose rate divided by 1 to 5 rounds to the content rate.
                    // Any other value accepts modes whose rounded rate is at least the content's.
                    String matching = Settings2.FRAME_RATE_MATCHING.getString(true);
                    boolean result0;
                    if (ObjectUtils.equal(matching, "1x")) {
                        result0 = FloatRounding.roundFloat(mode.getRefreshRate()) == FloatRounding.roundDouble(refreshRate);
                    } else if (ObjectUtils.equal(matching, "2x")) {
                        // IntRange is inclusive, so divisors run 1 through 5. For 24 fps content a
                        // 120 Hz mode matches through 120/5 and a 48 Hz mode through 48/2, but 60
                        // Hz never reaches 24.
                        IntProgression divisors = new IntRange(1, 5);
                        Iterator divisorIterator = divisors.iterator();
                        boolean anyMatch = false;
                        while (divisorIterator.hasNext()) {
                            int divisor = ((IntIterator) divisorIterator).nextInt();
                            if (FloatRounding.roundFloat(mode.getRefreshRate() / divisor) == FloatRounding.roundDouble(refreshRate)) {
                                anyMatch = true;
                                break;
                            }
                        }
                        result0 = anyMatch;
                    } else {
                        result0 = FloatRounding.roundFloat(mode.getRefreshRate()) >= FloatRounding.roundDouble(refreshRate);
                    }
                    if (result0) refreshRateMatches.add(mode);
                }

                // If no mode fits the rate policy, the window is left untouched.
                if (refreshRateMatches.isEmpty()) refreshRateMatches = null;

                if (refreshRateMatches != null) {
                    RefreshRateComparator distanceSelector = new RefreshRateComparator(refreshRate);
                    Comparator comparator1 = new ModeDistanceComparator(distanceSelector, 0);
                    List sortedMode = CollectionUtils.sortedWith((Iterable) refreshRateMatches, comparator1);
                    // The first mode after sorting (smallest size, then nearest to the content
                    // rate) is the best.
                    Display.Mode bestMode = (Display.Mode) CollectionUtils.first(sortedMode);
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    Display display = UiHelper.getDisplayCompat(activity);
                    Display.Mode resolvedMode = display.getMode();
                    // The keep-current check runs only when the display reports a mode that
                    // differs from the best one; otherwise the best mode is requested directly.
                    if (resolvedMode != null && (resolvedMode.getModeId() != bestMode.getModeId())) {
                        boolean hasMode;
                        hasMode = false;
                        if (!((Collection<?>) refreshRateMatches).isEmpty()) {
                            Iterator matchIterator;
                            matchIterator = refreshRateMatches.iterator();
                            while (matchIterator.hasNext()) {
                                Display.Mode mode = (Display.Mode) matchIterator.next();
                                if (mode.getModeId() == resolvedMode.getModeId()) {
                                    hasMode = true;
                                    break;
                                }
                            }
                        }

                        // Stay on the current mode if it has the same size and a practically equal rate
                        boolean keepCurrent;
                        if (!hasMode) keepCurrent = false;
                        else {
                            int prevModeId = params.preferredDisplayModeId;
                            // This applies only when the window has requested nothing yet or last
                            // requested the current mode. If it asked for a different mode, the
                            // best mode replaces that request.
                            if ((prevModeId == 0) || (prevModeId == resolvedMode.getModeId())) {
                                boolean c0 = Settings2.KEEP_EQUIVALENT_MODE.getBoolean(true);
                                int bestWidth = bestMode.getPhysicalWidth();
                                int bestHeight = bestMode.getPhysicalHeight();
                                float bestRate = bestMode.getRefreshRate();
                                int currentWidth = resolvedMode.getPhysicalWidth();
                                int currentHeight = resolvedMode.getPhysicalHeight();
                                float currentRate = resolvedMode.getRefreshRate();
                                // Rates count as equal within 0.15%. A best rate of 60 Hz against
                                // a current 59.94 Hz gives |60/59.94 − 1| ≈ 0.001, so the current
                                // mode stays; 50 against 60 gives about 0.17 and switches. The
                                // positive-rate test keeps the division defined.
                                keepCurrent = c0 && (bestWidth == currentWidth) && (bestHeight == currentHeight) && (currentRate > 0f) && (Math.abs(bestRate / currentRate - 1f) < 0.0015f);
                            } else keepCurrent = false;
                        }

                        if (keepCurrent)
                            bestMode = resolvedMode;
                    }
                    params.preferredDisplayModeId = bestMode.getModeId();
                    activity.getWindow().setAttributes(params);
                }

            }
        }

    }

    /**
     * Measures the distance between two rates so that whole multiples count as close. Rates
     * rounding to the same integer, or within a factor of about two of each other, are compared
     * directly. Otherwise the larger rate is divided by 4, then 3, then 2 and compared with the
     * smaller, with the tests using integer division of the rounded rates. For example, 25 and 50
     * reach the divide-by-2 case, giving |25 − 25| = 0; 24 and 96 reach divide-by-4, giving 0; 24
     * and 120 also take divide-by-4 since 24 ≤ 30, giving |24 − 30| = 6.
     */
    public static float refreshRateDistance(Float rr1, Double rr2) {
        float rr1f = rr1;
        float rr2f = rr2.floatValue();
        int fps1 = FloatRounding.roundFloat(rr1f);
        int fps2 = FloatRounding.roundFloat(rr2f);
        if (fps1 == fps2) return Math.abs(rr1f - rr2f);
        if (rr1f <= 1.99f * rr2f && 0.51f * rr2f <= rr1f) return Math.abs(rr1f - rr2f);
        if (rr2f <= 1.99f * rr1f && 0.51f * rr1f <= rr2f) return Math.abs(rr1f - rr2f);
        if (fps1 <= fps2 / 4) return Math.abs(rr1f - rr2f / 4);
        if (fps2 <= fps1 / 4) return Math.abs(rr2f - rr1f / 4);
        if (fps1 <= fps2 / 3) return Math.abs(rr1f - rr2f / 3);
        if (fps2 <= fps1 / 3) return Math.abs(rr2f - rr1f / 3);
        if (fps1 <= fps2 / 2) return Math.abs(rr1f - rr2f / 2);
        if (fps2 <= fps1 / 2) return Math.abs(rr2f - rr1f / 2);
        return Math.abs(rr1f - rr2f);
    }
}
