package unnamed;

/**
 * Why a segment download failed. The recording stores the name in lower case as its problem
 * ("nodata", "nospace"...), which the recording menus turn into a message.
 */
public enum FailReason {
    None,
    /** Nothing arrived for longer than the loader may wait. */
    NoData,
    /** The recording's files could not be written. */
    WriteError,
    /** The source is neither an HLS playlist nor a TS stream. */
    UnsupportedFormat,
    /** The server answered with an error status. */
    Http,
    /** The source gave no URL. */
    NoSource,
    /** The connection failed. */
    Network,
    /** The storage went below its minimum free space. */
    NoSpace
}
