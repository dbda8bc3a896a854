/*
 * Keeps the profile list and the active profile in static fields, and drives the dialogs that view
 * and edit them. reloadProfiles fills the list from the AppCache.profileList record, and
 * saveProfile and setActiveProfile write a new ProfileListWriter record back after each change.
 * showProfileList lists the profiles sorted by name. showProfileOptions builds one profile's
 * action dialog and reopens showProfileList when that dialog closes or is dismissed, so the user
 * returns to the list after each action. When profiles are not supported, the list holds only
 * activeProfile and the write paths do nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;

/**
 * Static profile state. reloadProfiles and saveProfile swap in a new list rather than editing
 * it, so loops over the old reference finish on a consistent copy.
 */
public final class ProfileManager {

    /** The manager as an object (LazyTask kind 11 hands it out); its state is static. */
    public static final ProfileManager INSTANCE = new ProfileManager();

    /**
     * reloadProfiles and saveProfile replace this list, but setActiveProfile changes the active
     * flag of its elements in place, so a snapshot taken earlier sees those flag changes.
     */
    public static CopyOnWriteArrayList<ReadyListener> profiles = new CopyOnWriteArrayList<>();
    /**
     * Until reloadProfiles runs, this holds the same default profile that reloadProfiles builds
     * when nothing is stored.
     */
    public static ReadyListener activeProfile = new ReadyListener("default", 0, 24, true);
    /**
     * This is read once, when the class loads. When it is false, reloadProfiles only wraps
     * activeProfile, and saveProfile and setActiveProfile return at once.
     */
    public static final boolean profilesEnabled = AppEnv.profilesSupported;

    /**
     * getIconSize returns this for the default profile, whatever its icon field holds.
     */
    public static final int defaultIconSize = 8;
    /**
     * getIconSize returns this for a non-default profile whose icon name has no entry in the
     * iconSizes map.
     */
    public static final int fallbackIconResId = 2084;
    /**
     * Its getValue result is used as a Map from icon name to the Integer that the dialogs pass as
     * an item's icon. The image picker lists every entry of this map.
     */
    public static final Logger5 iconSizes = new Logger5(new ConfigSupplier(5));

    /**
     * True only with two or more profiles. It gates the ProfileChangedEvent in reloadProfiles and
     * the external-player item in showProfileList.
     */
    public static boolean hasMultipleProfiles() {
        return (profiles.size() > 1);
    }

    /**
     * Gives the Integer a dialog item shows for a profile. For example, a non-default profile
     * whose icon is missing from the map gets 2084.
     */
    public static int getIconSize(ReadyListener readyListener) {
        if (readyListener.isDefault) {
            return defaultIconSize;
        }
        Integer value = (Integer) ((Map) iconSizes.getValue()).get(readyListener.icon);
        return value != null ? value : fallbackIconResId;
    }

