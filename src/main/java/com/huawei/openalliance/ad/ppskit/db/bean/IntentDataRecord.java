/*
 * Holds one intent data record: a type string, a timestamp, the source and destination package
 * names, a duration, promotion targets, a source code and four free extension strings. Public
 * constants give column names for six of these fields. toString prints every data field except the
 * identifier.
 */
package com.huawei.openalliance.ad.ppskit.db.bean;

import com.huawei.openalliance.ad.ppskit.annotations.AbstractNodeIterator;
import com.huawei.openalliance.ad.ppskit.annotations.AbstractNodeWalker;

import java.util.List;

/**
 * 意图数据记录的Bean类
 */
public class IntentDataRecord extends BaseRecord {
    /**
     * Each constant's value equals the name of its field. Only six fields have one, so source, the
     * ext fields and the identifier have no named constant here.
     */
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String PROMOTION_TARGET = "promotionTarget";
    public static final String SRC_PKG_NAME = "srcPkgName";
    public static final String DST_PKG_NAME = "dstPkgName";
    public static final String DURATION = "duration";

    private String type;

    /**
     * 时间戳
     */
    private long time;

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter.
     */
    private List<String> promotionTarget;

    /**
     * 启动应用包名
     */
    private String srcPkgName;

    /**
     * 跳转应用包名
     */
    private String dstPkgName;

    /**
     * 时长
     */
    private long duration;

    /**
     * A plain int, so it reads 0 when never set.
     */
    private int source;

    /**
     * 扩展字段
     */
    private String ext1;

    /**
     * 扩展字段
     */
    private String ext2;

    /**
     * 扩展字段
     */
    private String ext3;
    /**
     * 扩展字段
     */
    private String ext4;

    @AbstractNodeWalker
    @AbstractNodeIterator
    private String _id;

    public void setId(String _id) {
        this._id = _id;
    }

    public String getId() {
        return _id;
    }

    public String getDstPkgName() {
        return dstPkgName;
    }

    public void setDstPkgName(String dstPkgName) {
        this.dstPkgName = dstPkgName;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getPromotionTarget() {
        return promotionTarget;
    }

    public void setPromotionTarget(List<String> promotionTarget) {
        this.promotionTarget = promotionTarget;
    }

    public String getSrcPkgName() {
        return srcPkgName;
    }

    public void setSrcPkgName(String srcPkgName) {
        this.srcPkgName = srcPkgName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Leaves out _id and wraps promotionTarget's own string form in quotes, so a typical
        // two-item list prints as promotionTarget='[a, b]'.
        return "IntentDataRecord{"
                + "type='" + type + '\''
                + ", time=" + time
                + ", promotionTarget='" + promotionTarget + '\''
                + ", srcPkgName='" + srcPkgName + '\''
                + ", dstPkgName='" + dstPkgName + '\''
                + ", duration=" + duration
                + ", source=" + source
                + ", ext1='" + ext1 + '\''
                + ", ext2='" + ext2 + '\''
                + ", ext3='" + ext3 + '\''
                + ", ext4='" + ext4 + '\''
                + '}';
    }
}
