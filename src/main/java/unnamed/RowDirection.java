package unnamed;

/** The direction a PivotRowState moves in; only NEXT_ROW, its start value, is named in this copy. */
public enum RowDirection {
    NEXT_ROW
}
