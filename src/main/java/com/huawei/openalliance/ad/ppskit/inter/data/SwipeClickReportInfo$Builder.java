/*
 * Gathers swipe click report values through chained setters and passes them to
 * SwipeClickReportInfo in build(). Each setter stores one value and returns the same builder. The
 * SwipeClickReportInfo constructor then reads every value back through the getters. Swipe length,
 * per-direction length and angle have no setters here, because the built object derives them from
 * diffX, diffY and density.
 */
package com.huawei.openalliance.ad.ppskit.inter.data;

public final class SwipeClickReportInfo$Builder {

    private MaterialClickInfo clickInfo;
    /**
     * Boxed, so it stays null until set, and the built object gets null as well.
     */
    private Integer cannotReportReason;
    private boolean canReportClick;
    /**
     * The built object divides the pixel offsets by this value, and at zero it leaves both swipe
     * lengths uncomputed.
     */
    private double density;
    /**
     * Horizontal offset, positive to the right. The built object negates diffY for the angle, so
     * positive diffY counts as downward.
     */
    private int diffX;
    private int diffY;
    private Integer sld;
    private Integer swipeDirection;
    private Integer limitSwipeDp;



    public boolean isCanReportClick() {
        return canReportClick;
    }

    public MaterialClickInfo getClickInfo() {
        return clickInfo;
    }

    public Integer getCannotReportReason() {
        return cannotReportReason;
    }

    public Integer getSld() {
        return sld;
    }

    public Integer getSwipeDirection() {
        return swipeDirection;
    }

    public Integer getLimitSwipeDp() {
        return limitSwipeDp;
    }

    public int getDiffX() {
        return diffX;
    }

    public int getDiffY() {
        return diffY;
    }

    public double getDensity() {
        return density;
    }

    public SwipeClickReportInfo$Builder setDensity(double density) {
        this.density = density;
        return this;
    }

    public SwipeClickReportInfo$Builder setDiffX(int diffX) {
        this.diffX = diffX;
        return this;
    }


    public SwipeClickReportInfo$Builder setClickInfo(MaterialClickInfo clickInfo) {
        this.clickInfo = clickInfo;
        return this;
    }

    public SwipeClickReportInfo$Builder setCannotReportReason(Integer cannotReportReason) {
        this.cannotReportReason = cannotReportReason;
        return this;
    }

    public SwipeClickReportInfo$Builder setCanReportClick(boolean canReportClick) {
        this.canReportClick = canReportClick;
        return this;
    }

    /**
     * Every call builds a new object from the current values, so the builder can be reused. The
     * MaterialClickInfo reference is shared with the built object, not copied.
     */
    public SwipeClickReportInfo build() {
        return new SwipeClickReportInfo(this);
    }

    public SwipeClickReportInfo$Builder setDiffY(int diffY) {
        this.diffY = diffY;
        return this;
    }

    public SwipeClickReportInfo$Builder setSld(Integer sld) {
        this.sld = sld;
        return this;
    }



    public SwipeClickReportInfo$Builder setSwipeDirection(Integer swipeDirection) {
        this.swipeDirection = swipeDirection;
        return this;
    }


    public SwipeClickReportInfo$Builder setLimitSwipeDp(Integer limitSwipeDp) {
        this.limitSwipeDp = limitSwipeDp;
        return this;
    }


}
