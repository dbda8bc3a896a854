/*
 * Describes a style configuration request. Callers fill in the cached style package version and
 * the OS type, OS version and engine version through the setters. The base request type reads the
 * fixed URL path, request type and server signature from the overrides.
 */
package com.huawei.openalliance.ad.ppskit.beans.server;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.base.ReqBean;

import studio.daldefen.ottnavigator.R;

public class StyleConfigReq extends ReqBean {

    private String cachedStylePkgVer;
    private String osType;
    private String osVer;
    private String engineVer;

    public void setCachedStylePkgVer(String cachedStylePkgVer) {
        this.cachedStylePkgVer = cachedStylePkgVer;
    }

    public String getCachedStylePkgVer() {
        return this.cachedStylePkgVer;
    }

    @Override
    public String getUrlPath() {
        // The path is a constant, so every instance targets the same endpoint whatever its fields
        // hold.
        return "/sdkserver/styleConfig";
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsType() {
        return this.osType;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getOsVer() {
        return this.osVer;
    }

    @Override
    public String getServerSig(Context context) {
        // The signature comes from an app string resource, so a valid Context is required; it is
        // the same for every instance.
        return context.getString(R.string.hiad_ppskit_config_server_sig);
    }

    public void setEngineVer(String engineVer) {
        this.engineVer = engineVer;
    }

    public String getEngineVer() {
        return this.engineVer;
    }

    @Override
    public String getReqType() {
        return "styleConfig";
    }
}
