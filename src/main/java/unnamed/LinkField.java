package unnamed;

/** A field of a provider link that the user edits; an address is normalised before it is stored. */
public enum LinkField {
    ADDRESS
}
