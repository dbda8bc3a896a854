package unnamed;

/** The tag of a view that is to get focus back after its list is rebuilt; keys are equal by tag. */
public final class TagKey {
    public final Object tag;

    public TagKey(Object tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TagKey && ObjectUtils.areEqual(this.tag, ((TagKey) other).tag);
    }

    @Override
    public final int hashCode() {
        return this.tag == null ? 0 : this.tag.hashCode();
    }
}
