package unnamed;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

/**
 * Base for algorithm parameter generators that create their parameters
 * through the provider held by the helper.
 */
public abstract class AlgorithmParamGeneratorBase
    extends AlgorithmParameterGeneratorSpi
{
    private final ProviderHelper helper = new BouncyCastleHolder();
    /**
     * Default strength of 1024.
     */
    protected int strength = 1024;
    protected SecureRandom random;

    public final AlgorithmParameters createParametersInstance(
        String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException
    {
        return AlgorithmParameters.getInstance(algorithm, ((BouncyCastleHolder) helper).provider);
    }

    /**
     * set the default parameter strength and source of randomness
     */
    @Override
    public void engineInit(
        int        strength,
        SecureRandom random)
    {
        this.strength = strength;
        this.random = random;
    }
}
