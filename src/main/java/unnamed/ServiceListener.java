package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.RecordingService;

/** Listens to the recording store while the service runs: a change of the schedule is looked at at once. */
public final class ServiceListener implements Function0 {
    public final int kind;
    public final RecordingService service;

    public ServiceListener(int kind, RecordingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        this.service.handler.post(new TaskRunnable2(14, this.service));
        return Unit.INSTANCE;
    }
}
