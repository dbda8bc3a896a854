package unnamed;

/**
 * Base of the constant holders (ConstantsHolder).
 */
public abstract class ConstantsBase {
}
