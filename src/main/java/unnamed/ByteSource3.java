package unnamed;

/** Parameters handed to a cipher, digest or key generator on init: a key, an IV, a key length... */
public interface ByteSource3 {
}
