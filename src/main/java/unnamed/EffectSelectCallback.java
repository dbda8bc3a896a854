package unnamed;

import kotlin.Unit;

/** A video effect picked in the player's effect menu (kind 13): kept as the screen effect and shown at once. */
public final class EffectSelectCallback implements Function0 {
    public final int kind;
    public final String effect;
    public final PlayerKeyHandler handler;

    public EffectSelectCallback(int kind, String effect, PlayerKeyHandler handler) {
        this.kind = kind;
        this.effect = effect;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        Prefs.screenEffect.set(this.effect);
        this.handler.activity.setEffectOverlay(this.effect);
        return Unit.INSTANCE;
    }
}
