package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * An action of the sports schedule's section card, told apart by kind. Kind 6 is the close callback
 * of the programme card that PlaybackStartAction opens for a match that has not started (it holds
 * the activity, the section and the card's dispatcher); what it did when that card closed is lost
 * in this copy, as is the section card itself (SportsPresenter.showSection), so it throws.
 */
public final class SportsSectionAction implements Function0 {
    public final FragmentActivity activity;
    public final SportsSection section;
    public final LambdaDispatcher dispatcher;
    public final int kind;

    public SportsSectionAction(FragmentActivity activity, SportsSection section, LambdaDispatcher dispatcher, int kind) {
        this.activity = activity;
        this.section = section;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
