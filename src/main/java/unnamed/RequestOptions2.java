package unnamed;

import coil.size.Precision;
import coil.size.Scale;

/**
 * The image library's request options as the request defined them (a copy of coil's
 * DefinedRequestOptions, some fields dropped by the shrinker): source is the size resolver,
 * cachePolicy holds the scale, transform the transition factory, priority the precision,
 * fromCache and hasFade whether hardware bitmaps and RGB_565 are allowed, and maxWidth/maxHeight
 * the memory and disk cache policies as ints (ordinal + 1, 0 for none).
 */
public final class RequestOptions2 {
    public final Converter source;
    public final Scale cachePolicy;
    public final Base64Codec transform;
    public final Precision priority;
    public final Boolean fromCache;
    public final Boolean hasFade;
    public final int maxWidth;
    public final int maxHeight;

    public RequestOptions2(Converter input, Scale policy, Base64Codec transform, Precision priority, Boolean fromCache, Boolean hasFade, int maxWidth, int maxHeight) {
        this.source = input;
        this.cachePolicy = policy;
        this.transform = transform;
        this.priority = priority;
        this.fromCache = fromCache;
        this.hasFade = hasFade;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Compares all eight fields. The enum fields are compared by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestOptions2) {
            RequestOptions2 requestOptions2 = (RequestOptions2) obj;
            return ObjectUtils.areEqual(this.source, requestOptions2.source) && this.cachePolicy == requestOptions2.cachePolicy && ObjectUtils.areEqual(this.transform, requestOptions2.transform) && this.priority == requestOptions2.priority && ObjectUtils.areEqual(this.fromCache, requestOptions2.fromCache) && ObjectUtils.areEqual(this.hasFade, requestOptions2.hasFade) && this.maxWidth == requestOptions2.maxWidth && this.maxHeight == requestOptions2.maxHeight;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.source != null ? this.source.hashCode() : 0) * 31;
        // 28629151 is 31^5 and 961 is 31^2, so the hash steps as if slots holding zero sat between
        // these fields.
        int hashCode2 = (hashCode + (this.cachePolicy != null ? this.cachePolicy.hashCode() : 0)) * 28629151;
        Base64Codec base64Codec = this.transform;
        int hashCode3 = (hashCode2 + (base64Codec != null ? base64Codec.hashCode() : 0)) * 31;
        int hashCode4 = (hashCode3 + (this.priority != null ? this.priority.hashCode() : 0)) * 961;
        int hashCode5 = (hashCode4 + (this.fromCache != null ? this.fromCache.hashCode() : 0)) * 31;
        int hashCode6 = (hashCode5 + (this.hasFade != null ? this.hasFade.hashCode() : 0)) * 31;
        // A zero width or height adds 0. Changes here must stay consistent with equals().
        int hashCode7 = (hashCode6 + (this.maxWidth != 0 ? ActionDispatcher4.checkedDecrement(this.maxWidth) : 0)) * 31;
        return (hashCode7 + (this.maxHeight != 0 ? ActionDispatcher4.checkedDecrement(this.maxHeight) : 0)) * 31;
    }
}
