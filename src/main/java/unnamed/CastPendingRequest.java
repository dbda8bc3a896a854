package unnamed;

/**
 * The request a cast media channel waits on (CastRequestIdGenerator.pendingRequest). Only that
 * field names it; nothing in this copy sets it, and its members are lost.
 */
public class CastPendingRequest {
}
