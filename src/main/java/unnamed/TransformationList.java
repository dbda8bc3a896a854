package unnamed;

/**
 * The source a channel fetch came from (FetchResult.sourceInfo, FetchException.source); the
 * sources implement it to be named in a fetch's result.
 */
public interface TransformationList {
}
