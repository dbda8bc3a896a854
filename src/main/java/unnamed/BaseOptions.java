package unnamed;

/** Base of the option and key-material holders: one flag, fixed when the holder is made. */
public class BaseOptions {
    public final boolean flag;

    public BaseOptions(boolean flag) {
        this.flag = flag;
    }
}
