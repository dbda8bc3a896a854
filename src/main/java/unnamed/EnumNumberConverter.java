package unnamed;

/**
 * The converter of a repeated enum field of ProtoMessage4. The enum itself is lost in this copy
 * (as EnumVerifiers.DEFAULT accepts every number), so each number stays as read.
 */
public final class EnumNumberConverter implements ConverterMap<Integer, Object> {
    @Override
    public Object convert(Integer from) {
        return from;
    }
}
