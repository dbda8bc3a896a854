package unnamed;

import studio.daldefen.ottnavigator.recording.RecordingListAdapter;

/**
 * Click action of a list's setup entry, chosen by kind: 28 lets the user choose the recordings
 * storage (RecordingListAdapter), then refreshes that list.
 */
public final class SetupClickHandler implements Function0 {
    public final int kind;
    public final Object target;

    public SetupClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 28: {
                RecordingListAdapter adapter = (RecordingListAdapter) target;
                return new ActivityActionInvoker(3, new DispatchingAction2(23, adapter), adapter.activity).invoke();
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
