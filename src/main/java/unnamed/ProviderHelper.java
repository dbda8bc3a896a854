package unnamed;

/** Where the crypto code gets its security provider from. */
public interface ProviderHelper {
}
