/*
 * Deletes a non-default profile when profiles are enabled, then reopens the profile list. If the
 * removed profile is active, the first default profile in ProfileManager.profiles becomes active,
 * or a new default one is built when none exists. After removal it saves the remaining list,
 * clears that profile's values in the filtered AppCache resources and in selected CacheKeyInfo
 * settings, and schedules archive cleanup for its id. The list is shown whether or not anything
 * was removed.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoveProfileAction implements Function0 {
    public final Activity activity;
    public final Function0<Unit> onDone;
    public final ReadyListener profile;

    public RemoveProfileAction(Function0 onDone, ReadyListener profile, Activity activity) {
        this.profile = profile;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<ReadyListener> listeners = ProfileManager.profiles;
        if (ProfileManager.profilesEnabled) {
            ReadyListener target = profile;
            // Default profiles are never removed; for them only the list is shown again.
            if (!target.isDefault) {
                // The id string is the key for both cache clears and is parsed back to an int for
                // the archive cleaner, so it must be numeric.
                String profileId = String.valueOf(target.id);
                ReadyListener active = ProfileManager.activeProfile;
                // The active profile is switched before removal so it never refers to a profile
                // that is gone.
                if (ObjectUtils.areEqual(active, target)) {
                    Iterator<ReadyListener> iterator = ProfileManager.profiles.iterator();
                    ReadyListener selected = null;
                    while (iterator.hasNext()) {
                        ReadyListener candidate = iterator.next();
                        if (candidate.isDefault) {
                            selected = candidate;
                            break;
                        }
                    }
                    if (selected == null) {
                        // Builds a fallback profile with isDefault true when the list has no
                        // default.
                        selected = new ReadyListener("default", 0x00000000, 0x00000018, true);
                    }
                    ProfileManager.activeProfile = selected;
                }
                ProfileManager.profiles.remove(target);
                // Persists a snapshot list of the remaining profiles.
                AppCache.profileList.put(new CacheRecord(null, null, new ProfileListWriter(CollectionUtils.toList(ProfileManager.profiles)), 0x00000007));
                CacheManager2 cm = CacheManager2.INSTANCE;
                FilteredIterable filtered = SequenceOps.filter(new SwitchIterable(0, AppCache.entries), new CacheFilters(5));
                FilteredIterator resources = new FilteredIterator(filtered);
                while (resources.hasNext()) {
                    // Drops the removed profile's resource from each AppCache entry that passes
                    // CacheFilters(5).
                    cm.removeResource((AppCache) resources.next(), profileId);
                }
                MapCache<String, CacheKeyInfo> registry = CacheKeyInfo.registry;
                for (CacheKeyInfo keyInfo : (List<CacheKeyInfo>) registry.filterValues(new SettingsLambda2(0x00000004))) {
                    // Writes a null value under the removed profile's id for each matching setting
                    // key.
                    cm.putStringValue(keyInfo, null, profileId);
                }
                FrameArchiver.INSTANCE.getClass();
                Clock.schedule(new ArchiveFrameCleaner(Integer.parseInt(profileId)));
            }
        }
        CopyOnWriteArrayList<ReadyListener> names = ProfileManager.profiles;
        // onDone is passed on to the list screen rather than called here.
        ProfileManager.showProfileList(onDone, activity);
        return Unit.INSTANCE;
    }
}
