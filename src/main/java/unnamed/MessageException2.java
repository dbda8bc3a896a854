package unnamed;

public final class MessageException2 extends AbstractPrefItem {

    public MessageException2(String key) {
        super(key);
    }

}
