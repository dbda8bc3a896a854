/*
 * HandlerConverter that returns the given NeedHandler unchanged, null included.
 */
package unnamed;

public final class IdentityConverter implements HandlerConverter {
    @Override // unnamed.HandlerConverter
    public final NeedHandler convert(NeedHandler needHandler) {
        return needHandler;
    }
}
