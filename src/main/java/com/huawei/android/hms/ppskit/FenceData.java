/*
 * Holds one fence record: its id, brand ids, city code, timestamp and brand entries. setBrandIds
 * derives the id list from BrandData objects, isEmpty tests four of the fields, and filterFields
 * clears any of those four that the package is not authorized for according to AuthDataHandler.
 * The strings checked in filterFields match the FieldKey names on the fields, which is how an
 * authorized key maps to a field.
 */
package com.huawei.android.hms.ppskit;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.annotations.FieldKey;
import com.huawei.openalliance.ad.ppskit.handlers.AuthDataHandler;
import com.huawei.openalliance.ad.ppskit.utils.CollectionUtil;
import com.huawei.openalliance.ad.ppskit.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FenceData {

    @FieldKey(name = "fe")
    private String fenceId;

    @FieldKey(name = "bi")
    private List<String> brandIds;

    @FieldKey(name = "cc")
    private String cityCode;

    @FieldKey(name = "ts")
    private Long timestamp;

    @FieldKey(name = "bd")
    private List<BrandData> brandDataList;

    public FenceData() {
    }

    public FenceData(String fenceId, ArrayList brandIds, String cityCode,
                     Long timestamp, ArrayList brandDataList) {
        this.fenceId = fenceId;
        this.brandIds = brandIds;
        this.cityCode = cityCode;
        this.timestamp = timestamp;
        this.brandDataList = brandDataList;
    }

    public final String getFenceId() {
        return fenceId;
    }

    public final void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public final List<String> getBrandIds() {
        return brandIds;
    }

    /**
     * A null list leaves brandIds untouched, while an empty one clears it to null; otherwise ids
     * that StringUtils reports empty are dropped, so entries with ids "a", "" and "b" give [a, b],
     * and a list whose ids are all empty gives an empty list rather than null.
     */
    public final void setBrandIds(List<BrandData> brandDatas) {
        if (brandDatas == null) {
            return;
        }
        if (brandDatas.isEmpty()) {
            this.brandIds = null;
            return;
        }
        List<String> brandIds = new ArrayList<>();
        for (BrandData brandData : brandDatas) {
            String brandId = brandData.getBrandId();
            if (StringUtils.isNotEmpty(brandId)) {
                brandIds.add(brandId);
            }
        }
        this.brandIds = brandIds;
    }

    public final void setBrandDataList(List<BrandData> brandDataList) {
        this.brandDataList = brandDataList;
    }

    /**
     * Returns the List.toString form, for example "[a, b]", or an empty string when no ids are
     * set.
     */
    public final String getBrandIdsString() {
        if (brandIds == null) {
            return "";
        }
        return brandIds.toString();
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final Long getTimestamp() {
        return timestamp;
    }

    public final List<BrandData> getBrandDataList() {
        return brandDataList;
    }

    /**
     * brandDataList is not considered, and a zero or negative timestamp counts as absent.
     */
    public final boolean isEmpty() {
        return StringUtils.isEmpty(fenceId)
                && (timestamp == null || timestamp <= 0)
                && StringUtils.isEmpty(cityCode)
                && CollectionUtil.isEmpty(brandIds);
    }

    /**
     * When CollectionUtil reports the authorized list empty, nothing is cleared; otherwise each of
     * fe, bi, cc and ts missing from it is set to null, and brandDataList is left as it is in
     * every case.
     */
    public final void filterFields(Context context, String packageName) {
        List<String> authDataFields = AuthDataHandler.getInstance(context).getAuthDataFields(packageName);
        if (CollectionUtil.isEmpty(authDataFields)) {
            return;
        }
        if (!authDataFields.contains("fe")) {
            fenceId = null;
        }
        if (!authDataFields.contains("bi")) {
            brandIds = null;
        }
        if (!authDataFields.contains("cc")) {
            cityCode = null;
        }
        if (!authDataFields.contains("ts")) {
            timestamp = null;
        }
    }
}
