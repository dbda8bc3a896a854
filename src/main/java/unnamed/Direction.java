package unnamed;

/** Which episode a series continues with, relative to the last one watched. */
public enum Direction {
    Same,
    After
}
