/*
 * Empty AlgorithmParameterSpec with no fields, passed where a spec object is required.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class KeySpecParams implements AlgorithmParameterSpec {}
