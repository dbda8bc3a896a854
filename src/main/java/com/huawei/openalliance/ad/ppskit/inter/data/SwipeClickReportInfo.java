/*
 * Holds swipe click report data and derives swipe metrics lazily from the pixel offsets diffX and
 * diffY and the density. Swipe length, per-direction length and angle are computed on the first
 * getter call and cached in their fields. After that, changes to the offsets or density through
 * setters do not refresh them. Their own setters override the cached value, and setting null makes
 * the next getter recompute it.
 */
package com.huawei.openalliance.ad.ppskit.inter.data;

/**
 * Swipe click report data, with swipe metrics derived from the swipe offsets and the screen density.
 */
public class SwipeClickReportInfo {
    private MaterialClickInfo clickInfo;

    private Integer cannotReportReason;

    private boolean canReportClick;

    private double density;
    private int diffX;
    private int diffY;

    private Integer sld;
    private Integer swipeDirection;
    private Integer swipeLength;
    private Integer limitSwipeDp;
    private Integer swipeDirectionLength;
    private Integer angle;

    /**
     * Copies the builder's values, but the derived fields stay null so their getters compute them
     * on demand.
     */
    public SwipeClickReportInfo(SwipeClickReportInfo$Builder builder) {
        this.canReportClick = builder.isCanReportClick();
        this.clickInfo = builder.getClickInfo();
        this.cannotReportReason = builder.getCannotReportReason();
        this.sld = builder.getSld();
        this.swipeDirection = builder.getSwipeDirection();
        this.limitSwipeDp = builder.getLimitSwipeDp();
        this.diffX =  builder.getDiffX();
        this.diffY =  builder.getDiffY();
        this.density = builder.getDensity();
    }

    public int getDiffX() {
        return diffX;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public void setDiffX(int diffX) {
        this.diffX = diffX;
    }

    public void setClickInfo(MaterialClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public void setCannotReportReason(Integer cannotReportReason) {
        this.cannotReportReason = cannotReportReason;
    }

    public void setCanReportClick(boolean canReportClick) {
        this.canReportClick = canReportClick;
    }

    public double getDensity() {
        return density;
    }

    public void setDiffY(int diffY) {
        this.diffY = diffY;
    }

    public void setSwipeDirection(Integer swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public int getDiffY() {
        return diffY;
    }

    public void setSld(Integer sld) {
        this.sld = sld;
    }

    public void setSwipeLength(Integer swipeLength) {
        this.swipeLength = swipeLength;
    }

    public boolean isCanReportClick() {
        return canReportClick;
    }

    public MaterialClickInfo getClickInfo() {
        return clickInfo;
    }

    public void setLimitSwipeDp(Integer limitSwipeDp) {
        this.limitSwipeDp = limitSwipeDp;
    }

    public Integer getCannotReportReason() {
        return cannotReportReason;
    }

    public void setSwipeDirectionLength(Integer swipeDirectionLength) {
        this.swipeDirectionLength = swipeDirectionLength;
    }

    public Integer getSwipeDirection() {
        return swipeDirection;
    }

    public void setAngle(Integer angle) {
        this.angle = angle;
    }

    public Integer getSld() {
        return this.sld;
    }

    public Integer getSwipeLength() {
        // Stays null when the density is zero and no length was set. Example: diffX 30, diffY -40,
        // density 2.0 gives sqrt(900 + 1600) = 50, then 50 / 2.0 = 25.
        if (swipeLength == null && density != 0) {
            int diffxSquare = diffX * diffX;
            int diffySquare = diffY * diffY;
            // The cast truncates toward zero, so 25.9 becomes 25.
            swipeLength = (int) (Math.sqrt(diffxSquare + diffySquare) / this.density);
        }
        return swipeLength;
    }

    public Integer getLimitSwipeDp() {
        return limitSwipeDp;
    }

    public Integer getSwipeDirectionLength() {
        // With no direction or a zero density, the result stays null unless it was set explicitly.
        if (this.swipeDirectionLength == null && swipeDirection != null && density != 0) {
            // 0: total swipe length, 1: up, 2: down, 3: left, 4: right; other values leave it unset
            switch (swipeDirection) {
                case 0:
                    // Goes through getSwipeLength, so this also caches swipeLength.
                    this.swipeDirectionLength = getSwipeLength();
                    break;
                case 1:
                    // The int is negated first and then divided as a double. With diffY -40 and
                    // density 2.0 this gives 20, and a downward swipe gives a negative value.
                    this.swipeDirectionLength = (int) (-diffY / this.density);
                    break;
                case 2:
                    this.swipeDirectionLength = (int) (diffY / this.density);
                    break;
                case 3:
                    this.swipeDirectionLength = (int) (-diffX / this.density);
                    break;
                case 4:
                    this.swipeDirectionLength = (int) (diffX / this.density);
                    break;
                default:
                    break;
            }
        }
        return this.swipeDirectionLength;
    }

    public Integer getAngle() {
        // Unlike the lengths, this is computed even at zero density, since no division is
        // involved.
        if (angle == null) {
            // Measured counterclockwise from the positive x axis, with y flipped so an upward
            // swipe is positive, and truncated to whole degrees from -180 to 180. Example: diffX
            // 30, diffY -40 gives atan2(40, 30), about 53.13, which becomes 53.
            angle = (int) Math.toDegrees(Math.atan2(-diffY, diffX));
        }
        return angle;
    }
}
