package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

/**
 * The static block runs once, when the class is first initialized.
 */
public final class ParamSpecNames implements AlgorithmParameterSpec {
    static {
        HashMap paramNames = new HashMap<>();

        paramNames.put(KeyConstants.keyA, "E-A");
        paramNames.put(KeyConstants.keyB, "E-B");
        paramNames.put(KeyConstants.keyC, "E-C");
        paramNames.put(KeyConstants.keyD, "E-D");
        paramNames.put(ParamKeys.keyZ, "Param-Z");
    }
}
