/*
 * Immutable value pairing a picture string with a GroupType, equal when the pictures match via
 * ObjectUtils.areEqual and the types are the same constant. hashCode uses the usual 31-multiplier
 * scheme and treats a null picture as zero.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.GroupType;
import unnamed.ObjectUtils;

public final class CategoryLook {
    public final String picture;
    public final GroupType type;

    public CategoryLook(String picture, GroupType type) {
        this.picture = picture;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryLook)) return false;
        CategoryLook that = (CategoryLook) o;
        if (!ObjectUtils.areEqual(this.picture, that.picture)) return false;
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        int result = picture != null ? picture.hashCode() : 0;
        // type is dereferenced here, so a null type throws while a null picture hashes as 0.
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CategoryLook(picture=" + picture + ", type=" + type + ")";
    }
}
