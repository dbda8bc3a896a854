package unnamed;

public final class StartPosition {
    public final long positionMs;

    public StartPosition(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StartPosition) {
            StartPosition startPosition = (StartPosition) obj;
            if (this.positionMs == startPosition.positionMs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long position = this.positionMs;
        return (int) (position ^ (position >>> 32)) * 29791;
    }
}
