package unnamed;

/** One item of the batches a ResultsCallback receives; its members are lost in this copy. */
public class ResultItem {
}
