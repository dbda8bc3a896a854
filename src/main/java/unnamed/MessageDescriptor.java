/*
 * Interface exposing a message's field client and its number.
 */
package unnamed;

public interface MessageDescriptor extends ApiClientApi {
    BaseApiClient getFields();

    int getNumber();
}
