package com.huawei.opendevice.open;

/**
 * Stand-in for com.huawei.opendevice.open.BaseSettingActivity of the Huawei open device SDK, which
 * is not served: the base of its settings screens, with the reporter of their API statistics
 * (the SDK's shipped name e0). No statistics service is behind it: nothing is sent.
 */
public class BaseSettingActivity extends BaseWebActivity {

    /** Queues statistics records and sends them; the stand-in drops them. */
    public static class Reporter {
        /** Queues a record of the given type: dropped. */
        public void a(int type, Object request) {
        }

        /** Sends the queued records: there are none to send. */
        public void a() {
        }
    }

    public final Reporter e0 = new Reporter();
}
