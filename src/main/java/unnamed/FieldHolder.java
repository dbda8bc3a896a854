package unnamed;

/** The fields of one JSON record as they are read: its two numbers and its two texts. */
public final class FieldHolder {
    public int number;
    public int count;
    public String text;
    public String label;
}
