package unnamed;

/** Base of the message exceptions: carries the text it is made with. */
public class BaseItem extends RuntimeException {
    public BaseItem(String message) {
        super(message);
    }
}
