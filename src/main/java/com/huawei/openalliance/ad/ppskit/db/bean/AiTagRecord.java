/*
 * Describes one row of an AI tag table. Constants give the column names for the update time,
 * label, sub-label and summed domain score. The fields carry the tag id, name and type, the
 * scores, the domain and sub-domain, and the labels through getters and setters.
 */
package com.huawei.openalliance.ad.ppskit.db.bean;

/**
 * ai标签表字段
 */
public class AiTagRecord extends BaseRecord {

    /**
     * Each constant's value matches the name of a field in this class, for example "updateTime"
     * for updateTime.
     */
    public static final String UPDATE_TIMESTAMP = "updateTime";

    public static final String LABEL = "label";

    public static final String SUB_LABEL = "subLabel";

    /**
     * Its value is "sumDomainScore", the same as the summed-score field below.
     */
    public static final String SUB_DOMAIN_SCORE = "sumDomainScore";
    private float score;
    /**
     * Stored as a long, so after the no-argument constructor it reads 0 until setUpdateTime is
     * called.
     */
    private long updateTime;
    private String tagId;
    private String tagName;
    private String tagType;
    /**
     * domainScore and sumDomainScore are separate floats, and neither is computed from the other
     * here, so callers must set both.
     */
    private float domainScore;
    private float sumDomainScore;
    private String domain;
    private String subDomain;
    private String label;
    private String subLabel;


    public AiTagRecord() {
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    public float getDomainScore() {
        return domainScore;
    }

    public void setDomainScore(float domainScore) {
        this.domainScore = domainScore;
    }

    public float getSumDomainScore() {
        return sumDomainScore;
    }

    public void setSumDomainScore(float sumDomainScore) {
        this.sumDomainScore = sumDomainScore;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }
}
