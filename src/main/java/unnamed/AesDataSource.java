/*
 * Decrypts a stream read from an upstream source with AES in CBC mode, using a fixed key and IV.
 * open builds the cipher and wraps it in a CipherInputStream over a SourceInputStream made from
 * the upstream and the request. read pulls decrypted bytes from that stream, and close drops it
 * and closes the upstream. open must run before read.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDataSource implements DataSource {
    public final byte[] key;

    public final byte[] iv;
    public final Context2 upstream;

    /**
     * Null until open and again after close, and read checks it.
     */
    public CipherInputStream cipherStream;

    public AesDataSource(Context2 dataSource, byte[] cipherKey, byte[] initVector) {
        this.upstream = dataSource;
        this.key = cipherKey;
        this.iv = initVector;
    }

    @Override

    public long open(Request2 dataSpec) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException e) {
            ExceptionUtil.propagate(e);
            return 0L;
        } catch (NoSuchPaddingException e) {
            ExceptionUtil.propagate(e);
            return 0L;
        }

        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException e) {
            ExceptionUtil.propagate(e);
            return 0L;
        } catch (InvalidAlgorithmParameterException e) {
            ExceptionUtil.propagate(e);
            return 0L;
        }

        SourceInputStream dataSource = new SourceInputStream(upstream, dataSpec);

        cipherStream = new CipherInputStream(dataSource, cipher);

        // Returns -1 instead of a byte count, since the decrypted length is not worked out here.
        return -1;
    }

    @Override
    public void close() throws IOException {
        this.cipherStream = null;
        this.upstream.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int max) throws IOException {

        Assertions.checkState(cipherStream != null);

        int readCount = cipherStream.read(buffer, offset, max);

        // Any negative result from the cipher stream is reported as -1, the end of data.
        if (readCount < 0) {
            return -1;
        }
        return readCount;
    }
}
