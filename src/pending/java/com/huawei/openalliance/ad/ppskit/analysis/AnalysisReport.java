/*
 * Turns observations from ad display, downloads, installs, landing pages, splash screens, TV
 * screens, fences and API timing into analysis events. Each event carries a numeric code and is
 * passed to an event reporter. A public method maps its arguments onto the generic id, timing and
 * string-extra slots of one record. Private helpers copy delay timings, install details or
 * auto-open settings into the record. Records that know an ad type get a processor chosen by that
 * type; many others use a common processor. The only state written on the instance is the
 * inherited reportTag, which the two third-party upload callbacks replace before building their
 * record.
 */
package com.huawei.openalliance.ad.ppskit.analysis;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.ads.adsrec.bean.EventContent;
import com.huawei.android.hms.ppskit.FenceData;
import com.huawei.openalliance.ad.ppskit.AdLogger;
import com.huawei.openalliance.ad.ppskit.AdRequestContext;
import com.huawei.openalliance.ad.ppskit.AnalysisEventReporter;
import com.huawei.openalliance.ad.ppskit.ByteStringNested;
import com.huawei.openalliance.ad.ppskit.CommonEventProcessor;
import com.huawei.openalliance.ad.ppskit.DownloadTaskException;
import com.huawei.openalliance.ad.ppskit.EventData;
import com.huawei.openalliance.ad.ppskit.IAnalysisReport;
import com.huawei.openalliance.ad.ppskit.RewardPlayRecord;
import com.huawei.openalliance.ad.ppskit.Strings;
import com.huawei.openalliance.ad.ppskit.VideoCacheManager;
import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ad.ppskit.beans.inner.ContentFilterParam;
import com.huawei.openalliance.ad.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.VideoInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.MotionData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.download.DownloadTask;
import com.huawei.openalliance.ad.ppskit.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.ppskit.download.local.AppLocalDownloadTask;
import com.huawei.openalliance.ad.ppskit.handlers.AppConfigHandler;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.handlers.SdkConfigHandler;
import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;
import com.huawei.openalliance.ad.ppskit.inter.data.MaterialClickInfo;
import com.huawei.openalliance.ad.ppskit.inter.data.ShakeClickReportInfo;
import com.huawei.openalliance.ad.ppskit.inter.data.SwipeClickReportInfo;
import com.huawei.openalliance.ad.ppskit.sourcefetch.SourceParam;
import com.huawei.openalliance.ad.ppskit.utils.AnalysisInfoCopier;
import com.huawei.openalliance.ad.ppskit.utils.AppVersionUtils;
import com.huawei.openalliance.ad.ppskit.utils.CollectionUtils;
import com.huawei.openalliance.ad.ppskit.utils.DeviceUtils;
import com.huawei.openalliance.ad.ppskit.utils.EncodeUtils;
import com.huawei.openalliance.ad.ppskit.utils.JsonUtils;
import com.huawei.openalliance.ad.ppskit.utils.RequestManagerRetriever;
import com.huawei.openalliance.ad.ppskit.utils.SearchRequest;
import com.huawei.openalliance.ad.ppskit.utils.StringUtils;
import com.huawei.openalliance.ad.ppskit.utils.SystemUtils;
import com.huawei.openalliance.ad.ppskit.utils.dcservice.RedirectionMatchParam;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionDispatcher4;
import unnamed.FormatUtils;

/**
 * 对外分析打点开放能力接口
 */
public class AnalysisReport extends AbstractNodeIterator implements IAnalysisReport {
    /**
     * Every reporter follows the same shape: it builds a AnalysisInfo through one of the inherited
     * factories (newAnalysisInfo, newPkgAnalysisInfo, newRecordAnalysisInfo,
     * newContentAnalysisInfo), sets an event code, fills the generic fields and hands the result
     * to a fresh AnalysisEventReporter. The extraStr slots carry a different value in almost every
     * method, so they only make sense together with the code set beside them. Most public methods
     * catch their own exceptions and log just the class name, so a reporting failure does not
     * reach the caller. buildReportJson, reportAnalysisInfo, reportAutoOpenScene and
     * onInstallDialogAction have no catch of their own.
     */
    private static final String TAG = "AnalysisReport";

    /**
     * The class declares no field besides TAG. The context passed here is the inherited one that
     * every reporter, processor and configuration lookup uses, except where a method takes its own
     * context parameter and shadows it.
     */
    public AnalysisReport(Context context) {
        super(context);
    }

    /**
     * 填充延时信息
     *
     * @param analysisInfo 分析信息实体
     * @param delayInfo 延迟数据
     */
    private void fillDelayInfo(AnalysisInfo analysisInfo, DelayInfo delayInfo) {
        // Does nothing when either argument is missing, so onApiStatisticsReport can pass a
        // request whose delay info was never set without any check of its own.
        if (analysisInfo == null || delayInfo == null) {
            return;
        }
        // Source and process name overwrite extras 1 and 2. onApiStatisticsReport has already put
        // the request's extra info into extra 1, so with delay info present that value is replaced
        // by the source.
        analysisInfo.setExtraStr1(delayInfo.getSource());
        analysisInfo.setExtraStr2(delayInfo.getProcessName());
        // Total, start and network costs reuse the general duration, cost-time and elapsed-time
        // fields. The duration that onApiStatisticsReport set from the request's cost time is
        // replaced here whenever delay info exists.
        analysisInfo.setDuration(delayInfo.getTotalCost());
        analysisInfo.setCostTime(delayInfo.getStartCost());
        analysisInfo.setElapsedTime(delayInfo.getNetCost());
        // Nine stage costs fill long extras 4 through 12 in a fixed order from load to render.
        // Anyone reading the event must keep this mapping: long extra 8 is the server cost and
        // long extra 11 the rec-engine cost.
        analysisInfo.setLongExtra4(delayInfo.getLoadCost());
        analysisInfo.setLongExtra5(delayInfo.getParseCost());
        analysisInfo.setLongExtra6(delayInfo.getFilterCost());
        analysisInfo.setLongExtra7(delayInfo.getCacheCost());
        analysisInfo.setLongExtra8(delayInfo.getServerCost());
        analysisInfo.setLongExtra9(delayInfo.getClientCost());
        analysisInfo.setLongExtra10(delayInfo.getConnectCost());
        analysisInfo.setLongExtra11(delayInfo.getRecEngineCost());
        analysisInfo.setLongExtra12(delayInfo.getRenderCost());
        // A non-empty error-address list is written to the slot-id field in its List.toString
        // form, with its size as text in extra 3. Two addresses a and b give "[a, b]" and "2". A
        // null or empty list leaves both fields as they were.
        List<String> errAddrs = delayInfo.getErrorAddresses();
        if (!CollectionUtils.isEmpty(errAddrs)) {
            analysisInfo.setSlotId(errAddrs.toString());
            analysisInfo.setExtraStr3(String.valueOf(errAddrs.size()));
        }
        // Click error addresses use the same encoding, but they go into the content-id field and
        // extra 4. A non-empty list therefore replaces the content id that onApiStatisticsReport
        // copied from the request.
        List<String> advClickErrAddrs = delayInfo.getAdvClickErrorAddresses();
        if (!CollectionUtils.isEmpty(advClickErrAddrs)) {
            analysisInfo.setContentId(advClickErrAddrs.toString());
            analysisInfo.setExtraStr4(String.valueOf(advClickErrAddrs.size()));
        }
        // Retry count, request count, splash flag and cache flag are always written through
        // String.valueOf. The client timeout below is the only one of these skipped when absent.
        analysisInfo.setExtraStr5(String.valueOf(delayInfo.getRetryCount()));
        analysisInfo.setExtraStr6(String.valueOf(delayInfo.getRequestCount()));
        analysisInfo.setExtraStr8(String.valueOf(delayInfo.getSplashFlag()));
        analysisInfo.setExtraStr9(String.valueOf(delayInfo.getCacheFlag()));
        // The client timeout is boxed, and extra 10 is written only when it is non-null. Without a
        // timeout the slot keeps any earlier value instead of holding the text "null".
        Integer clientTimeout = delayInfo.getClientTimeout();
        if (clientTimeout != null) {
            analysisInfo.setExtraStr10(String.valueOf(clientTimeout));
        }
        // The whole per-stage detail map travels as one JSON string in the delay-detail field, not
        // as separate fields.
        analysisInfo.setDelayDetail(JsonUtils.toJson(delayInfo.getDetailMap()));
        // The delay start time replaces the request time that onApiStatisticsReport derived
        // through SearchRequest.toRequestTime, because this helper runs after that setter.
        analysisInfo.setRequestTime(delayInfo.getStartTime());
        analysisInfo.setNetType(delayInfo.getNetType());
        // The request type is copied only when set, so a record keeps its factory value when the
        // delay info has none.
        if (delayInfo.getRequestType() != null) {
            analysisInfo.setRequestType(delayInfo.getRequestType());
        }

    }

    /**
     * 填充AppInfo信息
     *
     * @param callerPkg 调用方包名
     * @param appInfo appInfo信息
     * @param analysisInfo 分析信息实体
     */
    private void fillAppInfo(String callerPkg, final AppInfo appInfo, AnalysisInfo analysisInfo) {
        // Used for auto-open scene 1. App name and version go to extras 2 and 3 only when app info
        // exists. Extra 5 is always written, as "1" or "0", from the caller's auto-open permission
        // in AppConfigHandler.
        if (null != appInfo) {
            analysisInfo.setExtraStr2(appInfo.getAppName());
            analysisInfo.setExtraStr3(appInfo.getAppVersion());
        }
        analysisInfo.setExtraStr5(AppConfigHandler.getInstance(context).isAutoOpenAllowed(callerPkg) ? "1" : "0");
    }

    /**
     * 填充extension信息
     *
     * @param callerPkg 调用方包名
     * @param appInfo appInfo信息
     * @param appDownloadTask appDownloadTask信息
     * @param analysisInfo 分析信息实体
     * @param contentRecord contentRecord信息
     */
    private void fillAppDownloadInfo(String callerPkg, final AppInfo appInfo, AppDownloadTask appDownloadTask,
        AnalysisInfo analysisInfo, ContentRecord contentRecord) {
        // Shared by onAppInstalled and auto-open scene 2. Unlike fillAppInfo, the permission flag
        // in extra 5 is written only when app info exists, so a null app info leaves extras 2 and
        // 5 empty.
        if (null != appInfo) {
            analysisInfo.setExtraStr2(String.valueOf(appInfo.getAutoOpenAfterInstall()));
            analysisInfo.setExtraStr5(AppConfigHandler.getInstance(context).isAutoOpenAllowed(callerPkg) ? "1" : "0");
        }
        // Flags taken from the task are written as "1" or "0": auto-open enabled in extra 3,
        // resumed download in extra 4, and the RequestManagerRetriever download check in extra 8.
        if (null != appDownloadTask) {
            analysisInfo.setExtraStr3(appDownloadTask.isAutoOpenEnabled() ? "1" : "0");
            analysisInfo.setExtraStr4(appDownloadTask.isDownloadResumed() ? "1" : "0");
            // The show id comes from the task first and falls back to the ad record only when the
            // task's id is null. A task id of null with a record id of s1 writes s1 to extra 6. An
            // empty but non-null task id is kept as it is.
            String taskId = appDownloadTask.getShowId();
            if (null == taskId && contentRecord != null) {
                taskId = contentRecord.getShowId();
            }
            analysisInfo.setExtraStr6(taskId);
            analysisInfo.setExtraStr7(appDownloadTask.getDownloadSource());
            analysisInfo.setExtraStr8(RequestManagerRetriever.isAgDownload(appDownloadTask) ? "1" : "0");
        }
    }

    /**
     * 是否在限制次数内
     *
     * @param metaData metaData信息
     * @param imp 展现次数
     * @return true: 在限制次数内
     */
    private boolean isWithinCountLimit(final MetaData metaData, int imp) {
        // Strict less-than, so an impression count equal to the limit counts as outside it: a
        // limit of 3 with imp 3 returns false. metaData must be non-null; onSplashImpCannotReport
        // checks that before calling.
        return imp < metaData.getImpCountLimit();
    }

    /**
     * 是否在限制时长内
     *
     * @param metaData metaData信息
     * @param duration 时长
     * @return true: 在限制时长内
     */
    private boolean isWithinDurationLimit(final MetaData metaData, long duration) {
        // Strict less-than on the duration limit, with the same non-null precondition. A duration
        // equal to the limit, such as 5000 against 5000, counts as outside.
        return duration < metaData.getImpDurationLimit();
    }

    /**
     * 是否在限制次数与时长内
     *
     * @param metaData metaData信息
     * @param duration 时长
     * @param imp 展现次数
     * @return true: 在限制次数与时长内
     */
    private boolean isWithinLimits(final MetaData metaData, long duration, int imp) {
        // True only when both strict limits hold. This gives the same result as
        // isWithinDurationLimit and isWithinCountLimit joined with &&, so onSplashImpCannotReport
        // tests it first to pick the "both" case before the single-limit cases.
        return duration < metaData.getImpDurationLimit() && imp < metaData.getImpCountLimit();
    }

    /**
     * 创建分析信息
     *
     * @param callerPkg 调用方包名
     * @param contentRecord contentRecord信息
     * @param ext 附加信息
     * @return AnalysisInfo实体
     */
    private AnalysisInfo createAnalysisInfo(String callerPkg, final ContentRecord contentRecord, final String ext) {
        // Shared by the three AR callbacks. It builds a base record for the given package, copies
        // ad type, slot, content and task ids from the ad record and keeps ext as addition info.
        // contentRecord must be non-null, which those callers check first. A null base record is
        // returned unchanged so they can stop.
        AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
        if (analysisInfo == null) {
            return null;
        }
        analysisInfo.setAdType(contentRecord.getAdType());
        analysisInfo.setSlotId(contentRecord.getSlotId());
        analysisInfo.setContentId(contentRecord.getContentId());
        analysisInfo.setTaskId(contentRecord.getTaskId());
        analysisInfo.setAdditionInfo(ext);
        return analysisInfo;
    }

    /**
     * Strips ids and bookkeeping keys from a channel JSON object and returns what remains as text,
     * or "" when nothing is left. The object is modified in place, so the caller's object loses
     * those keys too. onInstallDialogAction therefore reads slot, content and ad type before
     * calling this.
     */
    public String buildReportJson(JSONObject appInfoFilter, Integer accessType) {
        if (null != appInfoFilter && appInfoFilter.length() > 0) {
            // JSONObject.remove does nothing for a key that is absent, so the object may hold any
            // subset of these keys.
            appInfoFilter.remove("contentId");
            appInfoFilter.remove("slotId");
            appInfoFilter.remove("reportCount");
            appInfoFilter.remove("adType");
            appInfoFilter.remove("deleteWhenUpdate");
            appInfoFilter.remove("channelId");
            appInfoFilter.remove("clickTimestamp");
            appInfoFilter.remove("installTimestamp");
            // The access type is added after the removals, so it survives even when every original
            // key was stripped. An object holding only contentId and slotId, with access type 3,
            // returns {"accessType":3}. A failed put is logged and the remaining keys are still
            // returned.
            if (null != accessType) {
                try {
                    appInfoFilter.put("accessType", accessType);
                } catch (Throwable throwable) {
                    FormatUtils.logWarn("set access type error,", "AnalysisReport", throwable);
                }
            }
            // Checked again because the removals may have emptied the object. Input holding only
            // contentId and no access type returns "", and a null or empty input takes the same
            // path.
            if (appInfoFilter.length() > 0) {
                return appInfoFilter.toString();
            }
        }
        return "";
    }

    /**
     * 上报关闭广告开关状态
     *
     * @param status 状态
     */
    public void reportCloseAdSwitchStatus(int status) {
        // Filed under the host app's own package with no ad record attached. The switch status
        // integer is stored as text in extra 1 and submitted with flags false and true.
        try{
            AnalysisInfo analysisInfo = newAnalysisInfo(context.getPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100120");
            analysisInfo.setExtraStr1(String.valueOf(status));
            AdLogger.debug(TAG, "ExceptionType is %s, reportCloseAdSwitchStatus, switchStatus: %s",
                    "2100120", status);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportCloseAdSwitchStatus exception : %s",
                    e.getClass().getSimpleName());
        }

    }

