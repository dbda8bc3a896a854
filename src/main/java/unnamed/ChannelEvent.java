package unnamed;

/**
 * The argument type of OptionLabelProvider2 kind 2 (a predicate that accepts every value; no
 * caller builds it). Its members are lost in this copy and nothing makes one.
 */
public final class ChannelEvent {
    private ChannelEvent() {
    }
}
