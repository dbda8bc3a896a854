/*
 * Passes its one string straight to the AbstractPrefItem constructor and adds nothing else.
 */
package unnamed;

public final class WrappedMessageException extends AbstractPrefItem
{


    public WrappedMessageException(final String s) {
        
        
        super(s);
    }


}