    /**
     * activeProfile is never left null. A missing stored record gives one default profile, and a
     * list with no active entry falls back to the first profile, then to a new default profile. The
     * cache profile is switched before activeProfile is published.
     */
    public static void reloadProfiles() {
        ReadyListener profile = null;
        if (!profilesEnabled) {
            // The stored record is never read on this path, and activeProfile stays as it is.
            profiles = new CopyOnWriteArrayList<>(Collections.singletonList(activeProfile));
            return;
        }
        CacheRecord record = AppCache.profileList.get();
        // A missing record, or one with a null payload, falls through to the single default
        // profile below.
        ProfileListWriter profilesSettings = record != null ? (ProfileListWriter) record.payload : null;
        if (profilesSettings == null) {
            List singletonList = Collections.singletonList(new ReadyListener("default", 0, 24, true));
            profilesSettings = new ProfileListWriter(singletonList);
        }
        profiles = new CopyOnWriteArrayList<>(profilesSettings.profiles);
        // pick the active profile, else the first one
        Iterator<ReadyListener> it = profiles.iterator();
        // The first profile flagged active in stored order wins, so any later active entries are
        // ignored.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ReadyListener next = it.next();
            if (next.active) {
                profile = next;
                break;
            }
        }
        if (profile == null) {
            profile = (ReadyListener) CollectionsKt.firstOrNull((List) profiles);
            if (profile == null) {
                profile = new ReadyListener("default", 0, 24, true);
            }
        }
        // The default profile clears the CacheManager2 profile key; any other profile uses its id
        // as text. For example, id 3 gives "3".
        CacheManager2.INSTANCE.setProfile(!profile.isDefault ? String.valueOf(profile.id) : null);
        activeProfile = profile;
        // With a single profile no ProfileChangedEvent is sent, even when the active profile
        // changed.
        if (hasMultipleProfiles()) {
            PlaybackListeners.dispatch(new ProfileChangedEvent(28));
        }
    }

    /**
     * Decides from the "prf" extra whether a source belongs to the active profile. A source with
     * no binding, or an empty profile list, is always allowed.
     */
    public static boolean isProfileAllowed(Account2 source) {
        String profileName = StringUtils2.asString(source.extras.get("prf"));
        if (profileName == null || profiles.isEmpty()) {
            return true;
        }
        // a source bound to an existing profile is allowed only while that profile is active
        for (ReadyListener profile : profiles) {
            // Example: with profiles 0 and 3 and profile 0 active, "prf" = "3" gives false and
            // "prf" = "0" gives true. A value such as "7" that matches no profile leaves the loop,
            // and the method returns true.
            if (ObjectUtils.areEqual(String.valueOf(profile.id), profileName)) {
                return profileName.equals(String.valueOf(activeProfile.id));
            }
        }
        return true;
    }

    public static void saveProfile(ReadyListener readyListener) {
        // The default profile is never stored, so edits to it are not persisted.
        if (!profilesEnabled || readyListener.isDefault) {
            return;
        }

        CopyOnWriteArrayList<ReadyListener> profilesList = profiles;
        ArrayList filtered = new ArrayList();
        // Any entry with the same id is dropped and the given object is appended, so a saved
        // profile moves to the end of the list. The menus sort by name, so that order is not
        // shown.
        for (Object profile : profilesList) {
            if (((ReadyListener) profile).id != readyListener.id) {
                filtered.add(profile);
            }
        }
        ArrayList filteredList = (ArrayList) CollectionsKt.plus(filtered, readyListener);
        profiles = new CopyOnWriteArrayList<>(filteredList);
        // The whole list is persisted right away; activeProfile is not reassigned here.
        AppCache.profileList.put(new CacheRecord(null, null, new ProfileListWriter(CollectionsKt.toList(profiles)), 7));
    }

    public static void showProfileOptions(final Function0 callback, final ReadyListener readyListener, final Activity activity) {
        // Items are added only when they fit the profile: Activate only when it is inactive;
        // rename, image and PIN only when it is not the default; delete and copy-settings only
        // when it is neither the default nor active.
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, readyListener.name, false);
        dialogBuilder.cancelable = true;
        // Closing this dialog reopens the profile list with the same callback, so the list
        // reflects any change just made.
        dialogBuilder.onClose = new Function0() {
            @Override
            public final Object invoke() {
                CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
                showProfileList(callback, activity);
                return Unit.INSTANCE;
            }
        };
        if (!readyListener.active) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.btn_provider_activate), null, null, false, false, null, null, null, null, null, false, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
                    // setActiveProfile persists the new flags, then posts the ReloadCallback on
                    // Clock.
                    setActiveProfile(readyListener, new ReloadCallback(1));
                    return Unit.INSTANCE;
                }
            }, 523262);
        }
        if (!readyListener.isDefault) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.ch_manage_rename), null, null, false, true, null, Integer.valueOf(1108), null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    String string = App.appContext.getString(R.string.ch_manage_rename);
                    // The input is prefilled with the current name, and the entered text goes to
                    // RenameHandler.
                    TextInputDialog textInputDialog = new TextInputDialog(string, false, null, null, 30);
                    TextInputDialog.configure(textInputDialog, readyListener.name, 2);
                    Function0<Unit> callback5 = callback;
                    Activity activity2 = activity;
                    textInputDialog.show3(
                            activity2,
                            null,
                            new RenameHandler(callback5, readyListener, activity2)
                    );
                    return Unit.INSTANCE;
                }
            }, 524206);

            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.change_image), null, null, false, true, null, Integer.valueOf(getIconSize(readyListener)), null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    // ActivityLaunchAction is passed as the picker's callback, in the same
                    // constructor slot where showProfileList passes its own callback.
                    DialogBuilder imageDialog = new DialogBuilder(
                            12,
                            new ActivityLaunchAction(callback, readyListener, activity),
                            App.appContext.getString(R.string.change_image),
                            false
                    );
                    for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) ProfileManager.iconSizes.getValue()).entrySet()) {
                        String key = entry.getKey();
                        int value = entry.getValue().intValue();
                        // The entry that equals the profile's current icon is marked, and choosing
                        // any entry hands its key to ImageChoiceHandler.
                        DialogBuilder.addItem(
                                imageDialog,
                                key,
                                null,
                                null,
                                ObjectUtils.areEqual(readyListener.icon, key),
                                false,
                                null,
                                Integer.valueOf(value),
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                new ImageChoiceHandler(readyListener, key, activity, callback),
                                524214
                        );
                    }
                    imageDialog.show(activity);
                    return Unit.INSTANCE;
                }
            }, 524206);

            // The subtitle only says whether a PIN is set; the PIN itself is never shown.
            String pin = readyListener.pin == null
                    ? App.appContext.getString(R.string.no)
                    : App.appContext.getString(R.string.yes);
            DialogBuilder.addItem(dialogBuilder, "PIN", pin, null, false, true, new IntResult(40), null, null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    TextInputDialog textInputDialog = new TextInputDialog("PIN", true, null, null, 28);
                    TextInputDialog.configure(textInputDialog, readyListener.pin, 2);
                    Function0<Unit> callback5 = callback;
                    Activity activity2 = activity;
                    // PinSuccessHandler and CodeInputHandler both get the same callback, profile
                    // and activity. The input is prefilled with the current PIN, which may be
                    // null.
                    textInputDialog.show3(
                            activity2,
                            new PinSuccessHandler(callback5, readyListener, activity2),
                            new CodeInputHandler(callback5, readyListener, activity2)
                    );
                    return Unit.INSTANCE;
                }
            }, 524236);
        }
        if (!readyListener.isDefault && !readyListener.active) {
            // Because the active profile is excluded, the profile in use cannot be deleted from
            // this menu. The delete only goes ahead after the ConfirmDialog.
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.btn_provider_delete), null, null, false, true, null, Integer.valueOf(1665), null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    String string = App.appContext.getString(R.string.btn_provider_delete);
                    ConfirmDialog.show(
                            activity,
                            string,
                            null,
                            null,
                            null,
                            new ActivityCallback(callback, readyListener, activity),
                            new RemoveProfileAction(callback, readyListener, activity),
                            28
                    );
                    return Unit.INSTANCE;
                }
            }, 524206);
        }
        if (!readyListener.isDefault && !readyListener.active) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.copy_settings_to_this_profile), null, null, false, false, new IntResult(38), null, null, null, null, null, false, null, null, false, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    CacheManager2 cacheManager = CacheManager2.INSTANCE;
                    String profileId = String.valueOf(readyListener.id);
                    // Each registered key that passes the SettingsLabelLambda2(6) filter is read
                    // with null as the profile argument and written again under this profile's id.
                    // Keys that the filter rejects are not copied.
                    for (CacheKeyInfo cacheKeyInfo : (List<CacheKeyInfo>) CacheKeyInfo.registry.filterValues((kotlin.jvm.functions.Function1) new SettingsLabelLambda2(6))) {
                        CacheKeyInfo cacheKeyInfo2 = (CacheKeyInfo) cacheKeyInfo;
                        String value = CacheManager2.INSTANCE.getStringValue((CacheKeyInfo) cacheKeyInfo, null);
                        CacheManager2.INSTANCE.putStringValue(cacheKeyInfo2, value, profileId);
                    }
                    // The read cache is dropped once after every key is written, not once per key.
                    CacheManager2.stringCache.clear();
                    return Unit.INSTANCE;
                }
            }, 524254);
        }

        // This matches onClose, so dismissing the dialog also returns to the profile list.
        dialogBuilder.dismissListener = new Function0() {
            @Override
            public final Object invoke() {
                CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
                showProfileList(callback, activity);
                return Unit.INSTANCE;
            }
        };
        dialogBuilder.show(activity);
    }

    /** The menu's order is lost; it lists the profiles by name, ignoring case, as the profile list does. */
    private static final Comparator<Object> BY_NAME = (a, b) -> ((ReadyListener) a).name.toLowerCase(Locale.ROOT).compareTo(((ReadyListener) b).name.toLowerCase(Locale.ROOT));

    /**
     * Run when the profiles menu closes (TopLevelActivityCheck mode 1): the main screen is refreshed,
     * as after a profile switch (ObfuscatedTask 18), so it shows what the menu changed.
     */
    public static void update(FragmentActivity activity) {
        BrowseFragment browseFragment = UiHelper.findBrowseFragment(activity);
        // If no BrowseFragment is found for the activity, nothing is refreshed.
        if (browseFragment != null) {
            browseFragment.refresh();
        }
    }

    public static void showProfilesMenu(FragmentActivity activity) {
        // TopLevelActivityCheck in mode 1 is the close callback, and it leads to update.
        DialogBuilder dialogBuilder = new DialogBuilder(
                8,
                new TopLevelActivityCheck(activity, 1),
                App.appContext.getString(R.string.user_profiles),
                false
        );
        // The sort runs on a copied snapshot, so a reload during the loop does not affect it. For
        // example, "bob", "Alice" and "carl" are listed as Alice, bob, carl.
        for (ReadyListener readyListener : (Iterable<ReadyListener>) CollectionsKt.sortedWith(CollectionsKt.toList(profiles), BY_NAME)) {
            DialogBuilder.addItem(dialogBuilder, readyListener.name, null, null, readyListener.active, false, null, Integer.valueOf(getIconSize(readyListener)), null, null, null, null, false, null, null, false, null, null, null, new ClosureTask(readyListener, activity, 23), 524214);
        }
        dialogBuilder.show(activity);
    }

    public static void showProfileList(final Function0 callback, Activity activity) {
        // The given callback becomes this dialog's callback; each profile entry and the add-new
        // item also receive it.
        DialogBuilder dialogBuilder = new DialogBuilder(12, callback, App.appContext.getString(R.string.user_profiles), false);

        for (ReadyListener readyListener : (Iterable<ReadyListener>) CollectionsKt.sortedWith(CollectionsKt.toList(profiles),
                new Comparator<Object>() {
                    @Override
                    public final int compare(Object obj, Object obj2) {
                        String[] strArr = new String[2];
                        String str = ((ReadyListener) obj).name;
                        // An empty name is kept as it is. Other names are lower-cased with
                        // Locale.ROOT, so the order does not depend on the device locale.
                        strArr[0] = str.length() == 0 ? str : str.toLowerCase(Locale.ROOT);

                        str = ((ReadyListener) obj2).name;
                        strArr[1] = str.length() == 0 ? str : str.toLowerCase(Locale.ROOT);
                        return kotlin.comparisons.ComparisonsKt.compareValues(strArr[0], strArr[1]);
                    }
                })) {
            DialogBuilder.addItem(dialogBuilder, readyListener.name, null, null, readyListener.active, true, null, Integer.valueOf(getIconSize(readyListener)), null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask(readyListener, activity, callback, 11), 524198);
        }
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.add_new_item), null, null, false, true, null, Integer.valueOf(1794), null, null, null, null, false, null, null, false, null, null, null, new ActivityTask(3, callback, activity), 524206);

        // This replaces the user_profiles title passed to the constructor.
        dialogBuilder.title = App.appContext.getString(R.string.menu_settings);
        // The external-player option appears only on unrestricted devices with at least two
        // profiles.
        if (!((DeviceProfile.Info) DeviceProfiles.current.getValue()).restricted && hasMultipleProfiles()) {
            String string = App.appContext.getString(R.string.cfg_ext_player_chooser);
            boolean enabled = SettingsDefaults2.extPlayerChooser.isEnabled();
            DialogBuilder.addItem(dialogBuilder, string, null, new SettingsLabelLambda2(29), false, false, null, null, null, null, null, enabled, false, null, null, false, null, null, null, new ExtPlayerChooserAction(8), 523258);
        }
        dialogBuilder.show(activity);
    }

    public static void setActiveProfile(ReadyListener readyListener, final Function0 callback) {
        if (!profilesEnabled) {
            return;
        }
        // Flags are matched by id. For example, with ids 0, 3 and 5 and profile 3 chosen, the
        // flags become false, true, false. An id that is not in the list clears every flag, yet
        // activeProfile is still set.
        for (ReadyListener readyListener2 : profiles) {
            readyListener2.active = readyListener2.id == readyListener.id;
        }
        // The new flags are persisted before activeProfile is published. Unlike reloadProfiles, no
        // ProfileChangedEvent is dispatched here.
        AppCache.profileList.put(new CacheRecord(null, null, new ProfileListWriter(CollectionsKt.toList(profiles)), 7));
        activeProfile = readyListener;
        CacheManager2.INSTANCE.setProfile(!readyListener.isDefault ? String.valueOf(readyListener.id) : null);

        // CastSourceFactory.cache is cleared, and the callback is posted through Clock in a
        // PostingTask, so it runs after this method has returned.
        CastSourceFactory.cache.clear();
        Logger5 logger = Clock.logger;
        Clock.post(new PostingTask(callback, 1));
    }
}
