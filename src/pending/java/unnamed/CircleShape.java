package unnamed;

public final class CircleShape extends ResumeOnStart
{
    public Length cx;
    public Length cy;
    public Length r;

    @Override
    public final String tagName()
    {
        return "circle";
    }
}
