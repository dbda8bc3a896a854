package unnamed;

public final class LiveConfiguration {
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final long targetOffsetMs;
    public final float minSpeed;
    public final float maxSpeed;

    public LiveConfiguration(long minOffsetMs, long maxOffsetMs, long targetOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.targetOffsetMs = targetOffsetMs;
        this.minSpeed = minPlaybackSpeed;
        this.maxSpeed = maxPlaybackSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveConfiguration)) {
            return false;
        }
        LiveConfiguration liveConfiguration = (LiveConfiguration) obj;
        return this.minOffsetMs == liveConfiguration.minOffsetMs && this.maxOffsetMs == liveConfiguration.maxOffsetMs && this.targetOffsetMs == liveConfiguration.targetOffsetMs && this.minSpeed == liveConfiguration.minSpeed && this.maxSpeed == liveConfiguration.maxSpeed;
    }

    @Override
    public final int hashCode() {
        long minOffset = this.minOffsetMs;
        long maxOffset = this.maxOffsetMs;
        long targetOffset = this.targetOffsetMs;
        float min = this.minSpeed;
        int result = ((((int) (minOffset ^ (minOffset >>> 32)) * 31 + (int) (maxOffset ^ (maxOffset >>> 32))) * 31 + (int) (targetOffset ^ (targetOffset >>> 32))) * 31 + (min != 0.0f ? Float.floatToIntBits(min) : 0)) * 31;
        float max = this.maxSpeed;
        return result + (max != 0.0f ? Float.floatToIntBits(max) : 0);
    }
}
