package unnamed;

/** The parameter set a DataWrapper key holder carries (getValue); its own members are lost in this copy. */
public class Payload {
}
