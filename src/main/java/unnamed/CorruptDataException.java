/*
 * Exception for corrupt compressed data, with a default or custom message.
 */
package unnamed;

public final class CorruptDataException extends TrimMarginException
{
	public CorruptDataException()
	{
		super("Compressed data is corrupt");
	}

	public CorruptDataException(String message)
	{
		super(message);
	}
}
