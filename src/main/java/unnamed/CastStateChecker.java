package unnamed;

/** The cast state checker a TransferController and a cast context holder keep; its own members are lost in this copy. */
public class CastStateChecker {
}