    /**
     * 电视端开展屏时触发
     */
    public void reportTvScreenOn(int curTime, int wifiType, int power, String req, String resp) {
        // Every TV report uses one fixed package for the record and for reportEvent, and ad type
        // 16 both on the record and for the processor, so these events share one route whatever
        // the caller. Here req fills the slot-id field, resp goes to extra 5, and extra 4 stays
        // unused.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100059");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(req);
            analysisInfo.setExtraStr1(String.valueOf(curTime));
            analysisInfo.setExtraStr2(String.valueOf(wifiType));
            analysisInfo.setExtraStr3(String.valueOf(power));
            analysisInfo.setExtraStr5(resp);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVScreenOn:", "AnalysisReport", e);
        }
    }

    /**
     * 电视端开广告探DB时触发
     */
    public void reportTvSearchDb(int opt, int opt1, String req, String resp, int imp, String state, String transDeadline) {
        // Seven inputs are spread over the slot id and extras 1, 2, 3, 5, 6 and 7. The state
        // argument fills the slot id, not req, and opt1 goes to extra 7, so extra 4 is again left
        // empty.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100060");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(state);
            analysisInfo.setExtraStr1(String.valueOf(opt));
            analysisInfo.setExtraStr2(String.valueOf(imp));
            analysisInfo.setExtraStr3(req);
            analysisInfo.setExtraStr5(resp);
            analysisInfo.setExtraStr6(transDeadline);
            analysisInfo.setExtraStr7(String.valueOf(opt1));
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVSearchDB:", "AnalysisReport", e);
        }
    }

    @Override
    public void onNoAdOfInterval(int opt, long curTime, long transDurationCost){
        // Uses numeric fields instead of string extras: opt as the result code, curTime as cost
        // time and the transfer duration as elapsed time. No extra slot is written.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("118");
            analysisInfo.setAdType(16);
            analysisInfo.setResultCode(opt);
            analysisInfo.setCostTime(curTime);
            analysisInfo.setElapsedTime(transDurationCost);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onNoAdOfInterval:", "AnalysisReport", e);
        }
    }

    /**
     * 上报详情页无法感知广告View显示状态错误
     *
     * @param visibility 展示状态
     * @param errorMsg 错误信息
     * @param contentRecord 内容实体类
     */
    public void reportDetailViewVisibilityException(int visibility, String errorMsg, ContentRecord contentRecord) {
        // A record is required because the event's ids come from it and the record is also
        // attached to the reporter. A null record is logged at debug level and skipped.
        try{
            if (contentRecord == null) {
                AdLogger.debug(TAG, "onDetailViewVisibilityException return, contentRecord is empty");
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100114");
            analysisInfo.setExtraStr1(String.valueOf(visibility));
            analysisInfo.setExtraStr2(errorMsg);
            AdLogger.debug(TAG, "ExceptionType is %s, onDetailViewVisibilityException, visibility: %s, errorMessage: %s",
                    analysisInfo.getExceptionType(), visibility, errorMsg);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            // setContentRecord hands the record itself to the reporter, in addition to the ids
            // copied into the event. This is the alternative to passing the record as the third
            // constructor argument, as onlinePlayInCacheMode does.
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    true, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "onDetailViewVisibilityException exception : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onImageLoadFailedEvent(int errCode, String errMsg, ContentRecord contentRecord, boolean isCache,
            String adPos) {
        // Builds from the caller package stored in the ad record, then adds common and device
        // info. It records the material URL, the error code as result code and the message in
        // extra 1. isCache selects the text "exsplash" or "normal" for extra 2, and adPos goes to
        // extra 3.
        try{
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onImageLoadFailedEvent, contentRecord is null.");
                return;
            }
            final AnalysisInfo analysisInfo =
                    newContentAnalysisInfo(contentRecord.getCallerPackageName(), contentRecord);
            fillCommonInfo(context, analysisInfo);
            fillDeviceInfo(context, analysisInfo);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("104");
            analysisInfo.setUrl(contentRecord.getMaterialUrl());
            analysisInfo.setResultCode(errCode);
            analysisInfo.setExtraStr1(errMsg);
            // onContentOrientationError, onRecordSpareAdFailed and onStartSpareSplashAd use the
            // same exsplash/normal labels, each in its own extra slot.
            analysisInfo.setExtraStr2(isCache ? "exsplash" : "normal");
            analysisInfo.setExtraStr3(adPos);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onImageLoadFailedEvent:", "AnalysisReport", e);
        }
    }

    public void reportTvImpression(int opt, String req, String state, String resp) {
        // req is written twice, as content id and in extra 2, while the state argument fills the
        // slot id. The response text goes to extra 3, where the other TV reports put it in extra
        // 5.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100061");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(state);
            analysisInfo.setContentId(req);
            analysisInfo.setExtraStr1(String.valueOf(opt));
            analysisInfo.setExtraStr2(req);
            analysisInfo.setExtraStr3(resp);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVImp:", "AnalysisReport", e);
        }
    }

    public void reportTvDayStartTimer(int opt, boolean wifiType, String opt1) {
        // The boolean is stored through String.valueOf, which gives "true" or "false" rather than
        // the "1"/"0" used by many other flag slots in this class.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100079");
            analysisInfo.setAdType(16);
            analysisInfo.setExtraStr1(String.valueOf(opt));
            analysisInfo.setExtraStr2(String.valueOf(wifiType));
            analysisInfo.setExtraStr5(opt1);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVDayStartTimer:", "AnalysisReport", e);
        }
    }

    @Override
    public void onQueryIntentReport(long toastInterval, int reserve1, int reserve2, int reserve3, String reserve4) {
        // Built with an empty package string and filed under whatever package that record then
        // holds. The toast interval and the three reserve integers are stored as text in extras 1
        // to 4, and the reserve string as extra 5.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo("");
            analysisInfo.setExceptionType("2100005");
            analysisInfo.setExtraStr1(String.valueOf(toastInterval));
            analysisInfo.setExtraStr2(String.valueOf(reserve1));
            analysisInfo.setExtraStr3(String.valueOf(reserve2));
            analysisInfo.setExtraStr4(String.valueOf(reserve3));
            analysisInfo.setExtraStr5(reserve4);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onQueryIntentReport ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onStartTvAdFailed(long duration, int splashAdInfo, String adtoken, int splashAdShowType, String adId,
        int pullUpType) {
        // duration becomes cost time and pullUpType the result code. adtoken fills the slot id,
        // and the two show integers plus adId go to extras 1 to 3.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("111");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(adtoken);
            analysisInfo.setCostTime(duration);
            analysisInfo.setExtraStr1(String.valueOf(splashAdInfo));
            analysisInfo.setExtraStr2(String.valueOf(splashAdShowType));
            analysisInfo.setExtraStr3(adId);
            analysisInfo.setResultCode(pullUpType);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onStartTvAdFailed:", "AnalysisReport", e);
        }
    }

    @Override
    public void onReceiveTvAdStartEvent(long appid, long listent, int errcode) {
        // The two long inputs go to cost time and elapsed time and the error code to the result
        // code. No string extra is written.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("110");
            analysisInfo.setAdType(16);
            analysisInfo.setCostTime(appid);
            analysisInfo.setElapsedTime(listent);
            analysisInfo.setResultCode(errcode);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onReceiveTvAdStartEvent:", "AnalysisReport", e);
        }
    }

    /**
     * Uses the context argument, which shadows the inherited field, for both the package and the
     * reporter. A null context skips the report without logging.
     */
    public void reportUnderLimitSize(Context context, long fileSize, long limitSize, String url) {
        try{
            if (null != context) {
                AnalysisInfo analysisInfo = newAnalysisInfo(context.getPackageName());
                if (analysisInfo == null) {
                    return;
                }
                analysisInfo.setExceptionType("2100086");
                // The URL is percent-encoded as UTF-8 before it is stored. URLEncoder.encode
                // throws on a null url; the catch below logs that and no event is sent.
                analysisInfo.setExtraStr1(URLEncoder.encode(url, "UTF-8"));
                analysisInfo.setExtraStr2(String.valueOf(fileSize));
                analysisInfo.setExtraStr3(String.valueOf(limitSize));
                AdLogger.debug(TAG, "ExceptionType is %s, reportUnderLimitSize, fileSize: %s, limit: %s, url: %s",
                        "2100086", analysisInfo.getExtraStr2(), analysisInfo.getExtraStr3(),
                        analysisInfo.getExtraStr1());
                AnalysisEventReporter remoteEventReport =
                        new AnalysisEventReporter(context, new CommonEventProcessor(context));
                remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
            }
        } catch (Exception e) {
            AdLogger.error(TAG, "reportUnderLimitSize error : %s", e.getClass().getSimpleName());
        }
    }

    public void reportContentFilterException(Context context, ContentRecord contentRecord,
            String subType, String action, String data, String exceptionType) {
        // Returns before the try when context is null. The event code comes from the caller's
        // exceptionType rather than a fixed value, and subType, action and data fill extras 1 to
        // 3.
        if (context == null) {
            return;
        }
        try {
            // Holds the record's caller package, or "" for a null record. It is the package passed
            // to reportEvent, so the event is filed under the record's caller and not under the
            // record-built package.
            final String adContentId = contentRecord == null ? "" : contentRecord.getCallerPackageName();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            analysisInfo.setExceptionType(exceptionType);
            analysisInfo.setExtraStr1(subType);
            analysisInfo.setExtraStr2(action);
            analysisInfo.setExtraStr3(data);
            final AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(adContentId, analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onContentFilterException ex: %s",
                    e.getClass().getSimpleName());
        }
    }

    /**
     * Built with newPkgAnalysisInfo and false for the given context's package, while the TV
     * reports pass true. Reason, ad id, error code and landing page fill extras 2, 3, 5 and 6,
     * leaving 1 and 4 empty. The info log is written only after reportEvent returns.
     */
    public void reportVerifyFailedReason(Context context, String adId, String adLandingPage,
                                         String reason, int errcode) {
        try {
            String callerPkg = context.getPackageName();
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(false, callerPkg);
            if (null == analysisInfo) {
                return;
            }
            analysisInfo.setExceptionType("2100031");
            analysisInfo.setExtraStr2(reason);
            analysisInfo.setExtraStr3(adId);
            analysisInfo.setExtraStr5(String.valueOf(errcode));
            analysisInfo.setExtraStr6(adLandingPage);

            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, false);
            AdLogger.info(TAG, "ExceptionType is %s, reportVerifyFailedReason, failReason is %s.",
                    "2100031", reason);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportVerifyFailedReason ex: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 上报浏览器打开一键获取失败事件
     *
     * @param context 上下文对象
     * @param url 链接地址
     * @param callPkg 主应用包名
     * @param advId 广告ID
     * @param errCode 错误码
     */
    public void reportOpenOneKeyGetInfoByBrowser(Context context, String url, String callPkg, String advId, String errCode) {
        // A blank caller package is replaced by the context's package before validation, so a
        // blank argument is rejected only when context is null. callPkg "" with a valid context
        // reports under the context's own package, and that package is also stored in extra 3.
        try {
            if (context != null && StringUtils.isBlank(callPkg)) {
                callPkg = context.getPackageName();
            }
            if (context == null || StringUtils.isBlank(callPkg)) {
                AdLogger.debug(TAG, "reportOpenOneKeyGetInfoByBrowser param invalid");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(callPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100081");
            analysisInfo.setExtraStr1(url);
            analysisInfo.setExtraStr2(advId);
            analysisInfo.setExtraStr3(callPkg);
            analysisInfo.setExtraStr4(errCode);
            AdLogger.debug(TAG, "ExceptionType is %s, reportOpenOneKeyGetInfoByBrowser url: %s, advid: %s, callerPkg: %s",
                    "2100081", url, advId, callPkg);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            // The reporter is given the caller package explicitly, as well as receiving it as the
            // reportEvent package, and the event is submitted with both flags true.
            remoteEventReport.setCallerPackage(callPkg);
            remoteEventReport.reportEvent(callPkg, analysisInfo,
                    true, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportOpenOneKeyGetInfoByBrowser error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 上报网址校验失败事件
     *
     * @param context 上下文对象
     * @param url 链接地址
     * @param callPkg 主应用包名
     * @param advId 广告ID
     * @param errCode 错误码
     */
    public void reportOneKeyHostInvalid(Context context, String url, String callPkg, String advId, String errCode, int req) {
        // Uses the same package fallback and validation as reportOpenOneKeyGetInfoByBrowser. The
        // extra int req is added as text in extra 5.
        try {
            if (context != null && StringUtils.isBlank(callPkg)) {
                callPkg = context.getPackageName();
            }
            if (context == null || StringUtils.isBlank(callPkg)) {
                AdLogger.debug(TAG, "reportOneKeyHostInvalid param invalid");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(callPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100082");
            analysisInfo.setExtraStr1(url);
            analysisInfo.setExtraStr2(advId);
            analysisInfo.setExtraStr3(callPkg);
            analysisInfo.setExtraStr4(errCode);
            analysisInfo.setExtraStr5(String.valueOf(req));
            AdLogger.debug(TAG, "ExceptionType is %s, reportOneKeyHostInvalid url: %s, advid: %s, callerPkg: %s",
                    "2100082", url, advId, callPkg);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setCallerPackage(callPkg);
            remoteEventReport.reportEvent(callPkg, analysisInfo,
                    true, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportOneKeyHostInvalid error : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onEventProcessCallBackFromRecEngine(EventContent eventContent) {
        // Copies an externally produced event one for one: package, event code, all ten extras,
        // request type and ad type are taken unchanged from the EventContent, so the caller
        // decides the code and every slot. A null event returns before the try.
        if (null == eventContent) {
            return;
        }
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(eventContent.getPkgName());
            analysisInfo.setExceptionType(eventContent.getExceptionType());
            analysisInfo.setExtraStr1(eventContent.getExtraStr1());
            analysisInfo.setExtraStr2(eventContent.getExtraStr2());
            analysisInfo.setExtraStr3(eventContent.getExtraStr3());
            analysisInfo.setExtraStr4(eventContent.getExtraStr4());
            analysisInfo.setExtraStr5(eventContent.getExtraStr5());
            analysisInfo.setExtraStr6(eventContent.getExtraStr6());
            analysisInfo.setExtraStr7(eventContent.getExtraStr7());
            analysisInfo.setExtraStr8(eventContent.getExtraStr8());
            analysisInfo.setExtraStr9(eventContent.getExtraStr9());
            analysisInfo.setExtraStr10(eventContent.getExtraStr10());
            analysisInfo.setRequestType(eventContent.getRequestType());
            analysisInfo.setAdType(eventContent.getAdType());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onEventProcessCallBackFromRecEngine ex: %s",
                    e.getClass().getSimpleName());
        }
    }

    /**
     * 上报开屏视频广告文件超出时间限制报错
     *
     * @param analysisInfo 分析信息实体类
     * @param contentRecord 内容实体类
     * @param fileUrl 文件地址
     */
    public void reportSplashVideoExceedLimitTime(AnalysisInfo analysisInfo, ContentRecord contentRecord,
                                                 String fileUrl) {
        if (null == contentRecord || analysisInfo == null) {
            return;
        }
        try {
            // Takes a record that is already filled and only submits it, filed under the ad
            // record's caller package. Nothing is added here, so the caller must have set the
            // event code and every field.
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    new CommonEventProcessor(context));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo,
                    false, true);
            AdLogger.debug(TAG, "reportSplashVideoExceedLimitTime,analysisInfo: %d", analysisInfo);

        } catch (Throwable t) {
            FormatUtils.logWarn("reportSplashVideoExceedLimitTime:", "AnalysisReport", t);
        }
    }

    /**
     * 上报内容过滤事件
     *
     * @param contentFilterParam 过滤参数
     */
    public void reportContentFilter(ContentFilterParam contentFilterParam) {
        // The content info is optional. Without it only ad type, slot id and filter type are
        // recorded; with it, task and content ids are added from that object, not from a
        // ContentRecord.
        try {
            if (null == contentFilterParam) {
                AdLogger.debug(TAG, "param is null, return");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(contentFilterParam.getCallerPkg());
            analysisInfo.setExceptionType("2100010");
            analysisInfo.setAdType(contentFilterParam.getAdType());
            analysisInfo.setSlotId(contentFilterParam.getSlotId());
            analysisInfo.setExtraStr1(String.valueOf(contentFilterParam.getFilterType()));
            if (contentFilterParam.getContentInfo() != null) {
                analysisInfo.setTaskId(contentFilterParam.getContentInfo().getTaskId());
                analysisInfo.setContentId(contentFilterParam.getContentInfo().getContentId());
            }
            final AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(contentFilterParam.getCallerPkg(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onContentFilterException ex: %s",
                    e.getClass().getSimpleName());
        }
    }

    /**
     * 落地页被拦截上报
     *
     * @param contentRecord 详细信息
     */
    @Override
    public void onLandingPageBlocked(ContentRecord contentRecord){
        // Carries only the fields taken from the record plus the event code. The processor comes
        // from the record's ad type, and the event is filed under the record's caller package.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onLandingPageBlocked, data is null");
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("34");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onLandingPageBlocked: ", "AnalysisReport", e);
        }
    }

    /**
     * 缓存模式下在线播放上报
     *
     * @param contentRecord 详细信息
     * @param skipMode 模式
     */
    @Override
    public void onlinePlayInCacheMode(ContentRecord contentRecord, int skipMode){

        // Passes the record to the reporter constructor, the alternative to calling
        // setContentRecord afterwards. The processor uses the ad type already copied into the
        // record, and skipMode goes to extra 1 as text.
        try {
            if (null == contentRecord) {
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("175");
            analysisInfo.setExtraStr1(String.valueOf(skipMode));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "OnlinePlayInCacheMode ex: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 方向错误报错
     *
     * @param contentRecord 结果记录
     * @param errCode 错误代码
     * @param orientation 方向
     * @param func 请求信息
     * @param isCacheAd 是否是缓存广告
     */
    @Override
    public void onContentOrientationError(ContentRecord contentRecord, int errCode, int orientation, String func,
            boolean isCacheAd){
        // Reads ad type from the record up front for the processor choice. Error code, the
        // record's stored orientation and the orientation requested now go to extras 1 to 3. func
        // fills the request-id field, and the cache flag gives the exsplash/normal label in extra
        // 4.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onContentOrentationError, contentRecord is null");
                return;
            }
            int adType = contentRecord.getAdType();
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("108");
            analysisInfo.setRequestId(func);
            analysisInfo.setExtraStr1(String.valueOf(errCode));
            analysisInfo.setExtraStr2(String.valueOf(contentRecord.getOrientation()));
            analysisInfo.setExtraStr3(String.valueOf(orientation));
            analysisInfo.setExtraStr4(isCacheAd ? "exsplash" : "normal");
            // Result code 1 marks missing size data: video info without a ratio, or image info
            // with zero width or height. && binds tighter than ||, so each case stands alone: an
            // image 0×720 with no video info sets 1. Otherwise the result code keeps the value the
            // factory gave it.
            if (null != contentRecord.getVideoInfo() && null == contentRecord.getVideoInfo().getVideoRatio()
                    || null != contentRecord.getImageInfo() && (
                    0 == contentRecord.getImageInfo().getWidth() || 0 == contentRecord.getImageInfo().getHeight())) {
                analysisInfo.setResultCode(1);
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, adType));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onContentOrrentationError:", "AnalysisReport", e);
        }

    }

    /**
     * 上报限制时长
     *
     * @param contentRecord 详细信息
     * @param limitTime 时间限制
     */
    public void reportLimitTimeDuration(ContentRecord contentRecord, long limitTime){
        // The processor is chosen with ad type -1 rather than the record's ad type. The limit is
        // stored as text in extra 1.
        try {
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100068");
            analysisInfo.setExtraStr1(String.valueOf(limitTime));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("reportLimitTimeDuration:", "AnalysisReport", e);
        }
    }

    /**
     * 激励广告弹窗上报
     *
     * @param contentRecord 结果记录
     */
    @Override
    public void onRewardAdPopUpReport(ContentRecord contentRecord, long reportErr, int errMsg){
        // reportErr is written to cost time first, and errMsg, an int, is stored as text in extra
        // 1.
        try {
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("142");
            analysisInfo.setCostTime(reportErr);
            // With video info, cost time is replaced by the video duration and elapsed time
            // becomes the cached file size that VideoCacheManager finds for the download URL. A
            // 15000 ms video with 2097152 bytes cached gives those two numbers. Without video
            // info, reportErr stays as cost time.
            VideoInfo videoInfo = contentRecord.getVideoInfo();
            if (videoInfo != null) {
                long videoFileSize =
                        VideoCacheManager.getInstance().getCachedFileSize(videoInfo.getVideoDownloadUrl());
                long duration = videoInfo.getVideoDuration();
                analysisInfo.setCostTime(duration);
                analysisInfo.setElapsedTime(videoFileSize);
            }
            analysisInfo.setExtraStr1(StringUtils.valueOf(errMsg));
            AdLogger.info(TAG, "adType is " + analysisInfo.getAdType());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onRewardAdPopUpReport:", "AnalysisReport", e);
        }

    }

    /**
     * 视频播放事件上报
     *
     * @param contentRecord 内容实体类
     * @param waitTime 等待时间
     * @param playTime 播放时间
     * @param opType 操作分类
     */
    @Override
    public void onVideoPlayException(ContentRecord contentRecord, long waitTime, long playTime, int opType){
        // Wait time goes to duration and play time to cost time, and opType to extra 1. The
        // content id is logged at info level on every call, the two times only when debug logging
        // is on.
        try {
            if (null == contentRecord) {
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            AdLogger.info(TAG, "onVideoPlayEx, contentId: %s", contentRecord.getContentId());
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onVideoPlayEx, waitingTime: %s, playedTime: %s",
                        waitTime, playTime);
            }
            analysisInfo.setExceptionType("160");
            analysisInfo.setDuration(waitTime);
            analysisInfo.setCostTime(playTime);
            analysisInfo.setExtraStr1(String.valueOf(opType));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()),
                    contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onVideoPlayException ex: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 彩蛋无法展示上报
     *
     * @param contentRecord 结果记录
     * @param motionData 数据
     * @param errCode 错误码
     */
    @Override
    public void reportEggCannotDisplay(ContentRecord contentRecord, MotionData motionData, int errCode) {
        // Motion data is required even though only its URL is used, and only in the debug log. A
        // null record or null motion data returns before the try.
        if (null == contentRecord || null == motionData) {
            return;
        }
        try {
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100014");
            // Ad type 1 replaces the default event code set just above; every other ad type keeps
            // the default.
            if (contentRecord.getAdType() == 1) {
                analysisInfo.setExceptionType("2100015");
            }
            analysisInfo.setExtraStr1(String.valueOf(errCode));
            AdLogger.debug(TAG, "ExceptionType is %s, reportEggCannotDisplay reason: %s, url: %s",
                    analysisInfo.getExceptionType(), analysisInfo.getExtraStr1(), motionData.getUrl());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportEggCannotDisplay error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 滑动点击广告上报
     *
     * @param contentRecord 结果记录
     * @param swipeClickReportInfo 滑动点击广告上报数据类
     */
    @Override
    public void recordSwipeClickInfo(ContentRecord contentRecord, SwipeClickReportInfo swipeClickReportInfo) {
        // Stores the gesture in extras: the reporting flag and sld in 1 and 2, track points as
        // JSON in 3, start x and y, direction, distance and speed in 4 to 8, and duration in 10.
        // Extra 9 is not used. The request id is copied from the record.
        if (null == contentRecord || null == swipeClickReportInfo) {
            return;
        }
        try {
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            analysisInfo.setExceptionType("2100072");
            analysisInfo.setExtraStr1(String.valueOf(swipeClickReportInfo.getCanReportClick()));
            analysisInfo.setExtraStr2(String.valueOf(swipeClickReportInfo.getSld()));
            analysisInfo.setExtraStr3(JsonUtils.toJson(swipeClickReportInfo.getTrackPoints()));
            analysisInfo.setExtraStr4(String.valueOf(swipeClickReportInfo.getStartX()));
            analysisInfo.setExtraStr5(String.valueOf(swipeClickReportInfo.getStartY()));
            analysisInfo.setExtraStr6(String.valueOf(swipeClickReportInfo.getSwipeDirection()));
            analysisInfo.setExtraStr7(String.valueOf(swipeClickReportInfo.getSwipeDistance()));
            analysisInfo.setExtraStr8(String.valueOf(swipeClickReportInfo.getSwipeSpeed()));
            analysisInfo.setExtraStr10(String.valueOf(swipeClickReportInfo.getSwipeDuration()));
            analysisInfo.setRequestId(contentRecord.getRequestId());
            // Cost time carries the constant 1 rather than a measured value; recordShakeClickInfo
            // does the same.
            analysisInfo.setCostTime(1L);
            // JsonUtils.toJson on the whole record is evaluated as a log argument whether or not
            // debug logging is on, because this call is not wrapped in an isDebugEnable check.
            AdLogger.debug(TAG, "ExceptionType is %s, canReportClick is %s, sld is %s, info: %s",
                    "2100072",
                    analysisInfo.getExtraStr1(),
                    analysisInfo.getExtraStr2(),
                    JsonUtils.toJson(analysisInfo)
            );
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "recordSwipeClickInfo error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 摇一摇点击广告上报
     *
     * @param contentRecord 结果记录
     * @param shakeClickReportInfo 摇一摇点击广告上报数据类
     */
    @Override
    public void recordShakeClickInfo(ContentRecord contentRecord, ShakeClickReportInfo shakeClickReportInfo) {
        // Same shape as recordSwipeClickInfo but fills all ten extras. Sensor data is JSON in
        // extra 3, and direction and angle are stored as the string values the info object
        // returns.
        if (null == contentRecord || null == shakeClickReportInfo) {
            return;
        }
        try {
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            analysisInfo.setExceptionType("2100073");
            analysisInfo.setExtraStr1(String.valueOf(shakeClickReportInfo.getCanReportClick()));
            analysisInfo.setExtraStr2(String.valueOf(shakeClickReportInfo.getSld()));
            analysisInfo.setExtraStr3(JsonUtils.toJson(shakeClickReportInfo.getSensorData()));
            analysisInfo.setExtraStr4(shakeClickReportInfo.getShakeDirection());
            analysisInfo.setExtraStr5(String.valueOf(shakeClickReportInfo.getShakeCount()));
            analysisInfo.setExtraStr6(shakeClickReportInfo.getShakeAngle());
            analysisInfo.setExtraStr7(String.valueOf(shakeClickReportInfo.getClickTime()));
            analysisInfo.setExtraStr8(String.valueOf(shakeClickReportInfo.getShakeDuration()));
            analysisInfo.setExtraStr9(String.valueOf(shakeClickReportInfo.getTriggerType()));
            analysisInfo.setExtraStr10(String.valueOf(shakeClickReportInfo.getShakeLevel()));
            analysisInfo.setRequestId(contentRecord.getRequestId());
            analysisInfo.setCostTime(1L);
            AdLogger.debug(TAG, "ExceptionType is %s, canReportClick is %s, sld is %s, info: %s",
                    "2100073",
                    analysisInfo.getExtraStr1(),
                    analysisInfo.getExtraStr2(),
                    JsonUtils.toJson(analysisInfo)
            );
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "recordShakeClickInfo error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 激励广告未播放原因上报
     *
     * @param contentRecord 广告记录
     * @param hiAdData hiAdData数据
     * @param code 错误码
     * @param errorMsg 额外信息
     */
    public void reportRewardNotPlay(ContentRecord contentRecord, RewardPlayRecord hiAdData,
        Integer code, Integer errorMsg) {
        // Timestamps from the play record become ages relative to now. A stamp of zero or less is
        // treated as not reached and leaves its field unset.
        try{
            if (contentRecord == null) {
                AdLogger.debug(TAG, "reportRewardNotPlay return, contentRecord is empty");
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100113");
            if (hiAdData != null) {
                // One clock read is shared by all three subtractions, so the ages are measured
                // against the same instant. With now 10000, load 4000, show 7000 and play 0,
                // duration is 6000, cost time 3000 and elapsed time stays unset.
                long currentTimeMillis = System.currentTimeMillis();
                if (hiAdData.getLoadTime() > 0) {
                    analysisInfo.setDuration(currentTimeMillis - hiAdData.getLoadTime());
                }
                if (hiAdData.getShowTime() > 0) {
                    analysisInfo.setCostTime(currentTimeMillis - hiAdData.getShowTime());
                }
                if (hiAdData.getPlayTime() > 0) {
                    analysisInfo.setElapsedTime(currentTimeMillis - hiAdData.getPlayTime());
                }
            }
            // A null code or null extra leaves extras 1 and 2 empty instead of writing the text
            // "null".
            if (code != null) {
                analysisInfo.setExtraStr1(String.valueOf(code));
            }
            if (errorMsg != null) {
                analysisInfo.setExtraStr2(String.valueOf(errorMsg));
            }
            AdLogger.debug(TAG, "ExceptionType is %s, reportRewardNotPlay, errorCode: %s, extra: %s",
                analysisInfo.getExceptionType(), code, errorMsg);

            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            // Submitted with both flags true; most other record reports here pass false first.
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, true, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportRewardNotPlay exception : %s",
                e.getClass().getSimpleName());
        }
    }

    @Override
    public void onLandingUrlOverride(ContentRecord contentRecord, String url) {
        // The overriding URL is stored in extra 1, and the event is filed under the record's
        // caller package with a processor chosen by its ad type.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onLandingUrlOverride, data is null");
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("60");
            analysisInfo.setExtraStr1(url);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onLandingUrlOverrideError:", "AnalysisReport", e);
        }

    }

    @Override
    public void onAppInstalled(ContentRecord contentRecord, String clickId, AppDownloadTask task) {
        // Returns before the try when the record is null. Addition info holds the current process
        // id as text, and a non-empty click id goes to extra 1.
        if (null == contentRecord) {
            AdLogger.warn(TAG, "onAppInstalled, contentRecord is null ");
            return;
        }
        try {
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("50");
            analysisInfo.setAdditionInfo(String.valueOf(android.os.Process.myPid()));
            if (!TextUtils.isEmpty(clickId)) {
                analysisInfo.setExtraStr1(clickId);
            }
            // Download details are added only when both the task and its app info exist. The app's
            // intent package is the package used for the auto-open permission lookup inside
            // fillAppDownloadInfo, not the caller's package.
            if (null != task) {
                AppInfo appInfo = task.getAppInfo();
                if (null != appInfo) {
                    fillAppDownloadInfo(appInfo.getIntentPackage(), appInfo, task, analysisInfo, contentRecord);
                }
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()), contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);

        } catch (Throwable e) {
            ActionDispatcher4.logError("onAppInstalled:", "AnalysisReport", e);
        }
    }

    @Override
    public void reportAutoOpenInfo(ContentRecord contentRecord, String category, String action) {
        // Extras 3 and 4 need both a record and its app info. Extra 5 is always the global
        // auto-open config from ConfigSpHandler, written as text.
        try {
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100080");
            analysisInfo.setExtraStr1(category);
            analysisInfo.setExtraStr2(action);
            if (contentRecord != null && contentRecord.getAppInfo() != null) {
                analysisInfo.setExtraStr3(String.valueOf(contentRecord.getAppInfo().getAutoOpenMode()));
                analysisInfo.setExtraStr4(String.valueOf(contentRecord.getAppInfo().getAutoOpenAfterInstall()));
            }
            analysisInfo.setExtraStr5(String.valueOf(ConfigSpHandler.getInstance(context).getAutoOpenConfig()));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportAutoOpenInfo err: %s", e.getClass().getSimpleName());
        }

    }

    /**
     * 上报打开广告应用主页事件
     * @param contentRecord 广告内容
     * @param sourcePackage 来源包名
     * @param promoteIntentPackageName 广告主应用包名
     * @param promoteIntentAction 广告主应用Intent Action
     * @param result 结果
     */
    public void reportOpenAppMainPage(
        ContentRecord contentRecord, String sourcePackage, String promoteIntentPackageName,
        String promoteIntentAction, boolean result) {
        // A null intent action is stored as the literal text "null", so extra 3 always holds
        // something. The record's content id and ad type are repeated in extras 5 and 6 although
        // they also fill the standard fields.
        try{
            if (contentRecord == null) {
                AdLogger.debug(TAG, "reportOpenAppMainPage return, contentRecord is empty");
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100123");
            analysisInfo.setExtraStr1(sourcePackage);
            analysisInfo.setExtraStr2(promoteIntentPackageName);
            analysisInfo.setExtraStr3(promoteIntentAction == null ? "null" : promoteIntentAction);
            analysisInfo.setExtraStr4(String.valueOf(result));
            analysisInfo.setExtraStr5(contentRecord.getContentId());
            analysisInfo.setExtraStr6(String.valueOf(contentRecord.getAdType()));
            AdLogger.info(TAG, "reportOpenAppMainPage, callerPkg: %s, targetPkg: %s, success: %s",
                sourcePackage, promoteIntentPackageName, result);

            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportOpenAppMainPage error: %s",
                e.getClass().getSimpleName());
        }
    }

    /**
     * 上报点击异常事件
     *
     * @param contentRecord 广告数据
     * @param throwable 异常
     */
    public void reportClickActionException(ContentRecord contentRecord, Throwable throwable) {
        // Keeps only the throwable's simple class name and message, with no stack trace. A null
        // throwable leaves extras 1 and 2 empty but still sends the event.
        try {
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100095");
            if (throwable != null) {
                analysisInfo.setExtraStr1(throwable.getClass().getSimpleName());
                analysisInfo.setExtraStr2(throwable.getMessage());
            }
            AdLogger.debug(
                TAG, "ExceptionType is %s, reportClickActionException, %s", analysisInfo.getExceptionType(),
                analysisInfo.getExtraStr1());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportClickActionException error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 上报展示打开应用对话框事件
     *
     * @param contentRecord 广告数据
     * @param showResult 对话框显示结果
     * @param errMsg 错误信息
     */
    public void reportShowOpenAppDialog(ContentRecord contentRecord, boolean showResult, String errMsg) {
        // The dialog result is written as "true" or "false" in extra 1 and the error text in extra
        // 2.
        try {
            if (contentRecord == null) {
                AdLogger.debug(TAG, "reportShowOpenAppDialog return, contentRecord is empty");
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100097");
            analysisInfo.setExtraStr1(String.valueOf(showResult));
            analysisInfo.setExtraStr2(errMsg);
            AdLogger.debug(TAG, "ExceptionType is %s, reportShowOpenAppDialog, %s, ex: %s",
                analysisInfo.getExceptionType(), showResult, errMsg);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportShowOpenAppDialog error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * A null task returns before the try. The record may be null, and then an empty string is
     * passed as the third argument of the device-info lookup below.
     */
    public void reportAgDownloadReferrer(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        try {
            ContentRecord record = downloadTask.getContentRecord();
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(record);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("158");
            // Common and device info are filled first, then device info is replaced by
            // DeviceUtils.getDeviceInfo with true and the caller package, so the later value is
            // the one sent.
            fillCommonInfo(context, analysisInfo);
            fillDeviceInfo(context, analysisInfo);
            final String slotId = record == null ? "" : record.getCallerPackageName();
            analysisInfo.setDeviceInfo(DeviceUtils.getDeviceInfo(context, true, slotId));
            // An empty referrer is only logged, and addition info keeps whatever the factory set.
            if (!TextUtils.isEmpty(downloadTask.getReferrer())) {
                analysisInfo.setAdditionInfo(downloadTask.getReferrer());
            } else {
                AdLogger.info(TAG, "AG download referrer is empty");
            }
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, TrackVersion is %s", analysisInfo.getExceptionType(),
                        analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), record);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgDownloadReferrer Exception:", "AnalysisReport", e);
        }
    }

    /**
     * 上报startInfo数据
     *
     * @param task 下载任务
     * @param contentRecord 广告数据
     */
    @Override
    public void onAgStartInfo(AppDownloadTask task, ContentRecord contentRecord) {
        // The base record depends on whether an ad record was given: the plain factory without
        // one, the content factory with one. Both use the task's package.
        if (task == null) {
            return;
        }
        try {
            AnalysisInfo analysisInfo;
            if (contentRecord == null) {
                analysisInfo = newAnalysisInfo(task.getPackageName());
            } else {
                analysisInfo = newContentAnalysisInfo(task.getPackageName(), contentRecord);
            }
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100066");
            analysisInfo.setExtraStr1(task.getPackageName());
            analysisInfo.setExtraStr2(task.getInstallWay());
            analysisInfo.setExtraStr3(task.getReferrer());
            analysisInfo.setExtraStr5(task.getChannelInfo());
            analysisInfo.setExtraStr6(task.getAgdSource());
            analysisInfo.setExtraStr7(task.getDownloadSource());
            // Extras 9 and 10 are presence flags written as "true"/"false": a non-blank referrer,
            // and a record with a non-blank content id. A task with referrer r and no record gives
            // "true" and "false".
            analysisInfo.setExtraStr9(String.valueOf(StringUtils.isNotBlank(task.getReferrer())));
            analysisInfo.setExtraStr10(
                String.valueOf(contentRecord != null && StringUtils.isNotBlank(contentRecord.getContentId())));
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG,
                    "onAgStartInfo, ExceptionType is %s, downloadPkg is %s, referrer is %s",
                    analysisInfo.getExceptionType(), analysisInfo.getExtraStr7(), analysisInfo.getExtraStr3());
            }
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            // setContentRecord receives null here when no ad record was given.
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgStartInfo,exception:", "AnalysisReport", e);
        }
    }

    /**
     * Prefers the task's ad record for the base fields and falls back to the task's caller package
     * when there is none. The same record, if present, is attached to the reporter below.
     */
    public void reportAddAgTaskFailed(AppLocalDownloadTask appLocalDownloadTask, String trace,
        DownloadTaskException exception) {
        try {
            if (null == appLocalDownloadTask) {
                return;
            }
            AnalysisInfo analysisInfo;
            if (appLocalDownloadTask.getContentRecord() != null) {
                analysisInfo = newRecordAnalysisInfo(appLocalDownloadTask.getContentRecord());
            } else {
                analysisInfo = newAnalysisInfo(appLocalDownloadTask.getCallerPackage());
            }
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100096");
            // Without an exception only the trace string is recorded, in extra 3. With one, its
            // description and numeric code go to extras 1 and 2.
            if (null != exception) {
                analysisInfo.setExtraStr1(exception.getErrorDesc());
                analysisInfo.setExtraStr2(String.valueOf(exception.getErrorCode()));
            }
            analysisInfo.setExtraStr3(trace);
            AdLogger.debug(TAG, "ExceptionType is %s, reportAddAgTaskFailed, extras: %s, %s, %s",
                    analysisInfo.getExceptionType(), analysisInfo.getExtraStr1(), analysisInfo.getExtraStr2(),
                    analysisInfo.getExtraStr3());

            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            if (null != appLocalDownloadTask.getContentRecord()) {
                remoteEventReport.setContentRecord(appLocalDownloadTask.getContentRecord());
            }
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportAddAgTaskFailed error : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * Both the parameter and its record are required; either missing is logged at info level and
     * skipped.
     */
    @Override
    public void reportNetHandlerDownloadSourceFail(SourceParam sourceParam) {
        try {
            if (null == sourceParam || null == sourceParam.getContentRecord()) {
                AdLogger.info(TAG, "reportNetHandlerDownloadSourceFail, params invalid");
                return;
            }
            final ContentRecord contentRecord = sourceParam.getContentRecord();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (null == analysisInfo) {
                AdLogger.info(TAG, "reportNetHandlerDownloadSourceFail, AnalysisInfo is null");
                return;
            }
            analysisInfo.setExceptionType("2100030");
            AdLogger.info(TAG, "fail to download Source, failReason: %s", sourceParam.getFailReason());
            analysisInfo.setResultCode(sourceParam.getResultCode());
            analysisInfo.setReason(sourceParam.getFailReason());
            analysisInfo.setExtraStr1(sourceParam.getUrl());
            analysisInfo.setExtraStr2(sourceParam.getFilePath());
            // Cost time holds the wall-clock time of reporting, not a duration.
            // onUiEngineUpdateReport does the same.
            analysisInfo.setCostTime(System.currentTimeMillis());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportNetHandlerDownloadSourceFail err: %s.", e.getClass().getSimpleName());
        }
    }

    /**
     * Stores the event type in extra 1 and the whole event data as JSON in extra 2. eventData is
     * used without a null check, so a null value ends in the catch and nothing is sent.
     */
    @Override
    public void onInvalidClickReport(EventData eventData, ContentRecord contentRecord) {
        try {
            if (null == contentRecord) {
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100004");
            analysisInfo.setExtraStr1(eventData.getEventType());
            analysisInfo.setExtraStr2(JsonUtils.toJson(eventData));
            MaterialClickInfo clickRecordBean = eventData.getClickInfo();
            if (clickRecordBean != null) {
                Long downTime = clickRecordBean.getDownTime();
                Long upTime = clickRecordBean.getUpTime();
                // Duration is up time minus down time, set only when both boxed values are
                // present; down 1000 and up 1180 give 180. Unboxing happens after the checks, so a
                // missing value cannot throw here.
                if (downTime != null && upTime != null) {
                    analysisInfo.setDuration(upTime - downTime);
                }
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onInvlidClickReport ex: %s", e.getClass().getSimpleName());
        }

    }

    /**
     * 系统完整性校验上报
     *
     * @param result 完整性
     */
    @Override
    public void onSysIntegrityReport(Integer result){
        // A null result is rejected. The value goes to extra 2, leaving extra 1 empty, and the
        // processor is chosen with ad type -1.
        try {
            if (result == null) {
                AdLogger.warn(TAG, "onSysIntegrityReport, result is null ");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo("");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("67");
            analysisInfo.setExtraStr2(String.valueOf(result));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onSysIntegrityReport:", "AnalysisReport", e);

        }

    }

    /**
     * Built for the given package with newPkgAnalysisInfo and true, and routed through the
     * ad-type-1 processor. Only the event code is set.
     */
    @Override
    public void onExSplashEndWithDismiss(String packageName) {
        try {
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("90");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExSplashEndWithDismiss:", "AnalysisReport", e);

        }
    }

    /**
     * Same package and processor as onExSplashEndWithDismiss, with the timeout stored as text in
     * extra 1.
     */
    @Override
    public void onSetExSplashMaxTime(String packageName, int timeOut) {
        try {
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("89");
            analysisInfo.setExtraStr1(String.valueOf(timeOut));
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onSetExSplashMaxTime:", "AnalysisReport", e);
        }
    }

    /**
     * The event code comes from the caller. Name, both versions and the flag are stored as text;
     * String.valueOf writes "null" for a null database name instead of leaving extra 1 empty.
     */
    @Override
    public void onDatabaseUpgradeReport(String dbName, int oldVersion, int newVersion, int exceptionTime,
            String exceptionType) {
        try {
            final AnalysisInfo analysisInfo = newAnalysisInfo(context.getPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType(exceptionType);
            analysisInfo.setExtraStr1(String.valueOf(dbName));
            analysisInfo.setExtraStr2(String.valueOf(oldVersion));
            analysisInfo.setExtraStr3(String.valueOf(newVersion));
            analysisInfo.setExtraStr4(String.valueOf(exceptionTime));
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "update database name is %s, exception type is %s, oldVersion is %s"
                                + ", newVersion is %s, upgradeFlag is %s", dbName,
                        exceptionType, oldVersion, newVersion, exceptionTime);
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "update database exception: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * req fills the slot id; start and total become text in extras 1 and 2 and the response goes
     * to extra 3.
     */
    public void reportTvRequestAdStart(String req, int start, int total, String resp) {
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100057");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(req);
            analysisInfo.setExtraStr1(String.valueOf(start));
            analysisInfo.setExtraStr2(String.valueOf(total));
            analysisInfo.setExtraStr3(resp);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVRequestAdStart:", "AnalysisReport", e);
        }
    }

    /**
     * String.valueOf on the nullable status and code writes "null" when either is absent. Cost
     * time is the wall-clock time of reporting.
     */
    @Override
    public void onUiEngineUpdateReport(String packageName, int code, Integer reportStatus, Integer reportCode) {
        try {

            AnalysisInfo analysisInfo = newAnalysisInfo(packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100008");
            analysisInfo.setExtraStr1(String.valueOf(code));
            analysisInfo.setExtraStr2(String.valueOf(reportStatus));
            analysisInfo.setExtraStr3(String.valueOf(reportCode));
            analysisInfo.setCostTime(System.currentTimeMillis());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "report update uiengine error: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * The request id goes into extra 2, not the request-id field; req fills the slot id and total
     * extra 1.
     */
    public void reportTvRequestAdFinished(String req, int total, String requestId, String resp) {
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100058");
            analysisInfo.setAdType(16);
            analysisInfo.setSlotId(req);
            analysisInfo.setExtraStr1(String.valueOf(total));
            analysisInfo.setExtraStr2(requestId);
            analysisInfo.setExtraStr3(resp);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onTVRequestAdFinished:", "AnalysisReport", e);
        }
    }

    /**
     * The dialog state picks one of two event codes, and reason becomes the result code with ad
     * type fixed at 1. Content, task, request and slot ids are copied only when a record is given.
     */
    @Override
    public void onExSplashRemovedOnHomeOrBack(String packageName, int reason, boolean isDialogOpen,
            ContentRecord contentRecord) {
        try{
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType(isDialogOpen ? "102" : "103");
            analysisInfo.setAdType(1);
            analysisInfo.setResultCode(reason);
            if (contentRecord != null) {
                analysisInfo.setContentId(contentRecord.getContentId());
                analysisInfo.setTaskId(contentRecord.getTaskId());
                analysisInfo.setRequestId(contentRecord.getRequestId());
                analysisInfo.setSlotId(contentRecord.getSlotId());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExSplashRemovedOnHomeOrBack:", "AnalysisReport", e);
        }
    }

    /**
     * Built for the empty package and filed under whatever package that record then holds; the
     * package argument only fills extra 3, beside the size in extra 1.
     */
    @Override
    public void onDbSizeReport(String packageName, long dbSize) {
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("143");
            analysisInfo.setExtraStr1(String.valueOf(dbSize));
            analysisInfo.setExtraStr3(packageName);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onDbSizeReport ex: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * clickId is the package given to newContentAnalysisInfo, while the event is filed under the
     * record's caller package and submitted with both flags true.
     */
    @Override
    public void onAgDownloadStartDuration(String clickId, long duration, int code, ContentRecord contentRecord) {

        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAgDownloadStartDuration, contentRecord is null");
                return;
            }
            AnalysisInfo analysisInfo = newContentAnalysisInfo(clickId, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("57");
            analysisInfo.setCostTime(duration);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, TrackVersion is %s", analysisInfo.getExceptionType(),
                        analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgDownloadStartDuration:", "AnalysisReport", e);
        }

    }

    /**
     * Only the host part of ex is kept, and cost time is end minus start: 1200 and 1950 give 750.
     * The host is masked in the debug log.
     */
    public void reportPreloadHostTime(String callerPkg, long start, long end, String ex) {
        try {
            AdLogger.debug(TAG, "reportPreloadHostTime start");
            AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            String url = StringUtils.getHost(ex);
            analysisInfo.setExceptionType("2100099");
            analysisInfo.setExtraStr1(url);
            analysisInfo.setCostTime(end - start);

            AdLogger.debug(TAG, "ExceptionType is %s, reportPreloadHostTime: %s, host: %s",
                    "2100099",
                    analysisInfo.getCostTime(), StringUtils.mask(analysisInfo.getExtraStr1()));
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportPreloadHostTime exception : %s", e.getClass().getSimpleName());
        }
    }

    /**
     * The context parameter shadows the inherited field and is used for both the processor and the
     * reporter. Task, slot and content ids come from the record, and the event code is the type
     * argument.
     */
    @Override
    public void onAnalysis(String clickId, Context context, ContentRecord it, String type) {
        if (it == null) {
            return;
        }
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(clickId);
            analysisInfo.setTaskId(it.getTaskId());
            analysisInfo.setSlotId(it.getSlotId());
            analysisInfo.setContentId(it.getContentId());
            analysisInfo.setExceptionType(type);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, ContentId is %s, SlotId is %s, "
                                + "TaskId is %s",
                        type, it.getContentId(), it.getSlotId(), it.getTaskId());
            }
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, it.getAdType()));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "report onAnalysis error, type: %s, reportPlayable: %s",
                    type, e.getClass().getSimpleName());
        }
    }

    /**
     * 上报拒绝访问事件
     *
     * @param callerPackage 调用方包名
     * @param context       上下文环境
     * @param type          类型
     * @param action        动作
     * @param data          数据
     */
    @Override
    public void onAccessDenied(String callerPackage, Context context,
            String type, String action, String data) {
        // The event code is the type argument. The context parameter shadows the inherited field
        // for the processor and the reporter, and the caller package is also stored in extra 1.
        try {
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(false, callerPackage);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType(type);
            analysisInfo.setExtraStr1(callerPackage);
            analysisInfo.setExtraStr2(action);
            analysisInfo.setExtraStr3(data);
            AdLogger.debug(TAG, "onAccessDenied, ExceptionType is %s, CallerPackage is %s",
                    type, callerPackage);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    new CommonEventProcessor(context));
            remoteEventReport.reportEvent(callerPackage, analysisInfo, false, false);
        } catch (Throwable e) {
            FormatUtils.logWarn("onAccessDenied:", "AnalysisReport", e);
        }
    }

    @Override
    public void onRecordSpareAdFailed(String clickId, AdRequestContext reqContext, int code, boolean isCacheAd,
            String errcode, String exceptionType) {
        // Code 101 is reported only when the spare-resource switch is on; every other code is
        // reported whatever the switch says. Code 101 with the switch off does nothing.
        try {
            boolean spareResEnable = ConfigSpHandler.getInstance(context).isSpareResEnable();
            if (spareResEnable || 101 != code) {
                AnalysisInfo analysisInfo = newAnalysisInfo(clickId);
                // A missing request context returns silently after the base record was already
                // built. Ad type, request, slot and content ids all come from that context.
                if (analysisInfo == null || reqContext == null) {
                    return;
                }
                analysisInfo.setExceptionType("107");
                analysisInfo.setAdType(reqContext.getAdType());
                analysisInfo.setRequestId(reqContext.getRequestId());
                analysisInfo.setSlotId(reqContext.getSlotId());
                analysisInfo.setContentId(reqContext.getContentId());
                analysisInfo.setResultCode(code);
                analysisInfo.setExtraStr1(errcode);
                analysisInfo.setExtraStr2(exceptionType);
                analysisInfo.setExtraStr3(isCacheAd ? "exsplash" : "normal");
                AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                        context, ByteStringNested.createProcessor(context, reqContext.getAdType()));
                remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
            }
        } catch (Throwable e) {
            ActionDispatcher4.logError("onRecordSpareAdFailed:", "AnalysisReport", e);
        }

    }

    /**
     * No catch. Copies a record built by the caller onto a fresh base made for the package and ad
     * record: base fields first, then extra fields. jsonObject is read on every call, so it must
     * be non-null.
     */
    public void reportAnalysisInfo(
            String callerPkg, BaseAnalysisInfo analysisInfo, ContentRecord contentRecord,
            JSONObject jsonObject) {
        AnalysisInfo baseCurve = newContentAnalysisInfo(callerPkg, contentRecord);
        if (baseCurve == null) {
            return;
        }
        AnalysisInfoCopier.copyBaseFields(analysisInfo, baseCurve);
        AnalysisInfoCopier.copyExtraFields(analysisInfo, baseCurve);
        AdLogger.info(TAG, "analysisType: %s", baseCurve.getExceptionType());
        // Without an ad record, ad type and slot id come from the JSON keys adType and slotid,
        // defaulting to -1 and null. With a record, the values copied above are kept.
        if (contentRecord == null) {
            AdLogger.info(TAG, "contentRecord is null");
            int adType = jsonObject.optInt("adType", -1);
            String slotId = jsonObject.optString("slotid", null);
            baseCurve.setAdType(adType);
            baseCurve.setSlotId(slotId);
        }
        AdLogger.debug(TAG, "analysis info: %s", JsonUtils.toJson(baseCurve));
        // Both submit flags come from the JSON and are false when their key is absent. reportNow
        // is the first flag and checkDiscard the second.
        boolean reportNow = jsonObject.optBoolean("reportNow", false);
        boolean removeEventKey = jsonObject.optBoolean("checkDiscard", false);
        AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
            ByteStringNested.createProcessor(context, baseCurve.getAdType()));
        remoteEventReport.setContentRecord(contentRecord);
        remoteEventReport.reportEvent(baseCurve.getPackageName(), baseCurve, reportNow, removeEventKey);
    }

    /**
     * No catch. Scene 1 adds app name, version and permission; scene 2 adds the installed state in
     * extra 9 plus download details; other scenes record only the scene number in extra 1. The
     * record's ad type is read at the end, so the record must be non-null.
     */
    @Override
    public void reportAutoOpenScene(String callerPkg, AbstractNodeWalker autoOpenAnalysisData) {
        if (autoOpenAnalysisData == null) {
            AdLogger.debug(TAG, "AutoOpenAnalysisData is null");
            return;
        }
        ContentRecord contentRecord = autoOpenAnalysisData.getContentRecord();
        final AnalysisInfo analysisInfo = newContentAnalysisInfo(callerPkg, contentRecord);
        analysisInfo.setExceptionType("2100033");
        analysisInfo.setExtraStr1(String.valueOf(autoOpenAnalysisData.getScene()));
        AppInfo appInfo = autoOpenAnalysisData.getAppInfo();
        switch (autoOpenAnalysisData.getScene()) {
            case 1:
                fillAppInfo(callerPkg, appInfo, analysisInfo);
                break;
            case 2:
                AppDownloadTask appDownloadTask = autoOpenAnalysisData.getAppDownloadTask();
                analysisInfo.setExtraStr9(autoOpenAnalysisData.isInstalled() ? "1" : "0");
                fillAppDownloadInfo(callerPkg, appInfo, appDownloadTask, analysisInfo, contentRecord);
                break;
            default:
                break;
        }
        AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
            ByteStringNested.createProcessor(context, contentRecord.getAdType()));
        remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
    }

    @Override
    public void onLandInterceptionUrl(String packageName, ContentRecord contentRecord) {
        // A blank package or null record is ignored. The intercepted package goes to extra 2, and
        // the ad's app package to extra 3 when app info exists.
        try {
            if (StringUtils.isBlank(packageName) || contentRecord == null) {
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100047");
            analysisInfo.setExtraStr2(packageName);
            if (contentRecord.getAppInfo() != null) {
                analysisInfo.setExtraStr3(contentRecord.getAppInfo().getPackageName());
            }
            AdLogger.debug(TAG, "onLandInterceptionUrl onAnalysis, infoPackageName: %s",
                    new Object[]{packageName});
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onLandInterceptionUrl:", "AnalysisReport", e);
        }
    }

    @Override
    public void onAdResultReason(String packageName, ContentRecord contentRecord, int reason) {
        // reason becomes the result code, and the processor comes from the record's ad type. The
        // record is not null-checked before that read.
        try {
            final AnalysisInfo analysisInfo = newContentAnalysisInfo(packageName, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("136");
            analysisInfo.setResultCode(reason);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAdRequestSuccess:", "AnalysisReport", e);
        }

    }

    @Override
    public void onStartSpareSplashAd(String packageName, ContentRecord contentRecord, int reason, boolean isCache) {
        // Built from the package argument rather than the record's caller. Request, ad type, slot,
        // content and task ids come from the record, its orientation goes to extra 1 and reason to
        // the result code.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onStartSpareSplashAd, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("105");
            analysisInfo.setRequestId(contentRecord.getRequestId());
            analysisInfo.setAdType(contentRecord.getAdType());
            analysisInfo.setSlotId(contentRecord.getSlotId());
            analysisInfo.setContentId(contentRecord.getContentId());
            analysisInfo.setTaskId(contentRecord.getTaskId());
            analysisInfo.setSlotId(contentRecord.getSlotId());
            analysisInfo.setExtraStr1(String.valueOf(contentRecord.getOrientation()));
            analysisInfo.setResultCode(reason);
            analysisInfo.setExtraStr2(isCache ? "exsplash" : "normal");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onStartSpareSplashAd:", "AnalysisReport", e);
        }
    }

    /**
     * 视频起播耗时上报
     *
     * @param callerPkg 调用方包名
     * @param contentRecord 内容实体类
     * @param duration 持续时间
     * @param bufferingDuration 缓冲时长
     */
    @Override
    public void onVideoStartTimeCost(String callerPkg, ContentRecord contentRecord, long duration,
            long bufferingDuration){
        // duration and buffering time map to duration and cost time. The record's file size is
        // stored in extra 1 only when a record is present.
        try{
            AnalysisInfo baseCurve = newContentAnalysisInfo(callerPkg, contentRecord);
            if (baseCurve == null) {
                return;
            }
            baseCurve.setExceptionType("86");
            baseCurve.setDuration(duration);
            baseCurve.setCostTime(bufferingDuration);
            if (contentRecord != null) {
                baseCurve.setExtraStr1(contentRecord.getFileSize());
            }
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onVideoStartTimeCost duration: %s, bufferingDuration: %s, "
                                + "contentId: %s, fileSize:%s", baseCurve.getDuration(), baseCurve.getCostTime(),
                        baseCurve.getContentId(), baseCurve.getExtraStr1());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, baseCurve.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(callerPkg, baseCurve, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onVideoStartTimeCost:", "AnalysisReport", e);
        }
    }

    @Override
    public void onAgNotAgreeProtocol(String clickId, ContentRecord contentRecord, String ext) {
        // Adds the version code and name from AppVersionUtils.getAgVersionCode and
        // getAgVersionName in extras 1 and 2, keeps ext as addition info, and submits with both
        // flags true.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAgNotAgreeProtocol, contentRecord is null");
                return;
            }
            AnalysisInfo analysisInfo = newContentAnalysisInfo(clickId, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("59");
            analysisInfo.setAdditionInfo(ext);
            analysisInfo.setExtraStr1(AppVersionUtils.getAgVersionCode(context));
            analysisInfo.setExtraStr2(AppVersionUtils.getAgVersionName(context));
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, TrackVersion is %s", analysisInfo.getExceptionType(),
                        analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgNotAgreeProtocol:", "AnalysisReport", e);
        }
    }

    @Override
    public void onFullScreenNotifyAction(String clickId, ContentRecord contentRecord, String notifyMessage,
            AdRequestContext extraReqCache) {
        // Extras 2 and 3 come from the request cache when one is given. The record's ids and ad
        // type are set afterwards, and the event is filed under clickId.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onFullScreenNotifyAction, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(clickId);
            if (analysisInfo == null) {
                return;
            }
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onFullScreenNotifyAction, extraStr1: %s", notifyMessage);
            }
            if (extraReqCache != null) {
                if (AdLogger.isDebugEnable()) {
                    AdLogger.debug(TAG, "onFullScreenNotifyAction, extraStr2: %s, extraStr3: %s",
                            extraReqCache.getExtraStr2(), extraReqCache.getExtraStr3());
                }
                analysisInfo.setExtraStr2(extraReqCache.getExtraStr2());
                analysisInfo.setExtraStr3(extraReqCache.getExtraStr3());
            }

            analysisInfo.setExceptionType("126");
            analysisInfo.setExtraStr1(notifyMessage);
            analysisInfo.setAdType(contentRecord.getAdType());
            analysisInfo.setSlotId(contentRecord.getSlotId());
            analysisInfo.setContentId(contentRecord.getContentId());
            analysisInfo.setTaskId(contentRecord.getTaskId());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onFullScreenNotifyAction:", "AnalysisReport", e);
        }

    }

    public void reportIntentActionFailure(String errorType,
        ContentRecord contentRecord, String errorMessage, String packageName, String activityName) {
        // A blank error type means nothing is sent. The error type becomes the event code, with
        // package, activity and message in extras 1 to 3.
        try {
            if (StringUtils.isBlank(errorType)) {
                return;
            }
            AnalysisInfo baseCurve = newRecordAnalysisInfo(contentRecord);
            if (baseCurve == null) {
                return;
            }
            baseCurve.setExceptionType(errorType);
            baseCurve.setExtraStr1(packageName);
            baseCurve.setExtraStr2(activityName);
            baseCurve.setExtraStr3(errorMessage);
            AdLogger.info(TAG,
                "onIntentActionFail, type: %s, msg: %s, promotePkgName: %s, activity: %s",
                errorType, errorMessage, packageName, activityName);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(baseCurve.getPackageName(), baseCurve, false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "onIntentActionFail error : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onAdEventAddToCache(String clickId, ContentRecord contentRecord, boolean result) {
        // Returns at once when the spare-resource switch is off, before any null check. The
        // record's update time is stored as cost time, and the boolean becomes result 1 or 0.
        try {
            boolean spareResEnable = ConfigSpHandler.getInstance(context).isSpareResEnable();
            if (!spareResEnable) {
                return;
            }
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAdEventAddToCache, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo =
                    newPkgAnalysisInfo(true, contentRecord.getCallerPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("100");
            int adType = contentRecord.getAdType();
            analysisInfo.setAdType(adType);
            analysisInfo.setContentId(contentRecord.getContentId());
            analysisInfo.setRequestId(contentRecord.getRequestId());
            analysisInfo.setCostTime(contentRecord.getUpdateTime());
            analysisInfo.setExtraStr1(clickId);
            analysisInfo.setExtraStr4(contentRecord.getShowId());
            analysisInfo.setResult(result ? 1 : 0);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "cacheEvent, eventType: %s, result: %s", clickId,
                        analysisInfo.getResult());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, adType));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAdEventAddToCache:", "AnalysisReport", e);
        }
    }

    @Override
    public void onStartActivityException(String packageName, RedirectionMatchParam redirectionMatchParam,
            String errMessage) {
        // The package is set twice, by the factory and then explicitly. redirectionMatchParam must
        // be non-null; match URL, target package and error text fill extras 1 to 3.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(packageName);
            analysisInfo.setExceptionType("180");
            analysisInfo.setPackageName(packageName);
            analysisInfo.setAdType(redirectionMatchParam.getAdType());
            analysisInfo.setTaskId(redirectionMatchParam.getTaskId());
            analysisInfo.setSlotId(redirectionMatchParam.getSlotId());
            analysisInfo.setContentId(redirectionMatchParam.getContentId());
            analysisInfo.setExtraStr1(redirectionMatchParam.getMatchUrl());
            analysisInfo.setExtraStr2(redirectionMatchParam.getTargetPackage());
            analysisInfo.setExtraStr3(errMessage);
            AdLogger.warn(TAG, "start activity error %s", errMessage);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onStartActivityException ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onAdEventMonitor(String packageName, Integer showReason, String extraInfo,
            ContentRecord contentRecord, boolean isCacheAd) {
        // Uses the same switch gate and record fields as onAdEventAddToCache. showReason is
        // optional and leaves extra 2 empty when null, and isCacheAd becomes result 1 or 0.
        try {
            boolean spareResEnable = ConfigSpHandler.getInstance(context).isSpareResEnable();
            if (!spareResEnable) {
                return;
            }
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAdEventMonitor, contentRecord is null.");
                return;
            }
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, contentRecord.getCallerPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("99");
            int adType = contentRecord.getAdType();
            analysisInfo.setAdType(adType);
            analysisInfo.setContentId(contentRecord.getContentId());
            analysisInfo.setRequestId(contentRecord.getRequestId());
            analysisInfo.setCostTime(contentRecord.getUpdateTime());
            analysisInfo.setExtraStr1(packageName);
            if (showReason != null) {
                analysisInfo.setExtraStr2(showReason.toString());
            }
            analysisInfo.setExtraStr3(extraInfo);
            analysisInfo.setExtraStr4(contentRecord.getShowId());
            analysisInfo.setResult(isCacheAd ? 1 : 0);
            if (AdLogger.isDebugEnable()) {
                AdLogger
                        .debug(TAG, "filterEvent eventType: %s, result: %s", packageName,
                                analysisInfo.getResult());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, adType));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAdEventMonitor:", "AnalysisReport", e);
        }
    }

    @Override
    public void onErrorReasonReport(String clickId, String errReason) {
        // clickId is used as the package, and the error reason is stored as addition info.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(clickId);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("131");
            analysisInfo.setAdditionInfo(errReason);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onRewardAdPopUpReport:", "AnalysisReport", e);
        }

    }

    /**
     * 展示分析日志上报
     *
     * @param callerPkg 调用方包名
     * @param contentId contentId
     * @param adType 广告类型
     */
    @Override
    public void onExLinkedShow(String callerPkg, String contentId, int adType){
        // The contentId argument is stored in the slot-id field, and adType chooses both the
        // record's ad type and the processor.
        try{
            AnalysisInfo baseCurve = newAnalysisInfo(callerPkg);
            if (baseCurve == null) {
                return;
            }
            baseCurve.setAdType(adType);
            baseCurve.setExceptionType("85");
            baseCurve.setSlotId(contentId);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, adType));
            remoteEventReport.reportEvent(callerPkg, baseCurve, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExLinkedShow:", "AnalysisReport", e);
        }
    }

    @Override
    public void onPlacementPlayError(String callerPkg, String adError, int errorCode, int extra,
            ContentRecord contentRecord) {
        // The error string is stored in the URL field, and code and extra are joined into addition
        // info: 100 and -38 give "errorcode:100, extra:-38".
        try{
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onPlacementPlayError, contentRecord is null");
                return;
            }
            AnalysisInfo analysisInfo = newContentAnalysisInfo(callerPkg, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("11");
            analysisInfo.setUrl(adError);
            String playError = "errorcode:" + errorCode + ", extra:" + extra;
            analysisInfo.setAdditionInfo(playError);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onPlacementPlayError:", "AnalysisReport", e);
        }

    }

    @Override
    public void onAppActive(String callerPkg, String clickId, int result, int reason, String txtDescription) {
        // Cost time holds SystemUtils.getElapsedTime(). The result goes to extra 1, clickId to
        // extra 2, and reason is stored as text.
        try {
            final AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("58");
            analysisInfo.setCostTime(SystemUtils.getElapsedTime());
            analysisInfo.setExtraStr1(String.valueOf(result));
            analysisInfo.setExtraStr2(clickId);
            analysisInfo.setReason(String.valueOf(reason));
            // The description is decoded and parsed as JSON. If parsing fails, the decoded raw
            // text becomes addition info. On success, slot, content, ad type (default -1) and
            // channelId replace the base fields; optString gives "" for a missing key.
            if (!TextUtils.isEmpty(txtDescription)) {
                JSONObject channelInfo = null;
                try {
                    channelInfo = new JSONObject(StringUtils.decode(txtDescription));
                } catch (JSONException e) {
                    AdLogger.warn(TAG, "onAppActive transfer channel info to json error");
                    analysisInfo.setAdditionInfo(StringUtils.decode(txtDescription));
                }
                if (channelInfo != null) {
                    analysisInfo.setSlotId(channelInfo.optString("slotId"));
                    analysisInfo.setContentId(channelInfo.optString("contentId"));
                    analysisInfo.setAdType(channelInfo.optInt("adType", -1));
                    analysisInfo.setAdditionInfo(channelInfo.optString("channelId"));
                }
            }

            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAppActive:", "AnalysisReport", e);

        }
    }

    @Override
    public void onAdRequestSuccess(String callerPkg, String type, int reason, String params, int errcode,
            boolean isContain, boolean isRespOfAd) {
        // reason is the ad type for both the record and the processor. params fills the slot id
        // and type the request id. The response and contain flags are "1"/"0" in extras 1 and 2.
        try {
            AnalysisInfo baseCurve = newAnalysisInfo(callerPkg);
            if (baseCurve == null) {
                return;
            }
            baseCurve.setExceptionType("135");
            baseCurve.setSlotId(params);
            baseCurve.setRequestId(type);
            baseCurve.setAdType(reason);
            baseCurve.setResultCode(errcode);
            if (isRespOfAd) {
                baseCurve.setExtraStr1("1");
            } else {
                baseCurve.setExtraStr1("0");
            }

            if (isContain) {
                baseCurve.setExtraStr2("1");
            } else {
                baseCurve.setExtraStr2("0");
            }

            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, reason));
            remoteEventReport.reportEvent(callerPkg, baseCurve, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAdRequestSuccess:", "AnalysisReport", e);

        }
    }

    @Override
    public void onUploadAdEvent(String packageName, String eventType, int reason, String data, String extraInfo,
            String slotId, boolean isCacheAd) {
        try {
            // Gated on the spare-resource switch. reason is the ad type, slotId goes to the
            // content-id field, data to the request-id field, and isCacheAd to result 1 or 0.
            boolean spareResEnable = ConfigSpHandler.getInstance(context).isSpareResEnable();
            if (!spareResEnable) {
                return;
            }
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, packageName);
            if (analysisInfo == null) {
                return;
            }

            analysisInfo.setExceptionType("101");
            analysisInfo.setAdType(reason);
            analysisInfo.setContentId(slotId);
            analysisInfo.setExtraStr1(eventType);
            analysisInfo.setRequestId(data);
            analysisInfo.setExtraStr4(extraInfo);
            analysisInfo.setResult(isCacheAd ? 1 : 0);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "rptEvent, eventType: %s, result: %s", eventType,
                        analysisInfo.getResult());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, reason));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onUploadAdEvent:", "AnalysisReport", e);
        }
    }

    @Override
    public void onAidlCalledResult(String packageName, String startTime, long token, String iCallerPkgName,
            String time, int ttLogUsed) {
        // startTime is the event code, and an empty value returns before any record is built.
        // token becomes duration, iCallerPkgName the reason, time the addition info, and ttLogUsed
        // the ad type.
        try {
            AdLogger.info(TAG, "onAidlCalledResult:" + startTime);
            if (TextUtils.isEmpty(startTime)) {
                AdLogger.warn(TAG, "onAidlCalledResult, exceptionType is null");
                return;
            }

            AnalysisInfo analysisInfo = newPkgAnalysisInfo(false, "");
            if (analysisInfo == null) {
                return;
            }
            // Only code 43 carries device id info; no other code attaches it.
            if ("43".equals(startTime)) {
                analysisInfo.setDeviceIdInfo(DeviceUtils.getDeviceIdInfo(context));
            }

            analysisInfo.setExceptionType(startTime);

            analysisInfo.setDuration(token);

            analysisInfo.setReason(iCallerPkgName);

            analysisInfo.setAdditionInfo(time);
            analysisInfo.setHmsVersion(AppVersionUtils.getHmsVersion(context));
            analysisInfo.setAdType(ttLogUsed);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            // Skipped only when device-id reporting is blocked and the code is 43. Code 43 while
            // blocked builds the record but never submits it; every other code is submitted
            // whatever the block says.
            if (!DeviceUtils.isDeviceIdReportBlocked(context) || !"43".equals(startTime)) {
                remoteEventReport.reportEvent(packageName, analysisInfo, false, true);
            }
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAidlCalledResult:", "AnalysisReport", e);
        }
    }

    @Override
    public void onApiStatisticsReport(String callerPkg, String microServiceName,
            ApiStatisticsReq apiStatisticsReq) {
        // Collects one API call's statistics: the request time is converted through SearchRequest,
        // params are encoded, and name, version, result, cost, ids and ad type are copied from the
        // request before the delay info is expanded.
        try{
            AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("65");
            analysisInfo.setRequestTime(SearchRequest.toRequestTime(apiStatisticsReq.getRequestTime()));
            analysisInfo.setAdditionInfo(StringUtils.encode(apiStatisticsReq.getParams()));
            analysisInfo.setReportTag(microServiceName);
            analysisInfo.setApiVersion(apiStatisticsReq.getApiVersion());
            analysisInfo.setApiName(apiStatisticsReq.getApiName());
            analysisInfo.setResult(apiStatisticsReq.getResult());
            analysisInfo.setDuration(apiStatisticsReq.getCostTime());
            analysisInfo.setRequestId(apiStatisticsReq.getRequestId());
            analysisInfo.setExtraStr1(apiStatisticsReq.getExtraInfo());
            analysisInfo.setContentId(apiStatisticsReq.getContentId());
            int adType = apiStatisticsReq.getAdType();
            analysisInfo.setAdType(adType);
            analysisInfo.setResultCode(apiStatisticsReq.getResultCode());
            // fillDelayInfo runs after the explicit setters, so its values replace theirs where
            // fields overlap: duration, request time, extra 1 and possibly the content id. Common
            // and device info follow, then device info is replaced by the caller-specific lookup.
            fillDelayInfo(analysisInfo, apiStatisticsReq.getDelayInfo());
            fillCommonInfo(context, analysisInfo);
            fillDeviceInfo(context, analysisInfo);
            analysisInfo.setDeviceInfo(DeviceUtils.getDeviceInfo(context, true, callerPkg));
            analysisInfo.setConfigVersion(SdkConfigHandler.getInstance(context).getConfigVersion());
            // Only requestConsentUpdate is marked high priority, and that flag is the first
            // argument to reportEvent.
            boolean highPriority =
                    "requestConsentUpdate".equals(apiStatisticsReq.getApiName());
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onApiStatisticsReport apiName: %s"
                                + " requestId: %s "
                                + " adType: %s "
                                + "resultCode: %s"
                                + " e2e: %s",
                        analysisInfo.getApiName(), analysisInfo.getRequestId(),
                        analysisInfo.getAdType(), analysisInfo.getResultCode(),
                        analysisInfo.getE2eCost());
                AdLogger.debug(TAG,
                        "rec engine cost time: %s", analysisInfo.getRecEngineCost());
            }
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, adType));
            remoteEventReport.reportEvent(callerPkg, analysisInfo, highPriority, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onApiStatisticsReport:", "AnalysisReport", e);
        }
    }

    @Override
    public void onInstallDialogAction(final String callerPkg, String type, LocalChannelInfo localChannelInfo) {
        // No catch. The event code is the type argument. Slot, content and ad type are read from
        // the channel JSON, and the filtered remainder is encoded as addition info.
        // reportEventWithFlag takes a third flag, false here.
        if (localChannelInfo == null) {
            AdLogger.warn(TAG, "onInstallDialogAction, channelInfo is null");
            return;
        }

        final AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
        if (analysisInfo == null) {
            return;
        }
        analysisInfo.setExceptionType(type);
        JSONObject channelInfo = localChannelInfo.getChannelInfoJson();
        if (channelInfo != null) {
            // Read before buildReportJson because that call removes slotId, contentId and adType
            // from this same object.
            analysisInfo.setSlotId(channelInfo.optString("slotId"));
            analysisInfo.setContentId(channelInfo.optString("contentId"));
            analysisInfo.setAdType(channelInfo.optInt("adType", -1));
            analysisInfo.setAdditionInfo(StringUtils.encode(buildReportJson(channelInfo, null)));
        }
        AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                new CommonEventProcessor(context));
        remoteEventReport.reportEventWithFlag(analysisInfo.getPackageName(), analysisInfo,
                true, true, false);
    }

    @Override
    public void onAgApiCalled(String callerPkg, String extraInfo3, ContentRecord contentRecord, String apiName,
            int statusCode, String additionInfo, String extraInfo5, String extraInfo4) {
        // Status code becomes the result code and the version code and name fill extras 1 and 2.
        // The three extraInfo arguments arrive in the order 3, 5, 4 but are stored in slots 3, 4,
        // 5.
        try {
            AnalysisInfo analysisInfo = newContentAnalysisInfo(callerPkg, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("88");
            analysisInfo.setApiName(apiName);
            analysisInfo.setAdditionInfo(additionInfo);
            analysisInfo.setResultCode(statusCode);
            analysisInfo.setExtraStr1(AppVersionUtils.getAgVersionCode(context));
            analysisInfo.setExtraStr2(AppVersionUtils.getAgVersionName(context));
            analysisInfo.setExtraStr3(extraInfo3);
            analysisInfo.setExtraStr4(extraInfo4);
            analysisInfo.setExtraStr5(extraInfo5);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onAgApiCalled additionInfo: %s apiName: %s, "
                                + "statusCode: %s, exception: %s, trackVersion: %s",
                        additionInfo, apiName, statusCode,
                        "88", analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgApiCalled:", "AnalysisReport", e);

        }
    }

    @Override
    public void onAgDownload(String callerPkg, String extraInfo3, ContentRecord contentRecord, String apiName,
            String extraInfo5, String extraInfo4) {
        // Same as onAgApiCalled without a status code or addition info, under its own event code.
        try {
            AnalysisInfo analysisInfo = newContentAnalysisInfo(callerPkg, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("114");
            analysisInfo.setApiName(apiName);
            analysisInfo.setExtraStr1(AppVersionUtils.getAgVersionCode(context));
            analysisInfo.setExtraStr2(AppVersionUtils.getAgVersionName(context));
            analysisInfo.setExtraStr3(extraInfo3);
            analysisInfo.setExtraStr4(extraInfo4);
            analysisInfo.setExtraStr5(extraInfo5);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG,
                        "onAgDownload apiName: %s, ExceptionType is %s, TrackVersion is %s",
                        apiName, analysisInfo.getExceptionType(), analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgDownload:", "AnalysisReport", e);
        }
    }

    @Override
    public void onAidlConnectDuration(String packageName, String duration, String data) {
        try {
            // Gated on the spare-resource switch. data must parse as a long, and "350" gives
            // duration 350; a null parse result is logged and drops the event. The duration
            // argument's text is stored as the report tag.
            if (!ConfigSpHandler.getInstance(context).isSpareResEnable()) {
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(packageName);
            if (analysisInfo == null) {
                return;
            }
            Long durationLong = StringUtils.parseLong(data);
            if (durationLong == null) {
                AdLogger.warn(TAG, "exception had occur, when durations string to long. ");
                return;
            }
            AdLogger.debug(TAG, "exception id=%s durations=%s",
                    "47", data);
            analysisInfo.setExceptionType("47");
            analysisInfo.setDuration(durationLong);
            analysisInfo.setReportTag(duration);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAidlConnectDuration Exception:", "AnalysisReport", e);
        }

    }

    @Override
    public void onUploadThirdPartyEventSuccess(String packageName, String url, String starttime, long token,
            ContentRecord contentRecord) {
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onUploadThirdPartyEventSuccess, contentRecord is null");
                return;
            }
            // Replaces the inherited reportTag with the record's tag before the record is built.
            // The value stays on the instance after this call returns.
            reportTag = contentRecord.getReportTag();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            int adType = contentRecord.getAdType();
            analysisInfo.setExceptionType("19");
            // Only the host of the URL is stored. A malformed URL makes the URL constructor throw,
            // the catch logs it, and no event is sent.
            analysisInfo.setHost(new URL(url).getHost());
            analysisInfo.setDuration(token);
            analysisInfo.setRequestId(starttime);
            analysisInfo.setExtraStr1(packageName);
            analysisInfo.setContentId(contentRecord.getContentId());
            analysisInfo.setTaskId(contentRecord.getTaskId());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, adType));
            // Sent through reportTrackingEvent rather than reportEvent, with both flags true. The
            // failure callback passes true and false.
            remoteEventReport.reportTrackingEvent(contentRecord.getCallerPackageName(), analysisInfo, true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onUploadThirdPartyEventSuccess:", "AnalysisReport", e);
        }
    }

    @Override
    public void onExLinkedEvent(String packageName, String rspContent, String slotId, long duration,
            ContentRecord contentRecord, String ext) {
        // The event code is ext and ad type is fixed at 1. Ids come from the record when present;
        // otherwise rspContent becomes the content id and slotId the slot id.
        try{
            final AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType(ext);
            analysisInfo.setAdType(1);
            analysisInfo.setCostTime(duration);
            if (contentRecord != null) {
                analysisInfo.setContentId(contentRecord.getContentId());
                analysisInfo.setTaskId(contentRecord.getTaskId());
                analysisInfo.setRequestId(contentRecord.getRequestId());
                analysisInfo.setSlotId(contentRecord.getSlotId());
            } else {
                analysisInfo.setContentId(rspContent);
                analysisInfo.setSlotId(slotId);
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(packageName, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExLinkedEvent:", "AnalysisReport", e);
        }
    }

    @Override
    public void onLandPageOpenFail(String packageName, String reason, String url, ContentRecord contentRecord) {
        // url is stored as addition info and packageName goes into the URL field; reason becomes
        // the reason.
        try {
            if (contentRecord == null) {
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("22");
            analysisInfo.setAdditionInfo(url);
            analysisInfo.setReason(reason);
            analysisInfo.setUrl(packageName);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onLandPageOpenFail:", "AnalysisReport", e);
        }
    }

    @Override
    public void onUpdateDslResult(String slotId, String appId, String contentId, String exceptionType) {
        // An empty slot id skips the report. The caller's exceptionType only fills extra 4, while
        // the event code stays fixed.
        if (!TextUtils.isEmpty(slotId)) {
            try {
                AnalysisInfo analysisInfo = newAnalysisInfo(this.context.getPackageName());
                if (analysisInfo == null) {
                    return;
                }
                analysisInfo.setExceptionType("2100046");
                analysisInfo.setExtraStr1(slotId);
                analysisInfo.setExtraStr2(appId);
                analysisInfo.setExtraStr3(contentId);
                analysisInfo.setExtraStr4(exceptionType);
                AdLogger.debug(TAG, "onUpdateDslResult: %s", JsonUtils.toJson(analysisInfo));
                AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                        new CommonEventProcessor(context));
                remoteEventReport.reportEvent(this.context.getPackageName(), analysisInfo,
                        false, false);
            } catch (Throwable e) {
                AdLogger.warn(TAG, "onUpdateDslResult ex: %s", e.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onUploadThirdPartyEventFail(String packageName, String url, String reason, String requestId,
            long waitingTime, ContentRecord contentRecord) {
        // Uses the same reportTag replacement and host extraction as the success callback. It adds
        // the reason and stores waitingTime as duration.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onUploadThirdPartyEventFail, contentRecord is null");
                return;
            }
            reportTag = contentRecord.getReportTag();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("9");
            analysisInfo.setReason(reason);
            analysisInfo.setHost(new URL(url).getHost());
            analysisInfo.setDuration(waitingTime);
            analysisInfo.setRequestId(requestId);
            analysisInfo.setExtraStr1(packageName);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportTrackingEvent(contentRecord.getCallerPackageName(), analysisInfo, true, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onUploadThirdPartyEventFail:", "AnalysisReport", e);
        }
    }

    /**
     * 接口采样上报
     *
     * @param callerPkg 调用方包名
     * @param serviceName 服务名
     * @param apiName 接口名
     * @param params 参数
     * @param delayInfo 延时
     * @param resultCode 结果代码
     * @param adType 广告类型
     */
    @Override
    public void reportApiStatistics(String callerPkg, String serviceName, String apiName,
            String params, DelayInfo delayInfo, int resultCode, int adType) {
        // Wraps the loose arguments in a new ApiStatisticsReq and delegates. serviceName becomes
        // the report tag, and fields not set here, such as request time, cost, ids and result,
        // keep whatever a new request holds.
        ApiStatisticsReq apiStatisticsReq = new ApiStatisticsReq();
        apiStatisticsReq.setApiName(apiName);
        apiStatisticsReq.setParams(params);
        apiStatisticsReq.setDelayInfo(delayInfo);
        apiStatisticsReq.setAdType(adType);
        apiStatisticsReq.setResultCode(resultCode);
        onApiStatisticsReport(callerPkg, serviceName, apiStatisticsReq);
    }

    @Override
    public void onTagReport(String clickId, List<String> url, List<String> trackers, Map<String, String> ping,
            String tapPosReq) {
        // URL and tracker lists are joined with commas. The ping map is turned into JSON, encoded
        // as UTF-8 bytes and passed through EncodeUtils.encode into extra 3.
        try {
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, clickId);
            analysisInfo.setExceptionType("2100006");
            analysisInfo.setRequestId(tapPosReq);
            analysisInfo.setExtraStr1(StringUtils.join(url, ","));
            analysisInfo.setExtraStr2(StringUtils.join(trackers, ","));
            analysisInfo.setExtraStr3(EncodeUtils.encode(JsonUtils.toJson(ping).getBytes("UTF-8")));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onTagReport ex: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 上报TCF检查信息
     */
    @Override
    public void reportTcfInfo(String traceId, boolean jsResult, int jsErr, boolean isTcfChecked, boolean tcfContent,
        boolean hasPurposeConsent) {
        // The booleans are inverted: true is written as "0" and false as "1" in extras 1, 3, 4 and
        // 5, unlike the other flag slots in this class. The JS error code is plain text in extra
        // 2.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(traceId);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100083");
            analysisInfo.setExtraStr1(jsResult ? "0" : "1");
            analysisInfo.setExtraStr2(String.valueOf(jsErr));
            analysisInfo.setExtraStr3(isTcfChecked ? "0" : "1");
            analysisInfo.setExtraStr4(tcfContent ? "0" : "1");
            analysisInfo.setExtraStr5(hasPurposeConsent ? "0" : "1");
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportTcfInfo err: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // Flattens the throwable into one comma-separated string: simple class name, message, then
        // each stack frame, with a trailing comma. IllegalStateException, "bad" and one frame give
        // "IllegalStateException,bad,A.run(A.java:5),". A null message becomes "null".
        try {
            final AnalysisInfo analysisInfo = newAnalysisInfo("");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("1");
            StringBuilder sb = new StringBuilder();
            sb.append(throwable.getClass().getSimpleName()).append(",")
                    .append(throwable.getMessage()).append(",");
            for (StackTraceElement element : throwable.getStackTrace()) {
                sb.append(element.toString()).append(",");
            }
            analysisInfo.setAdditionInfo(sb.toString());
            analysisInfo.setAdType(-1);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(context.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAnalysis:", "AnalysisReport", e);

        }
    }

    /**
     * 客户端召回内容上报
     *
     * @param records 保存召回内容信息的集合
     */
    @Override
    public void onRecallContentReport(List<ContentRecord> records) {
        // Each record has its own try, so one failure does not stop the rest. Only the last
        // record's submission passes true as the first flag: with three records, only index 2
        // does.
        if (CollectionUtils.isEmpty(records)) {
            AdLogger.debug(TAG, "recall records empty");
            return;
        }
        int count = records.size();
        AdLogger.info(TAG, "report client recall, size: %s", count);
        for (int i = 0; i < count; i++) {
            try {
                ContentRecord contentRecord = records.get(i);
                final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
                if (analysisInfo == null) {
                    continue;
                }
                analysisInfo.setExceptionType("170");
                analysisInfo.setExtraStr1("clientRecall");
                AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                        ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
                remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, i == (count - 1), false);
            } catch (Throwable e) {
                AdLogger.warn(TAG, "onRecallContentReport ex: %s", e.getClass().getSimpleName());
            }

        }

    }

    @Override
    public void onNotInSleepAllowList(boolean ischanged, String packageName, int isUnderCnFenceValue) {
        // ischanged is written as the literal text "true" or "false", the package name to extra 2
        // and the fence value to extra 3.
        try{
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, "com.huawei.wisdomscreen");
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("112");
            analysisInfo.setAdType(16);
            analysisInfo.setExtraStr1(ischanged ? "true" : "false");
            analysisInfo.setExtraStr2(packageName);
            analysisInfo.setExtraStr3(String.valueOf(isUnderCnFenceValue));
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 16));
            remoteEventReport.reportEvent("com.huawei.wisdomscreen", analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onNotInSleepAllowList:", "AnalysisReport", e);
        }

    }

    @Override
    public void reportFenceData(boolean didFenceUpdated, String keySet, FenceData fenceData,
            Map<String, List<String>> geoFenceMap) {
        // Takes a snapshot of fence settings for one key set: the Strings switch, the update flag,
        // the geoFence and brandFence global settings (0 when unset), a per-key enable state, the
        // report switch and the country code fill extras 1 to 7.
        try {
            final AnalysisInfo analysisInfo = newAnalysisInfo(keySet);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100071");
            analysisInfo.setExtraStr1(Strings.getInstance(context).isFenceSwitchOn() ? "1" : "0");
            analysisInfo.setExtraStr2(didFenceUpdated ? "1" : "0");
            analysisInfo.setExtraStr3(
                    String.valueOf(
                            Settings.Global.getInt(context.getContentResolver(),
                                    "geoFence", 0)));
            analysisInfo.setExtraStr4(
                    String.valueOf(
                            Settings.Global.getInt(context.getContentResolver(),
                                    "brandFence", 0)));
            // The SystemUtils check on this line decides the source of extra 5: when it passes, a
            // "1"/"0" enable flag from ConfigSpHandler; otherwise the raw fence status from
            // AppConfigHandler as text.
            boolean isHuaweiService = SystemUtils.isHuaweiService(context);
            if (isHuaweiService) {
                analysisInfo.setExtraStr5(
                        ConfigSpHandler.getInstance(context).isFenceEnable(keySet) ? "1" : "0");
            } else {
                analysisInfo.setExtraStr5(String.valueOf(AppConfigHandler.getInstance(context).getFenceStatus(keySet)));
            }
            analysisInfo.setExtraStr6(AppConfigHandler.getInstance(context).isFenceReportOn(keySet) ? "1" : "0");
            analysisInfo.setExtraStr7(Settings.Global.getString(context.getContentResolver(), "fenceCountryCode"));
            // Records only whether brand ids exist: "1" when the brand id string is non-blank,
            // otherwise "0". Null fence data leaves extra 8 empty.
            if (fenceData != null) {
                String brandIds = fenceData.getBrandIdsString();
                analysisInfo.setExtraStr8(StringUtils.isBlank(brandIds) ? "0" : "1");
            }
            // Replaces each list with its size, and a null list counts as 0. {a:[x,y], b:null}
            // becomes {"a":2,"b":0} in extra 9.
            if (geoFenceMap != null) {
                Map<String, Integer> map = new HashMap<>();
                for (Map.Entry<String, List<String>> entry : geoFenceMap.entrySet()) {
                    map.put(entry.getKey(),
                            entry.getValue() == null ? 0 : entry.getValue().size());
                }
                analysisInfo.setExtraStr9(JsonUtils.toJson(map));
            }
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportFenceData err: %s", e.getClass().getSimpleName());
        }

    }

    @Override
    public void onQueryCALocReport(long costTime, int resultCode, int clickAction, int slotsCount, String slotId) {
        try{
            // Built for the empty package. Extra 4 is not used; slot count and slot id go to
            // extras 5 and 6.
            AnalysisInfo analysisInfo = newAnalysisInfo("");
            analysisInfo.setExceptionType("2100048");
            analysisInfo.setExtraStr1(String.valueOf(costTime));
            analysisInfo.setExtraStr2(String.valueOf(resultCode));
            analysisInfo.setExtraStr3(String.valueOf(clickAction));
            analysisInfo.setExtraStr5(String.valueOf(slotsCount));
            analysisInfo.setExtraStr6(slotId);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onQueryCALocReport ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onVideoNotDownloadInNonWifi(ContentRecord contentRecord) {

        // The caller package is read before the record is built and used for filing. The record's
        // report tag is copied into the event.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onVideoNotDownloadInNonWifi, contentRecord is null");
                return;
            }
            String callerPkg = contentRecord.getCallerPackageName();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("121");
            analysisInfo.setReportTag(contentRecord.getReportTag());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onVideoNotDownloadInNonWifi:", "AnalysisReport", e);
        }

    }

    @Override
    public void onSplashImpCannotReport(ContentRecord contentRecord, long duration, int imp) {
        // Sorts the case into 3 when both limits hold, 1 when only the duration is within, 2 when
        // only the count is, and 0 for neither. With limits 5000 ms and 3, duration 6000 and imp
        // 2, the result is 2.
        try {
            if (contentRecord == null || contentRecord.getMetaData() == null) {
                return;
            }
            final MetaData metaData = contentRecord.getMetaData();
            int splashImpRecord = 0;
            if (isWithinLimits(metaData, duration, imp)) {
                splashImpRecord = 3;
            } else if (isWithinDurationLimit(metaData, duration)) {
                splashImpRecord = 1;
            } else if (isWithinCountLimit(metaData, imp)) {
                splashImpRecord = 2;
            }
            // Both limits and both observed values are stored as text in extras 2 to 5 beside the
            // class in extra 1, and the request id is copied from the record.
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            analysisInfo.setExceptionType("2100074");
            analysisInfo.setExtraStr1("" + splashImpRecord);
            analysisInfo.setExtraStr2("" + metaData.getImpDurationLimit());
            analysisInfo.setExtraStr3("" + metaData.getImpCountLimit());
            analysisInfo.setExtraStr4("" + duration);
            analysisInfo.setExtraStr5("" + imp);
            analysisInfo.setRequestId(contentRecord.getRequestId());
            AdLogger.debug(TAG, "ExceptionType is %s, onSplashImpCannotReportReason "
                    + "is %s, info: %s", "2100074", analysisInfo.getExtraStr1(),
                    JsonUtils.toJson(analysisInfo));
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                    false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "onSplashImpCannotReport error : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onPlacementAdDiscarded(ContentRecord contentRecord, String reason) {
        // The reason is logged before the null check, so it appears even when no event follows.
        try {
            AdLogger.info(TAG, "onPlacementAdDiscarded: %s", reason);
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onPlacementAdDiscarded, contentRecord is null");
                return;
            }
            String callerPkg = contentRecord.getCallerPackageName();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100035");
            analysisInfo.setReportTag(contentRecord.getReportTag());
            analysisInfo.setReason(reason);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onPlacementAdDiscarded:", "AnalysisReport", e);
        }

    }

    @Override
    public void reportTcfNpa(String clickId) {
        // Carries only the event code, built for clickId as the package.
        try {
            final AnalysisInfo analysisInfo = newAnalysisInfo(clickId);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100084");
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportTcfNpa err: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onUserDetect(String callerPkg, int uid) {
        // Gated on the spare-resource switch; the uid is stored as the result code.
        try {
            boolean spareResEnable = ConfigSpHandler.getInstance(context).isSpareResEnable();
            if (!spareResEnable) {
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("125");
            analysisInfo.setResultCode(uid);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(
                    context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onUserDetect\uff1a%s", e.getClass().getSimpleName());
        }
    }

    public void reportLandingPageLoadTiming(String callerPkg, long start, long end, String ex) {
        // The flag is 1 only when the host is in the caller's configured landing-page hosts and
        // timing is on for that caller. A listed host with timing off gives 0. Cost time is end
        // minus start.
        try {
            AdLogger.debug(TAG, "reportLandingPageLoadTiming start");
            AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            long duration = end - start;
            String host = StringUtils.getHost(ex);
            boolean inHostList = AppConfigHandler.getInstance(context).getLandingPageHosts(callerPkg).contains(host);
            boolean timingOn = AppConfigHandler.getInstance(context).isLandingPageTimingOn(callerPkg);
            int flag;
            if (inHostList && timingOn) {
                flag = 1;
            } else {
                flag = 0;
            }
            analysisInfo.setExceptionType("2100100");
            analysisInfo.setExtraStr1(host);
            analysisInfo.setExtraStr2(String.valueOf(flag));
            analysisInfo.setCostTime(duration);
            AdLogger.debug(TAG, "ExceptionType is %s, reportLandingPageLoadTiming: %s, host: %s, flag: %s",
                    "2100100", analysisInfo.getCostTime(), StringUtils.mask(analysisInfo.getExtraStr1()), flag);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportLandingPageLoadTiming exception : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onAgCallerPackageIsHap(String callerPkg, ContentRecord contentRecord) {
        // Picks the content factory when a record exists and the plain one otherwise. The caller
        // package is repeated in extra 1, and the event is submitted with both flags true.
        try{
            AnalysisInfo analysisInfo;
            if (contentRecord == null) {
                analysisInfo = newAnalysisInfo(callerPkg);
            } else {
                analysisInfo = newContentAnalysisInfo(callerPkg, contentRecord);
            }
            if (null == analysisInfo) {
                return;
            }
            analysisInfo.setExceptionType("2100065");
            analysisInfo.setExtraStr1(callerPkg);
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onAgCallerPackageIsHap, ExceptionType is %s, CallerPackage"
                        + " is %s", analysisInfo.getExceptionType(), analysisInfo.getExtraStr1());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgCallerPackageIsHap,exception:", "AnalysisReport",
                e);
        }
    }

    @Override
    public void onAgOpenedPage(String clickId, ContentRecord contentRecord, String ext) {
        // ext becomes addition info, with the version code and name in extras 1 and 2, and the
        // event is submitted with both flags true.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAgOpenedPage, contentRecord is null");
                return;
            }
            AnalysisInfo analysisInfo = newContentAnalysisInfo(clickId, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("68");
            analysisInfo.setAdditionInfo(ext);
            analysisInfo.setExtraStr1(AppVersionUtils.getAgVersionCode(context));
            analysisInfo.setExtraStr2(AppVersionUtils.getAgVersionName(context));
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, TrackVersion is %s", analysisInfo.getExceptionType(),
                        analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()), contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, true, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgOpenedPage:", "AnalysisReport", e);
        }
    }

    public void reportRequestDiscard(String reason, String packageName) {
        // A blank package skips the report. The reason goes to extra 1, and the first flag is
        // true.
        try {
            if (StringUtils.isBlank(packageName)) {
                return;
            }
            AnalysisInfo analysisInfo = newAnalysisInfo(packageName);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100088");
            analysisInfo.setExtraStr1(reason);
            AdLogger.debug(TAG, "reportRequestDiscard, type: %s, pkg: %s, reason: %s",
                "2100088", analysisInfo.getPackageName(), analysisInfo.getExtraStr1());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, true, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportRequestDiscard error : %s", e.getClass().getSimpleName());
        }
    }


    /**
     * 上报DSL包和zip包的sha256校验结果
     *
     * @param checkResult 检查结果
     * @param dslVersion dsl版本
     * @param failReason 错误原因
     */
    public void reportDslZipSha256CheckResult(String checkResult, String dslVersion, String failReason) {
        // Built for the host package. The three strings go to extras 1 to 3, and the processor
        // uses ad type -1.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(this.context.getPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100049");
            analysisInfo.setExtraStr1(checkResult);
            analysisInfo.setExtraStr2(dslVersion);
            analysisInfo.setExtraStr3(failReason);
            AdLogger.debug(TAG, "reportDslZipSha256CheckResult onAnalysis, checkResult: %s, dslVersion: %s, failReason: %s",
                    checkResult, dslVersion, failReason);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, -1));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportDslZipSha256CheckResult: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 上报插屏模板加载结果
     *
     * @param callerPkg 调用包名
     * @param contentRecord 广告记录
     * @param templateId 广告模板ID
     * @param errorReason 错误信息
     */
    @Override
    public void onInterstitialTemplateLoad(String callerPkg, String templateId, String errorReason,
            ContentRecord contentRecord) {
        // Submitted through reportEventWithFlag with true, false, true, and filed under callerPkg
        // rather than the record's package. The template version goes to extra 3.
        try {
            if (contentRecord == null) {
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100013");
            analysisInfo.setExtraStr1(templateId);
            analysisInfo.setExtraStr2(errorReason);
            analysisInfo.setExtraStr3(contentRecord.getTemplateVersion());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEventWithFlag(callerPkg, analysisInfo, true, false, true);
        } catch(Throwable e) {
            AdLogger.warn(TAG, "loadInterstitialTemplate err: %s", e.getClass().getSimpleName());
        }
    }

    /**
     * 非Wifi情况下图片未预下载事件上报
     * @param contentRecord 广告内容
     */
    @Override
    public void onImageNotPreDownloadInNonWifi(ContentRecord contentRecord) {
        // Same shape as onVideoNotDownloadInNonWifi: filed under the record's caller package with
        // its report tag copied, under its own event code.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onImageNotPreDownloadInNonWifi, contentRecord is null");
                return;
            }
            String callerPkg = contentRecord.getCallerPackageName();
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100032");
            analysisInfo.setReportTag(contentRecord.getReportTag());
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(callerPkg, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onImageNotPreDownloadInNonWifi:", "AnalysisReport", e);
        }
    }

    /**
     * 微信小程序打开事件
     *
     * @param contentRecord 结果记录
     * @param recvResultCode 事件类型
     */
    @Override
    public void onWechatAppOpen(ContentRecord contentRecord, String recvResultCode){
        // The event code is recvResultCode. For code 163 extra 1 holds the record's app id; any
        // other code takes the original id. Ext data is stored as a digest, or "" when blank.
        try {
            if (null == contentRecord) {
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            AdLogger.info(TAG, "onWechatAppOpen, contentId: %s", contentRecord.getContentId());
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onWechatAppOpen, appId: %s, path: %s", contentRecord.getWechatAppId(),
                        contentRecord.getWechatPath());
            }
            analysisInfo.setExceptionType(recvResultCode);
            analysisInfo.setExtraStr1("163".equals(recvResultCode)
                    ? contentRecord.getWechatAppId() : contentRecord.getWechatOriginalId());
            analysisInfo.setExtraStr2(StringUtils.isBlank(contentRecord.getWechatExtData()) ? "" : StringUtils.toDigest(
                    contentRecord.getWechatExtData()));
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()),
                    contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onWechatAppOpen ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void reportBlockAd(String callerPkg) {
        // Carries only the event code, built for the caller package and submitted with flags false
        // and true.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(callerPkg);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100085");
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "reportBlockAd err: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onAgResolutionRequired(String clickId, ContentRecord contentRecord) {
        // Stores the version code and name from AppVersionUtils in extras 1 and 2, and files the
        // event under the record's caller package.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onAgResolutionRequired, contentRecord is null");
                return;
            }
            AnalysisInfo analysisInfo = newContentAnalysisInfo(clickId, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("87");
            analysisInfo.setExtraStr1(AppVersionUtils.getAgVersionCode(context));
            analysisInfo.setExtraStr2(AppVersionUtils.getAgVersionName(context));
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "ExceptionType is %s, TrackVersion is %s", analysisInfo.getExceptionType(),
                        analysisInfo.getTrackVersion());
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(contentRecord.getCallerPackageName(), analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onAgResolutionRequired:", "AnalysisReport", e);
        }
    }

    @Override
    public void onPraise(String clickId, ContentRecord contentRecord, String resultCode) {
        // The result code is parsed with -1 as default, so "abc" gives -1. It is set only when a
        // record exists, and the event is filed under clickId.
        try {
            final AnalysisInfo analysisInfo = newContentAnalysisInfo(clickId, contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100001");
            if (contentRecord != null) {
                analysisInfo.setResultCode(StringUtils.parseInt(resultCode, -1));
            }
            if (AdLogger.isDebugEnable()) {
                AdLogger.debug(TAG, "onPraise contentId: %s,resultCode %s", analysisInfo.getContentId(),
                        resultCode);
            }
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(clickId, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onPraise:", "AnalysisReport", e);
        }

    }

    /**
     * 上报关闭广告动作
     * @param action 关闭状态
     * @param settingdbKey 关闭广告的广告key
     */
    public void reportCloseAdAction(String action, String settingdbKey) {
        // Built for the host package. The action and the setting key go to extras 1 and 2.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo(context.getPackageName());
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100121");
            analysisInfo.setExtraStr1(action);
            analysisInfo.setExtraStr2(settingdbKey);
            AdLogger.debug(TAG,
                "ExceptionType is %s, reportCloseAdAction, actionType: %s, settingdbKey: %s",
                "2100121", action, settingdbKey);
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportCloseAdAction exception : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onNotifyReward(ContentRecord contentRecord) {
        // Only the event code is set, and the first submit flag is true.
        try{
            if (contentRecord == null) {
                return;
            }
            final AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("166");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, true, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onNotifyReward ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onRecallReport(ContentRecord contentRecord, String failReason) {
        // Uses the same event code as onRecallContentReport, but stores the caller's fail reason
        // in extra 1 instead of a fixed label.
        try {
            if (contentRecord == null) {
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("170");
            analysisInfo.setExtraStr1(failReason);
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, analysisInfo.getAdType()), contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, false);
        } catch (Throwable e) {
            AdLogger.warn(TAG, "onRecallReport ex: %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onExSplashNotEnd(String clickId, ContentRecord contentRecord) {
        // Built for clickId with the ad-type-1 processor. The content id is added only when a
        // record exists.
        try {
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, clickId);
            if (analysisInfo == null) {
                return;
            }
            if (contentRecord != null) {
                analysisInfo.setContentId(contentRecord.getContentId());
            }
            analysisInfo.setExceptionType("91");
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExSplashNotEnd:", "AnalysisReport", e);
        }
    }

    @Override
    public void onArContentFormatFailed(String clickId, ContentRecord contentRecord, String exceptionType) {
        // The caller's exceptionType ends up as addition info through createAnalysisInfo, while
        // the event code is fixed.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onArContentFormatFailed, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo = createAnalysisInfo(clickId, contentRecord, exceptionType);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("97");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onArContentFormatFailed:", "AnalysisReport", e);
        }

    }

    @Override
    public void onEventNotInThirdMonitor(ContentRecord contentRecord, String pkg) {
        // A null record or blank package skips the report. The record's caller package and the
        // given package fill extras 1 and 2.
        try {
            if (null == contentRecord || StringUtils.isBlank(pkg)) {
                return;
            }
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            analysisInfo.setExceptionType("2100070");
            analysisInfo.setExtraStr1(contentRecord.getCallerPackageName());
            analysisInfo.setExtraStr2(pkg);
            AdLogger.debug(TAG, "ExceptionType is %s, pkg is %s, eventType is %s",
                    "2100070", analysisInfo.getExtraStr1(), analysisInfo.getExtraStr2());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
        } catch (Exception e) {
            AdLogger.warn(TAG, "onEventNotInThirdMonitor error : %s", e.getClass().getSimpleName());
        }
    }

    @Override
    public void onExSplashEndWithMaxTime(String clickId, ContentRecord contentRecord) {
        // Same shape as onExSplashNotEnd under its own event code.
        try {
            AnalysisInfo analysisInfo = newPkgAnalysisInfo(true, clickId);
            if (analysisInfo == null) {
                return;
            }
            if (contentRecord != null) {
                analysisInfo.setContentId(contentRecord.getContentId());
            }
            analysisInfo.setExceptionType("92");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, 1));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, true);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onExSplashEndWithMaxTime:", "AnalysisReport", e);
        }
    }

    @Override
    public void onArLandingPageAction(String clickId, ContentRecord contentRecord, String exceptionType) {
        // Same path as onArContentFormatFailed through createAnalysisInfo, with a different fixed
        // event code.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onArLandingPageAction, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo = createAnalysisInfo(clickId, contentRecord, exceptionType);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("98");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onArLandingPageAction:", "AnalysisReport", e);
        }

    }

    /**
     * minipage唤醒失败上报
     *
     * @param contentRecord 广告记录
     * @param errorReason 失败原因
     */
    public void reportMinipageActionFailed(ContentRecord contentRecord, String errorReason) {
        // Only the error reason is added, in extra 1, and the record is attached to the reporter.
        try {
            AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("2100094");
            analysisInfo.setExtraStr1(errorReason);
            AdLogger.debug(TAG, "ExceptionType is %s, reportMinipageActionFailed, %s",
                analysisInfo.getExceptionType(), analysisInfo.getExtraStr1());
            AnalysisEventReporter remoteEventReport =
                    new AnalysisEventReporter(context, new CommonEventProcessor(context));
            remoteEventReport.setContentRecord(contentRecord);
            remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo,
                false, true);
        } catch (Exception e) {
            AdLogger.error(TAG, "reportMinipageActionFailed error : %s",
                e.getClass().getSimpleName());
        }

    }

    public void reportJumpFastApp(String appName, ContentRecord contentRecord) {
        // Runs only with a record. The app name goes to extra 2, the intent package to extra 3
        // when app info exists, and a fixed marker to extra 5.
        try {
            if (contentRecord != null) {
                AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
                if (analysisInfo == null) {
                    return;
                }
                analysisInfo.setExceptionType("2100009");
                analysisInfo.setExtraStr2(appName);

                if (contentRecord.getAppInfo() != null) {
                    analysisInfo.setExtraStr3(contentRecord.getAppInfo().getIntentPackage());
                }
                analysisInfo.setExtraStr5("HMS");
                analysisInfo.setContentId(contentRecord.getContentId());
                analysisInfo.setTaskId(contentRecord.getTaskId());
                AnalysisEventReporter remoteEventReport =
                        new AnalysisEventReporter(context, new CommonEventProcessor(context));
                remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
                if (AdLogger.isDebugEnable()) {
                    AdLogger.debug(TAG, "ExceptionType is %s, reportJumpFastApp, appName is %s.",
                            "2100009", appName);
                }
            }
        } catch (Throwable e) {
            ActionDispatcher4.logError("reportJumpFastApp:", "AnalysisReport", e);
        }

    }

    @Override
    public void onArLandingPageResult(String clickId, ContentRecord contentRecord, String exceptionType) {
        // Third AR callback built through createAnalysisInfo, under its own fixed event code.
        try {
            if (null == contentRecord) {
                AdLogger.warn(TAG, "onArLandingPageResult, contentRecord is null.");
                return;
            }
            AnalysisInfo analysisInfo = createAnalysisInfo(clickId, contentRecord, exceptionType);
            if (analysisInfo == null) {
                return;
            }
            analysisInfo.setExceptionType("106");
            AnalysisEventReporter remoteEventReport = new AnalysisEventReporter(context,
                    ByteStringNested.createProcessor(context, contentRecord.getAdType()));
            remoteEventReport.reportEvent(clickId, analysisInfo, false, false);
        } catch (Throwable e) {
            ActionDispatcher4.logError("onArLandingPageResult:", "AnalysisReport", e);
        }
    }

    public void reportParsingApiData(String packageName, ContentRecord contentRecord) {
        // Runs only with a record. App info as text goes to extra 2, creative type to extra 5,
        // caller package to extra 6, a fixed label to extra 7, the intent URL to the URL field,
        // and the report tag is set as well.
        try {
            if (contentRecord != null) {
                AnalysisInfo analysisInfo = newRecordAnalysisInfo(contentRecord);
                if (analysisInfo == null) {
                    return;
                }
                analysisInfo.setExceptionType("2100036");
                analysisInfo.setExtraStr2(StringUtils.valueOf(contentRecord.getAppInfo()));
                analysisInfo.setExtraStr3(packageName);
                analysisInfo.setExtraStr5(StringUtils.valueOf(contentRecord.getCreativeType()));
                analysisInfo.setExtraStr6(contentRecord.getCallerPackageName());
                analysisInfo.setExtraStr7("ParsingApiData");
                analysisInfo.setUrl(contentRecord.getIntentUrl());
                analysisInfo.setRecordReportTag(contentRecord.getReportTag());

                AnalysisEventReporter remoteEventReport =
                        new AnalysisEventReporter(context, new CommonEventProcessor(context));
                remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
                if (AdLogger.isDebugEnable()) {
                    AdLogger.debug(TAG, "ExceptionType is %s, reportJumpFastApp, packageName is %s"
                            + ", appPkgName is %s, intentUrl is %s",
                            "2100009", packageName,
                            contentRecord.getCallerPackageName(), contentRecord.getIntentUrl());
                }
            }
        } catch (Throwable e) {
            ActionDispatcher4.logError("reportParsingApiData:", "AnalysisReport", e);
        }

    }

    @Override
    public void reportFastAppIntentByHms(String clickId, ContentRecord contentRecord, String exceptionType) {
        // Built for a fixed package instead of a caller. It shares its event code with
        // reportJumpFastApp but puts a different label in extra 5; clickId and exceptionType fill
        // extras 2 and 3.
        try {
            AnalysisInfo analysisInfo = newAnalysisInfo("com.huawei.fastapp");
            if (analysisInfo != null) {
                analysisInfo.setExceptionType("2100009");
                analysisInfo.setExtraStr2(clickId);
                analysisInfo.setExtraStr3(exceptionType);
                analysisInfo.setExtraStr5("PPSActivityByDp");
                if (contentRecord != null) {
                    analysisInfo.setContentId(contentRecord.getContentId());
                    analysisInfo.setTaskId(contentRecord.getTaskId());
                }
                AnalysisEventReporter remoteEventReport =
                        new AnalysisEventReporter(context, new CommonEventProcessor(context));
                remoteEventReport.reportEvent(analysisInfo.getPackageName(), analysisInfo, false, true);
                if (AdLogger.isDebugEnable()) {
                    AdLogger.debug(TAG, "ExceptionType is %s, reportFastAppIntentByHms, appName "
                                    + "is %s, callerPackage is %s.",
                            "2100009", clickId, exceptionType);
                }
            }
        } catch (Throwable e) {
            ActionDispatcher4.logError("reportFastAppIntentByHms:", "AnalysisReport", e);
        }

    }
}
