package unnamed;

/**
 * What ByteMessage (a preference-store value of type code 8, an object value) keeps beside its
 * value; only the field that holds it is in this copy, its members are lost.
 */
public interface MessageExtra {
}
