/*
 * Collects the values for a ShakeClickReportInfo through chained setters that each return the same
 * builder, and build creates the object from them. The new object reads the builder's private
 * fields through static accessors, one per field, so build is the point where state moves across.
 * build does not clear the builder, so calling it again gives a further object with the current
 * values.
 */
package com.huawei.openalliance.ad.ppskit.inter.data;

public final class ShakeClickReportInfoBuilder {
    /**
     * Defaults to false, so an object built without setting it reports a nonzero reason code.
     */
    private boolean canReportClick;
    private MaterialClickInfo clickInfo;
    private Integer slideDistance;
    private String shakeAngle;
    private Integer limitAcc;
    private Integer limitDegree;
    private String degreeDetail;
    private Float acc;
    private Integer interactiveLogic;

    /**
     * Static accessors taking the builder as an argument let ShakeClickReportInfo read the private
     * fields; a null builder throws NullPointerException when dereferenced.
     */
    public static boolean getCanReportClick(ShakeClickReportInfoBuilder builder) {
        return builder.canReportClick;
    }

    public static MaterialClickInfo getClickInfo(ShakeClickReportInfoBuilder builder) {
        return builder.clickInfo;
    }

    public static Integer getSlideDistance(ShakeClickReportInfoBuilder builder) {
        return builder.slideDistance;
    }

    public static String getShakeAngle(ShakeClickReportInfoBuilder builder) {
        return builder.shakeAngle;
    }

    public static Integer getLimitAcc(ShakeClickReportInfoBuilder builder) {
        return builder.limitAcc;
    }

    public static Integer getLimitDegree(ShakeClickReportInfoBuilder builder) {
        return builder.limitDegree;
    }

    public static String getDegreeDetail(ShakeClickReportInfoBuilder builder) {
        return builder.degreeDetail;
    }

    public static Float getAcc(ShakeClickReportInfoBuilder builder) {
        return builder.acc;
    }

    public static Integer getInteractiveLogic(ShakeClickReportInfoBuilder builder) {
        return builder.interactiveLogic;
    }

    public ShakeClickReportInfoBuilder setClickInfo(MaterialClickInfo clickInfo) {
        this.clickInfo = clickInfo;
        return this;
    }

    public ShakeClickReportInfoBuilder setAcc(Float acc) {
        this.acc = acc;
        return this;
    }

    public ShakeClickReportInfoBuilder setInteractiveLogic(Integer interActiveLogic) {
        this.interactiveLogic = interActiveLogic;
        return this;
    }

    public ShakeClickReportInfoBuilder setShakeAngle(String shakeAngle) {
        this.shakeAngle = shakeAngle;
        return this;
    }

    public ShakeClickReportInfoBuilder setCanReportClick(boolean canReportClick) {
        this.canReportClick = canReportClick;
        return this;
    }

    /**
     * There is no setter for the reason code here, so every built object starts without one and
     * computes it on first read.
     */
    public ShakeClickReportInfo build() {
        return new ShakeClickReportInfo(this);
    }

    public ShakeClickReportInfoBuilder setSlideDistance(Integer slideDistance) {
        this.slideDistance = slideDistance;
        return this;
    }

    public ShakeClickReportInfoBuilder setDegreeDetail(String degreeDetail) {
        this.degreeDetail = degreeDetail;
        return this;
    }

    public ShakeClickReportInfoBuilder setLimitAcc(Integer limitAcc) {
        this.limitAcc = limitAcc;
        return this;
    }

    public ShakeClickReportInfoBuilder setLimitDegree(Integer limitDegree) {
        this.limitDegree = limitDegree;
        return this;
    }
}
