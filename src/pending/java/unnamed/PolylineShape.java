package unnamed;

public class PolylineShape extends ResumeOnStart
{
    public float[] points;

    @Override
    public String tagName()
    {
        return "polyline";
    }
}
