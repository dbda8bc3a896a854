package com.huawei.openalliance.ad.ppskit.beans.server;

/**
 * Stand-in for the Huawei ads SDK's advertising-id portrait request bean, which is not served:
 * only the type OaidRequester names; nothing is sent.
 */
public class OaidPortraitReq {
}
