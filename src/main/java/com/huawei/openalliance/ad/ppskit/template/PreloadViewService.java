/*
 * A bound Android service driven by Messenger messages. In onCreate it builds a Handler on the
 * main looper and wraps it in the Messenger whose binder onBind returns. Clients send codes in
 * Message.what: 3 reads the ad list from the data Bundle and hands a PreloadTask to AsyncExec, 2
 * stops the service, and 1 goes to handleData.
 */
package com.huawei.openalliance.ad.ppskit.template;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.huawei.openalliance.ad.ppskit.AdLogger;
import com.huawei.openalliance.ad.ppskit.utils.AsyncExec;

/**
 * This service provides the preload view capability.
 */
public class PreloadViewService extends Service {
    private static final String TAG = "PreloadViewService";

    /**
     * Message codes that clients put in Message.what.
     */
    public static final int MSG_HANDLE_DATA = 1;

    public static final int MSG_STOP_SERVICE = 2;

    public static final int MSG_TRIGGER_ENGINE_DOWNLOAD = 3;

    /**
     * key of ad list data.
     */
    public static final String AD_LIST_KEY = "ad_list_key";

    private Messenger messenger;

    private void handleData(Bundle bundle) {
    }

    private void triggerEngineDownload(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // If getString throws, this stays empty, and a missing key yields null. PreloadTask
        // returns at once in both cases.
        String str = "";
        try {
            str = bundle.getString(AD_LIST_KEY);
        } catch (Exception ex) {
            AdLogger.warn(TAG, "get ad list key error");
        }
        AsyncExec.execute(new PreloadTask(this.getApplicationContext(),
                str));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The messenger is set in onCreate, which the framework calls before binding.
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Messages are handled on the main thread, so the download itself is moved to AsyncExec.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case PreloadViewService.MSG_HANDLE_DATA:
                        PreloadViewService.this.handleData(msg.getData());
                        break;
                    case PreloadViewService.MSG_TRIGGER_ENGINE_DOWNLOAD:
                        PreloadViewService.this.triggerEngineDownload(msg.getData());
                        break;
                    case PreloadViewService.MSG_STOP_SERVICE:
                        PreloadViewService.this.stopSelf();
                        break;
                    default:
                        // Unknown codes fall through to the default Handler handling.
                        super.handleMessage(msg);
                }
            }
        };
        messenger = new Messenger(handler);
    }
}
