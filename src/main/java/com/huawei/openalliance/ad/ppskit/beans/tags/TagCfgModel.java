/*
 * Holds a tag configuration whose getters return a default whenever StringUtils.isEmpty reports
 * the stored value empty.
 */
package com.huawei.openalliance.ad.ppskit.beans.tags;

import com.huawei.openalliance.ad.ppskit.utils.StringUtils;

public class TagCfgModel {

    private String type;
    //有效期
    private String validT;
    //查询间隔
    private String qryIntvl;
    private String rptMode;

    public TagCfgModel() {

    }

    public String getType() {
        return type;
    }

    public String getValidT() {
        // For example, an unset validity period reads as "60", while a stored "30" is returned
        // unchanged.
        return StringUtils.isEmpty(validT) ? "60" : validT;
    }

    public String getQryIntvl() {
        return StringUtils.isEmpty(qryIntvl) ? "60" : qryIntvl;
    }

    public String getRptMode() {
        // The report mode defaults to "0" instead.
        return StringUtils.isEmpty(rptMode) ? "0" : rptMode;
    }
}
