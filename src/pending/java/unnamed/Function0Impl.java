package unnamed;


import studio.daldefen.ottnavigator.App;

/**
 * Availability checks of provider kinds, by kind. Kind 2: the entries ProviderType builds with
 * premium availability (the local favorites and history of the secondary list) are available
 * only to a premium user.
 */
public final class Function0Impl implements Function0<Boolean> {
    public final int kind;

    public Function0Impl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        switch (this.kind) {
            case 2:
                return Boolean.valueOf(App.instance.isPremium());
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
