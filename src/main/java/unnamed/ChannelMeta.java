package unnamed;

/** Extra provider data kept with a channel; no field of it is read in this version. */
public final class ChannelMeta {
}
