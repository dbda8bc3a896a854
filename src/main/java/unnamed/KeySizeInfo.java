package unnamed;

import java.math.BigInteger;

/**
 * An interface which defines size related information for a key.
 */
public interface KeySizeInfo
{
  /**
   * Gets the modulus associated with this key.
   *
   * @return  the modulus value associated with this key
   */
  BigInteger getModulus();

  /**
   * Gets the bit size of the key
   *
   * @return  the bit size of the key
   */
  public int getBitSize();
}
