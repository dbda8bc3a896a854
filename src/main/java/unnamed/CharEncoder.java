/*
 * Turns a char array into bytes and exposes a type string.
 */
package unnamed;

public interface CharEncoder {
    byte[] encode(char[] buffer);

    String getType();

}
