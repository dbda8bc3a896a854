package unnamed;

/**
 * What a JSON channel list is parsed against (ActionTask6 case 1 hands it to ChannelFieldReader).
 * Its members are lost in this copy; the readers that take it hold it only.
 */
public final class ParseContext {
}
