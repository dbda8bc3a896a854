/*
 * Builds a VideoConfiguration from an auto-play network value and a mute flag. The defaults are
 * network 0 and muted.
 */
package com.huawei.openalliance.ad.ppskit.linked.sync;

public final class VideoConfiguration$Builder {

    int autoPlayNetwork;

    boolean isMute;

    public VideoConfiguration$Builder() {
        this.autoPlayNetwork = 0;
        this.isMute = true;
    }

    // only 0, 1 and 2 are accepted network types
    private boolean isInvalidNetwork(int autoPlayNetwork) {
        return (autoPlayNetwork != 2)
                && (autoPlayNetwork != 0)
                && (autoPlayNetwork != 1);
    }

    public VideoConfiguration$Builder setAutoPlayNetwork(int autoPlayNetwork) {
        if (isInvalidNetwork(autoPlayNetwork)) {
            // Out-of-range values are not rejected but stored as -1. For example, 5 becomes -1.
            this.autoPlayNetwork = -1;
        } else {
            this.autoPlayNetwork = autoPlayNetwork;
        }
        return this;
    }


    public VideoConfiguration$Builder setMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }


    public VideoConfiguration build() {
        return new VideoConfiguration(this);
    }
}
