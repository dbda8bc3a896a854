package unnamed;

public interface FormatProvider {
	Listener getFormat();
}
