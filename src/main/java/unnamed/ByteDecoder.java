package unnamed;

/** Turns stored bytes back into their plain form. */
public interface ByteDecoder {
    byte[] decode(byte[] bytes);
}
