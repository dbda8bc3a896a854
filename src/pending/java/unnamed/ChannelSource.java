package unnamed;

import java.util.List;

public interface ChannelSource {
    Helpers HELPERS = new Helpers(22);

    List<CodecInfo2> queryChannels(String queryText, boolean adultMode, boolean fetchInfo) throws CodecQuery.QueryException;
}
