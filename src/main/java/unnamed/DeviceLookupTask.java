package unnamed;

/**
 * Lost lambda, kind 7 (SendToTvHandler kind 0): looks for the TV at the address the user typed and
 * hands what it finds to onFound (CallbackTask3 kind 11). Its body is lost: it throws.
 */
public final class DeviceLookupTask implements Function0 {
    public final String address;
    public final CallbackTask3 onFound;
    public final int kind;

    public DeviceLookupTask(String address, CallbackTask3 onFound, int kind) {
        this.address = address;
        this.onFound = onFound;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
