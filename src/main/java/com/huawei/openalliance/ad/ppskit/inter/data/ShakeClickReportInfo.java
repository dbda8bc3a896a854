/*
 * Holds the data reported for a shake-triggered click: whether it counts, the click position info,
 * and the angle and acceleration readings with their limits. Instances are filled from a
 * ShakeClickReportInfoBuilder and can still be changed through setters afterwards. The one derived
 * value is the cannot-report reason code. It is worked out from canReportClick and the
 * acceleration and angle fields the first time it is read, then cached in cannotReportReason.
 */
package com.huawei.openalliance.ad.ppskit.inter.data;

import com.huawei.openalliance.ad.ppskit.utils.StringUtil;

/**
 * 摇一摇点击事件元数据
 */
public class ShakeClickReportInfo {
    /**
     * 是否为有效摇一摇
     */
    private boolean canReportClick;
    /**
     * 点击点位信息
     * 详情参考 {@link MaterialClickInfo}
     */
    private MaterialClickInfo clickInfo;
    /**
     * Holds the value passed through the builder's or this class's slide-distance setter; within
     * this class only its getter reads it.
     */
    private Integer sld;
    /**
     * 摇一摇角度
     */
    private String shakeAngle;
    /**
     * 摇一摇加速度限制
     */
    private Integer limitAcc;
    /**
     * 摇一摇角度限制
     */
    private Integer limitDegree;
    /**
     * 角度详情
     */
    private String degreeDetail;
    /**
     * Measured acceleration, compared against limitAcc to decide whether acceleration was
     * limiting.
     */
    private Float acc;
    /**
     * 交互逻辑判断
     */
    private Integer interactiveLogic;
    /**
     * 不可点击原因：
     * 0-可点击，可上报
     * 3-其他原因
     * 5-角度限制
     * 6-加速度和角度限制
     */
    private Integer cannotReportReason;

    /**
     * Copies every builder field except the reason code, which stays null so that the first read
     * computes it.
     */
    public ShakeClickReportInfo(ShakeClickReportInfoBuilder builder) {
        canReportClick = ShakeClickReportInfoBuilder.getCanReportClick(builder);
        clickInfo = ShakeClickReportInfoBuilder.getClickInfo(builder);
        sld = ShakeClickReportInfoBuilder.getSlideDistance(builder);
        shakeAngle = ShakeClickReportInfoBuilder.getShakeAngle(builder);
        limitAcc = ShakeClickReportInfoBuilder.getLimitAcc(builder);
        limitDegree = ShakeClickReportInfoBuilder.getLimitDegree(builder);
        degreeDetail = ShakeClickReportInfoBuilder.getDegreeDetail(builder);
        acc = ShakeClickReportInfoBuilder.getAcc(builder);
        interactiveLogic = ShakeClickReportInfoBuilder.getInteractiveLogic(builder);
    }

    /**
     * Returns a cached or preset code without recomputing, so setter calls made after the first
     * read no longer change it. Setting the code back to null through setCannotReportReason makes
     * the next read recompute it.
     */
    private int computeCannotReportReason() {
        if (cannotReportReason != null) {
            return cannotReportReason;
        }
        // Example: canReportClick false, limitAcc 10, acc 8.5, limitDegree 30 and an angle passing
        // StringUtil.check gives 6. With acc 12 instead, only the angle limit holds and the result
        // is 5. Acceleration limited on its own falls through to 3.
        cannotReportReason = canReportClick ?
                0 : (isAccLimited() && isDegreeLimited()) ?
                6 : isDegreeLimited() ? 5 : 3;
        return cannotReportReason;
    }

    private boolean isAccLimited() {
        // Both values must be present; the Integer limit is compared with the Float reading as
        // floats, so limit 10 against 8.5 counts as limited.
        return (limitAcc != null) && (acc != null) && (limitAcc > acc);
    }

    private boolean isDegreeLimited() {
        return (limitDegree != null) && StringUtil.check(shakeAngle);
    }

    public Integer getInteractiveLogic() {
        return interactiveLogic;
    }

    public void setClickInfo(MaterialClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public void setAcc(Float acc) {
        this.acc = acc;
    }

    public void setInteractiveLogic(Integer interactiveLogic) {
        this.interactiveLogic = interactiveLogic;
    }

    public void setShakeAngle(String shakeAngle) {
        this.shakeAngle = shakeAngle;
    }

    public void setCanReportClick(boolean canReportClick) {
        this.canReportClick = canReportClick;
    }

    public String getShakeAngle() {
        return shakeAngle;
    }

    public void setLimitAcc(Integer limitAcc) {
        this.limitAcc = limitAcc;
    }

    public void setDegreeDetail(String degreeDetail) {
        this.degreeDetail = degreeDetail;
    }

    public Integer getLimitAcc() {
        return limitAcc;
    }

    public void setLimitDegree(Integer limitDegree) {
        this.limitDegree = limitDegree;
    }

    public Integer getLimitDegree() {
        return limitDegree;
    }

    public void setCannotReportReason(Integer cannotReportReason) {
        this.cannotReportReason = cannotReportReason;
    }

    public String getDegreeDetail() {
        return degreeDetail;
    }

    public void setSlideDistance(Integer sld) {
        this.sld = sld;
    }

    public Float getAcc() {
        return acc;
    }

    public boolean isCanReportClick() {
        return canReportClick;
    }

    public MaterialClickInfo getClickInfo() {
        return clickInfo;
    }

    public Integer getCannotReportReason() {
        return computeCannotReportReason();
    }

    public Integer getSlideDistance() {
        return sld;
    }
}
