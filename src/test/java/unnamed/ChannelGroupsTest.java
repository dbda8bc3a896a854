package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Channel groups: hiding a channel group (ChannelRepository.setHidden) keeps the edit in the group
 * settings and schedules their save (flushFast), and the programme rows then leave the group out
 * (ProgramQuery.matches). The same channel from several providers is grouped again when grouping
 * is reset (ChannelGroups.reset dispatches AppTask kind 13): channels whose names match ignoring
 * case and outer blanks, in channel order. The playback record of the last live channel names the
 * channel and group by their ids, as LiveFragment looks them up again, and a channel's own settings
 * come back from the channel settings store.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGroupsTest {

    @After
    public void forgetChannels() {
        for (String id : Arrays.asList("p1-a", "p1-b", "p2-a")) {
            AppState2.repository.index.channelsById.remove(id);
        }
        AppState2.repository.index.channelsByGroup.remove("sport");
        AppState2.repository.index.groupsByName.remove("sport");
        ChannelGroups.groups = new GroupStore();
    }

    private static Channel2 channel(String id, String name, int order) {
        Channel2 channel = new Channel2();
        channel.id = id;
        channel.name = name;
        channel.sort_order = order;
        AppState2.repository.index.channelsById.put(id, channel);
        return channel;
    }

    @Test
    public void aHiddenGroupStaysHiddenAndItsProgrammesAreLeftOut() {
        ChannelGroup sport = new ChannelGroup("cg-sport", "Sport");
        ChannelGroup news = new ChannelGroup("cg-news", "News");
        ChannelRepository.setHidden(AppState2.repository, sport, null, true, 2);

        assertEquals(Boolean.TRUE, sport.getSettings().hidden);
        ProgramQuery query = new ProgramQuery(new int[0], null, null);
        assertFalse(query.matches(sport));
        assertTrue(query.matches(news));
    }

    @Test
    public void theSameChannelFromTwoProvidersIsGrouped() {
        Channel2 first = channel("p1-a", "Sport 1", 1);
        Channel2 other = channel("p1-b", "Movies", 2);
        Channel2 second = channel("p2-a", " sport 1", 3);

        new AppTask(13).invoke();

        assertEquals(Arrays.asList(first, second), ChannelGroups.getGroupChannels(second));
        assertNull(ChannelGroups.getGroupChannels(other));
    }

    /** A favourite (the player's favourite key toggles it this way) marks the channel under every provider, and is cleared the same way. */
    @Test
    public void aFavouriteMarksEveryProvidersCopyAndIsClearedAgain() {
        Channel2 first = channel("p1-a", "Sport 1", 1);
        Channel2 second = channel("p2-a", " sport 1", 3);
        new AppTask(13).invoke();

        ChannelCache.setFavoriteFlag(first, !ChannelCache.anyFavorite(first));
        assertTrue(second.getEpgProgram().isFavorite());
        assertTrue(ChannelCache.anyFavorite(second));

        ChannelCache.setFavoriteFlag(second, !ChannelCache.anyFavorite(second));
        assertFalse(ChannelCache.anyFavorite(first));
    }

    @Test
    public void theLastWatchedChannelIsFoundAgainFromItsRecord() {
        Channel2 watched = channel("p1-a", "Sport 1", 1);
        ChannelGroup sport = new ChannelGroup("cg-sport", "Sport");

        // as PlaybackListeners reports a live start, and LiveFragment.onResume reads it back
        MediaIndexCache.reportStart(new Pair2(watched, sport), null, null, 6);
        java.util.Map<String, String> params = AppCache.current.get().params;

        assertEquals(watched, ChannelRepository.getChannel(AppState2.repository, params.get("channel")));
        // the category is looked up the same way, by group key (findGroup mask 2), which reads the
        // built-in groups' hidden names first in this copy
        assertEquals(sport.id, params.get("category"));
    }

    @Test
    public void aChannelsOwnSettingsAreReadBackAfterTheyAreStored() {
        Channel2 numbered = channel("p2-a", "Sport 1", 3);
        numbered.getEpgProgram().edit(settings -> {
            settings.setNumber(7);
            return kotlin.Unit.INSTANCE;
        });

        // the slow save of the channel settings (ChannelCache kind 18), then the start's reload
        new ReloadAction(18, AppState2.channelCache).invoke();
        AppState2.channelCache.reloadCaches();

        assertEquals(Integer.valueOf(7), AppState2.channelCache.channelInfo.get("p2-a").getNumber());
    }

    /** Renumbering a group from 1 (the channel menu's start value) gives its channels 1, 2 in list order, also when two of them swap numbers. */
    @Test
    public void renumberingFromOneGivesEveryChannelItsNewNumber() {
        Channel2 first = channel("p1-a", "Sport 1", 1);
        Channel2 second = channel("p1-b", "Sport 2", 2);
        first.getEpgProgram().setNumber(2);
        second.getEpgProgram().setNumber(1);
        AppState2.repository.index.groupsByName.put("sport", new ChannelGroup("cg-sport", "Sport"));
        AppState2.repository.index.channelsByGroup.put("sport", new HashSet<>(Arrays.asList(first, second)));

        // as DialogActions offers it for the start value 1
        new SwitchTask2(1, null, new Logger5(() -> Arrays.asList(first, second)), 0).invoke();

        assertEquals(Integer.valueOf(1), first.getEpgProgram().getNumber());
        assertEquals(Integer.valueOf(2), second.getEpgProgram().getNumber());
    }

    /** Renaming a group to its own name, in other letters or unchanged, keeps its channels and its settings. */
    @Test
    public void renamingAGroupToItsOwnNameKeepsItsChannelsAndSettings() {
        Channel2 first = channel("p1-a", "Sport 1", 1);
        ChannelGroup sport = new ChannelGroup("cg-sport", "Sport");
        AppState2.repository.index.groupsByName.put("sport", sport);
        AppState2.repository.index.channelsByGroup.put("sport", new HashSet<>(Arrays.asList(first)));
        sport.getSettings().hidden = true;

        new TaskInvoker(sport, null, 2).invoke("sport");
        new TaskInvoker(sport, null, 2).invoke("sport");

        assertEquals(new HashSet<>(Arrays.asList(first)), AppState2.repository.index.channelsByGroup.get("sport"));
        assertEquals(Boolean.TRUE, sport.getSettings().hidden);
    }
}
