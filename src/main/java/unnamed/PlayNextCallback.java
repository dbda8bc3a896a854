package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Plays the item the next-episode prompt offers. With a device name the current item was playing
 * on that device, so no local position is reported for it.
 */
public final class PlayNextCallback implements Function0<Unit> {
    public final String deviceName;
    public final kotlin.jvm.functions.Function0<Unit> onCancel;
    public final boolean autoPlayOnEnd;
    public final VodPlayPresenter presenter;
    public final ChapterNode next;

    public PlayNextCallback(String deviceName, kotlin.jvm.functions.Function0<Unit> onCancel, boolean autoPlayOnEnd,
            VodPlayPresenter presenter, ChapterNode next) {
        this.deviceName = deviceName;
        this.onCancel = onCancel;
        this.autoPlayOnEnd = autoPlayOnEnd;
        this.presenter = presenter;
        this.next = next;
    }

    @Override
    public final Unit invoke() {
        presenter.nextPromptItem = null;
        presenter.openItem(next, deviceName != null, true);
        return Unit.INSTANCE;
    }
}
