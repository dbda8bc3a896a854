package unnamed;

/**
 * The extra data a cast media request's answer may carry, as RemoteRequestCallback checks for it.
 * Its fields are in no file of this copy.
 */
public final class MediaResult {
}
