package unnamed;

/**
 * The base OrderedMapState extends (a value of a tree whose object nodes keep their entries in
 * order). OrderedMapState uses none of its members; the base's own code is lost in this copy.
 */
public abstract class Event {
}
