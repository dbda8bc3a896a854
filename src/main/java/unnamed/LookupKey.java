/*
 * Key made of a channel request, a nullable string and a position.
 */
package unnamed;

public final class LookupKey {

    public final ChannelRequest request;

    public final String key;

    public final int position;

    public LookupKey(ChannelRequest channelRequest, String str, int i10) {
        this.request = channelRequest;
        this.key = str;
        this.position = i10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey lookupKey = (LookupKey) obj;
        ChannelRequest channelRequest = lookupKey.request;
        // The request must be the very same instance; key is compared with nulls allowed, and
        // position numerically.
        return channelRequest == this.request && ObjectUtils.equal(lookupKey.key, this.key) && lookupKey.position == this.position;
    }

    @Override
    public final int hashCode() {
        // Position is left out of the hash, which still works because equal keys share request and
        // key; a null key adds 0.
        int i10 = this.request.hashCode() * 31;
        String str = this.key;
        return i10 + (str != null ? str.hashCode() : 0);
    }
}
