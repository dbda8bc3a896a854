package unnamed;

/**
 * The list of nodes a state holder targets (StateHolder2.getTarget); an empty state has none.
 */
public class TrueFlagNode {
}
