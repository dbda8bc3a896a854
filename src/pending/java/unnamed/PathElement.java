package unnamed;

public final class PathElement extends ResumeOnStart
{
    public PathBuilder pathData;

    @Override
    public final String tagName()
    {
        return "path";
    }
}
