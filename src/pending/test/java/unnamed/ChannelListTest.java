package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: a provider's channels go through ChannelRepository.updateChannels as the sync leaves them,
 * and the live list reads them back by group, numbered, with the favourites group.
 * Waits here until the kernel (AppState2, Settings2, Clock...) is merged; then it moves to
 * src/test/java.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    private static Channel2 channel(String id, String name, ChannelGroup group, int number) {
        Channel2 channel = new Channel2();
        channel.setName(id, name);
        channel.name = name;
        channel.group = group;
        channel.number = number;
        return channel;
    }

    @Test
    public void providerChannelsAreNumberedGroupedAndFavourited() {
        ChannelRepository repository = AppState2.repository;
        ChannelGroup news = new ChannelGroup("news", "News");
        ChannelGroup music = new ChannelGroup("music", "Music");
        Channel2 bbc = channel("bbc", "BBC", news, 0);
        Channel2 cnn = channel("cnn", "CNN", news, 2);
        Channel2 mtv = channel("mtv", "MTV", music, 0);
        repository.updateChannels(new ArrayList<>(Arrays.asList(bbc, cnn, mtv)), false);

        // Channels without a number take the lowest free ones: 2 is the provider's, so 1 and 3.
        assertEquals(1, bbc.number);
        assertEquals(2, cnn.number);
        assertEquals(3, mtv.number);

        // A group lists its own channels in the provider's order; the live list shows both groups.
        assertEquals(Arrays.asList(bbc, cnn), ChannelRepository.collectChannels(repository, news, false, false, false, false, 62));
        List groups = ChannelRepository.getAllGroups(repository, 3);
        assertTrue(groups.contains(news) && groups.contains(music));

        // A favourite shows in the favourites group.
        ChannelCache.setFavoriteFlag(mtv, true);
        ChannelGroup favourites = ChannelGroups.FAVORITES.getValue();
        assertEquals(Arrays.asList(mtv), ChannelRepository.collectChannels(repository, favourites, false, false, false, false, 62));
    }

    @Test
    public void hiddenGroupsAndEmptyGroupsLeaveTheGroupList() {
        ChannelRepository repository = AppState2.repository;
        ChannelGroup kept = new ChannelGroup("kept", "Kept");
        ChannelGroup hidden = new ChannelGroup("hidden", "Hidden");
        repository.updateChannels(new ArrayList<>(Arrays.asList(channel("a", "A", kept, 0), channel("b", "B", hidden, 0))), false);
        ChannelRepository.setHidden(repository, hidden, null, true, 0);

        List groups = ChannelRepository.getAllGroups(repository, 3);
        assertTrue(groups.contains(kept));
        assertTrue(!groups.contains(hidden));
    }
}
