package unnamed;

public final class SessionEventRunnable implements Runnable {
    public final HandlerDispatcher owner;

    public SessionEventRunnable(HandlerDispatcher handlerDispatcher, String name, long startValue, long endValue) {
        this.owner = handlerDispatcher;
        this.name = name;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        MediaSink$Listener listener = this.owner.listener;
        int sdkVersion = Defaults.sdkVersion;
        AnalyticsDispatcher dispatcher = listener.this$0.analytics;
        Analytics$EventTime eventTime = dispatcher.currentEventTime();
        dispatcher.sendEvent(eventTime, 1021, new DecoderEvent(eventTime, this.name, this.endValue, this.startValue));
    }

    public final String name;
    public final long startValue;
    public final long endValue;
}
