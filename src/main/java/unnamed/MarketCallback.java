package unnamed;

/**
 * Told the market's home country read from its provider, or why it could not be read.
 */
public interface MarketCallback {
    void onSuccess(String homeCountry);

    void onFailure(Exception error);
}
