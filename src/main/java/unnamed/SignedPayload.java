/*
 * Payload that passes true and its tokens to ConfiguredBase and keeps the result of ByteUtils.copy
 * on the data.
 */
package unnamed;

public final class SignedPayload extends ConfiguredBase
{
    public final byte[] digest;

    public SignedPayload(SingletonTokens tokens, byte[] data)
    {
        super(true, tokens);
        this.digest = ByteUtils.copy(data);
    }
}
