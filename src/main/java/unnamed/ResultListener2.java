/*
 * Callback that receives a PrivacyRequest through onResult.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(PrivacyRequest cmp);
}
