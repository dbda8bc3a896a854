package unnamed;

/**
 * Told whether an ad load ended with an ad.
 */
public interface AdLoadCallback {
    void invoke(boolean loaded);
}
