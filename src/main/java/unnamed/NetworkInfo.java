package unnamed;

/**
 * The network a transport log event was sent over (NetworkInfoEncoder writes it): the network
 * type and the mobile subtype, each written as the encoder finds it.
 */
public interface NetworkInfo {
    Object getNetworkType();

    Object getMobileSubtype();
}
