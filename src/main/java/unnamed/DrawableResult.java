/*
 * Immutable value object for a finished image load. It holds the drawable, the request that
 * produced it, the data source, the memory cache key, a tag and two flags, and both equality and
 * hashing run over all seven fields.
 */
package unnamed;

import coil.request.ImageRequest;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;
import coil.memory.MemoryCache;

public final class DrawableResult extends ImageLoadResult {

    public final Drawable drawable;
    public final ImageRequest source;
    public final DataSource dataSource;
    public final MemoryCache.Key memoryCacheKey;
    public final String tag;
    public final boolean isSampled;
    public final boolean isShareable;

    public DrawableResult(final Drawable drawable, final ImageRequest source, final DataSource dataSource, final MemoryCache.Key memoryCacheKey, final String tag, final boolean isSampled, final boolean isShareable) {
        this.drawable = drawable;
        this.source = source;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.tag = tag;
        this.isSampled = isSampled;
        this.isShareable = isShareable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public ImageRequest getSource() {
        return source;
    }

    @Override
    public boolean equals(final Object o) {
        // Equality needs every field to match; dataSource is compared by identity, which suits an
        // enum constant.
        if (this == o) {
            return true;
        }
        if (o instanceof DrawableResult) {
            final DrawableResult drawableResult = (DrawableResult) o;
            if (ObjectUtils.valuesEqual(drawable, drawableResult.drawable) && ObjectUtils.valuesEqual(source, drawableResult.source) && dataSource == drawableResult.dataSource && ObjectUtils.valuesEqual(memoryCacheKey, drawableResult.memoryCacheKey) && ObjectUtils.valuesEqual(tag, drawableResult.tag) && isSampled == drawableResult.isSampled && isShareable == drawableResult.isShareable) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash; drawable, source and dataSource are dereferenced, so
        // they must be non-null, while a null cache key or tag adds 0.
        final int n = drawable.hashCode() * 31;
        final int n2 = (source.hashCode() + n) * 31;
        final int n3 = (dataSource.hashCode() + n2) * 31;
        final MemoryCache.Key memoryCacheKey = this.memoryCacheKey;
        final int n4 = (n3 + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0)) * 31;
        final String tag = this.tag;
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode.
        return ((n4 + (tag != null ? tag.hashCode() : 0)) * 31 + (isSampled ? 1231 : 1237)) * 31 + (isShareable ? 1231 : 1237);
    }
}
