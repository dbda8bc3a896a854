package unnamed;

public final class SvgRoot extends ByteStringValue
{
    public Length x;
    public Length y;
    public Length width;
    public Length height;

    @Override
    public final String tagName()
    {
        return "svg";
    }
}
