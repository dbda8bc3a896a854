package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class ParamSpecLabels implements AlgorithmParameterSpec {
    static {
        HashMap m = new HashMap();
        m.put(KeyConstants.KEY_A, "");
        m.put(KeyConstants.KEY_B, "");
        m.put(KeyConstants.KEY_C, "");
        m.put(KeyConstants.KEY_D, "");
        m.put(ParamKeys.PARAM_Z, "Param-Z");
    }
}
