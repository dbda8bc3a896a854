/*
 * Abstract subclass of KeyBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractKeyBase extends KeyBase {

}
