/*
 * An AlgorithmParameterSpec with no members. Its static initializer pairs four CryptoPro GOST
 * 28147-89 parameter-set identifiers (A to D) and one TC26 identifier with short names.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import java.util.HashMap;

public final class ParamSpecNames implements AlgorithmParameterSpec {
    static {
        HashMap paramNames = new HashMap<>();

        paramNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "E-A");
        paramNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "E-B");
        paramNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "E-C");
        paramNames.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "E-D");
        paramNames.put(RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z, "Param-Z");
    }
}
