/*
 * AlgorithmParameterSpec whose class initializer builds a HashMap from GOST 28147-89 parameter-set
 * identifiers to labels. The four CryptoPro sets map to empty strings, and the TC26 Z set maps to
 * "Param-Z".
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import java.util.HashMap;

public final class ParamSpecLabels implements AlgorithmParameterSpec {
    static {
        HashMap m = new HashMap();
        m.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "");
        m.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "");
        m.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "");
        m.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "");
        m.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }
}
