package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int index;

    public final Object data;
    public final int kind;

    public DispatchRunnable2(BaseCurve baseCurve, int i) {
        kind = 0;
        this.data = baseCurve;
        this.index = i;
    }

public DispatchRunnable2(int i, DpadListController controller) {
        kind = 1;
        this.data = controller;
        this.index = i;
}
    @Override // java.lang.Runnable
    public final void run() {
        switch(kind) {
            case 0: {
            AudioFocusManager audioFocusManager = ((BaseCurve) data).outer;
        int i = index;
        if (i == -3 || i == -2) {
            int i2 = this.index;
            if (i2 != -2) {
                audioFocusManager.setFocusState(3);
            } else {
                audioFocusManager.setVolumeState(0);
                audioFocusManager.setFocusState(2);
            }
        } else if (i != -1) {
            if (i != 1) {
                App.logFocusChange(index, "Unknown focus change type: ", "AudioFocusManager");
            } else {
                audioFocusManager.setFocusState(1);
                audioFocusManager.setVolumeState(1);
            }
        } else {
                audioFocusManager.setVolumeState(-1);
                audioFocusManager.abandonFocus();
            }
        break;
        }
            default: {
                DpadListController controller = (DpadListController)data;
                if (index < controller.items.size()) {
                    controller.recyclerView.scrollToPosition(index);
                    return;
                }
                break;
            }
        }
    }
}
