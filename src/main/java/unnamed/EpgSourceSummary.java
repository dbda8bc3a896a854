package unnamed;

import java.util.List;

/**
 * A guide source's result as StatusSummaryFormatter shows it: its channels, the time span of its
 * programmes (epoch ms) and how far its load has come. Who filled it is lost in this copy.
 */
public class EpgSourceSummary {
    public List channels;
    public long startTime;
    public long endTime;
    public ProgressState status;
}
