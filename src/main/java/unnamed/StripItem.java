package unnamed;

/** One item of an ItemStrip; no member of it is used in this copy. */
public class StripItem {
}
