package unnamed;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The tiles of an EPG load's report (ProfileLoadTask): the figures of the load the manager ran.
 * Which figures the original showed is lost in this copy; these are the ones the channel load's
 * report shows (ConfigItemLambda 1), taken from the manager: the channels the load gave programmes
 * to, and the sources that ended without a problem against all sources.
 */
public final class EpgTilesProvider implements kotlin.jvm.functions.Function1 {
    public final EpgManager manager;

    public EpgTilesProvider(EpgManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object state) {
        List<EpgProgress> sources = ((EpgState) state).sources;
        int ok = 0;
        for (EpgProgress source : sources) {
            if (source.status == null) {
                ok++;
            }
        }
        ReportTile channels = new ReportTile(NumberFormat.getIntegerInstance().format(this.manager.loadedChannelIds.size()),
                App.instance.getString(R.string.cfg_channel_manager_channels));
        ReportTile loaded = new ReportTile(ok + " / " + sources.size(), App.instance.getString(R.string.load_tile_sources));
        return Arrays.asList(channels, loaded);
    }
}
