package unnamed;

public final class DepthKeyFunction implements ar1 {
    public final boolean lowDepthFirst;

    public DepthKeyFunction(boolean lowDepthFirst) {
        this.lowDepthFirst = lowDepthFirst;
    }

    @Override
    public final Object invoke(Object track) {
        int depth = ((TrackInfoItem) track).depth;
        return Integer.valueOf(depth <= 0 ? Integer.MAX_VALUE : this.lowDepthFirst ? depth : -depth);
    }
}
