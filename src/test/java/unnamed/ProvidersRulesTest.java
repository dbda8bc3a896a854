package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Provider updates: the channel repository asks for a full update with bit 0x10 of the load state
 * (ChannelRepository.sync and stop) and the update (ProviderUpdateTask.run) takes it from there and
 * clears it. The update then reads its settings through the native key decoder, which is not in
 * this copy, so the test looks only at the bit.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersRulesTest {

    @Test
    public void theUpdateTakesTheRequestTheRepositorySets() {
        int before = LoadState.flags;
        LoadState.flags = 0x2 | 0x10;
        try {
            new ProviderUpdateTask(null, false, null, null, false, 255).run();
        } catch (Throwable stoppedAtSettings) {
            // AppSettings.getString("100") reaches the absent native decoder
        }
        int after = LoadState.flags;
        LoadState.flags = before;
        assertEquals(0, after & 0x10);
    }
}
