package unnamed;

// Lazy start values, by kind. Kind 23: MainActivity's orientation flag (MainActivity.FlagHolder):
// the phone and tablet interface lets the user's orientation apply; the TV interface keeps the
// main screen in landscape.
public final class Initializer implements Function0 {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default:
                return Boolean.valueOf(!DeviceProfiles.useTvInterface());
        }
    }
}
