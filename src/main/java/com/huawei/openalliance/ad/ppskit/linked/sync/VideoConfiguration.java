/*
 * Holds the auto-play network value and mute flag. The no-argument constructor keeps 0 and muted,
 * and the builder constructor copies the builder's values, including -1.
 */
package com.huawei.openalliance.ad.ppskit.linked.sync;

public class VideoConfiguration {

    private static final String TAG = "VideoConfiguration";
    int autoPlayNetwork = 0;

    boolean isMute = true;

    public VideoConfiguration() {

    }

    public VideoConfiguration(VideoConfiguration$Builder builder) {
        this.autoPlayNetwork = builder.autoPlayNetwork;
        this.isMute = builder.isMute;
    }

    public int getAutoPlayNetwork() {
        return autoPlayNetwork;
    }

    public boolean isMute() {
        return isMute;
    }
}
