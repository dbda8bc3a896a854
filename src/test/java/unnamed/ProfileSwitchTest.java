package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.RecTestApp;

/**
 * Profiles: a profile added (as the profiles menu adds one: ProfileManager.saveProfile puts
 * it in the list) and made active switches the cache to it, and a playlist bound to it ("prf") is
 * allowed only while it is active.
 * Where the job stops in this copy: the stored profile list is not read back on the next
 * reloadProfiles (CacheRecord.toBytes stores nothing for a RecordWriter payload such as
 * ProfileListWriter, and no reader of that list is in the copy), so the test does not reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class ProfileSwitchTest {

    @Test
    public void addedProfileBecomesActiveAndScopesItsPlaylists() {
        ProfileManager.reloadProfiles();
        ReadyListener first = ProfileManager.activeProfile;
        assertTrue(first.isDefault);

        ReadyListener kids = new ReadyListener("Kids", 4321, 28, false);
        ProfileManager.saveProfile(kids);
        ProfileManager.setActiveProfile(kids, () -> kotlin.Unit.INSTANCE);

        assertEquals(2, ProfileManager.profiles.size());
        assertEquals(4321, ProfileManager.activeProfile.id);
        assertEquals("4321", CacheManager2.INSTANCE.getProfile());

        Account2 kidsPlaylist = new Account2();
        kidsPlaylist.extras.put("prf", "4321");
        assertTrue(ProfileManager.isProfileAllowed(kidsPlaylist));

        ProfileManager.setActiveProfile(first, () -> kotlin.Unit.INSTANCE);
        assertTrue(ProfileManager.activeProfile.isDefault);
        assertNull(CacheManager2.INSTANCE.getProfile());
        assertFalse(ProfileManager.isProfileAllowed(kidsPlaylist));
    }
}
