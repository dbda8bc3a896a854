package unnamed;

/** One programme of a channel's guide as a provider's JSON gives it: times in epoch milliseconds, texts decoded. */
public final class ProgramEntry {
    public String streamId;
    public String title = "";
    public String subTitle = "";
    public String description = "";
    public long start;
    public long end;
}
