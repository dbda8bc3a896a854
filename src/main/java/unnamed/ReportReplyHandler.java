package unnamed;

/**
 * Lost lambda: the handler of a report request's reply (code, message), with the device key and
 * the timing and state callbacks of StatsReporter.sendReport. How the reply is checked against
 * the device key is lost: it throws, so no reply is taken as passing.
 */
public final class ReportReplyHandler implements Function22 {
    public final String deviceKey;
    public final ReportTimingCallback timingCallback;
    public final ReportStateCallback stateCallback;

    public ReportReplyHandler(String deviceKey, ReportTimingCallback timingCallback, ReportStateCallback stateCallback) {
        this.deviceKey = deviceKey;
        this.timingCallback = timingCallback;
        this.stateCallback = stateCallback;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        throw new IllegalStateException("lost report reply handler");
    }
}
