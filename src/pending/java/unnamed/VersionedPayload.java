package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class VersionedPayload extends org.bouncycastle.pqc.crypto.lms.LMSKeyParameters {

    public final int version;
    public final org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters payload;

    public VersionedPayload(int i, org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters data) {
        super(false);
        this.version = i;
        this.payload = data;
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = this.version;
        byteArrayOutputStream.write((byte) (i >>> 24));
        byteArrayOutputStream.write((byte) (i >>> 16));
        byteArrayOutputStream.write((byte) (i >>> 8));
        byteArrayOutputStream.write((byte) i);
        byte[] encoded = payload.getEncoded();
        try {
            byteArrayOutputStream.write(encoded);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            StaticHelperAdapter.throwWrapped(e.getMessage(), e);
            return null;
        }

    }

    @Override
    public final int hashCode() {
        int i = this.version * 31;
        return payload.hashCode() + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VersionedPayload payloadVersion = (VersionedPayload) obj;
        if (this.version != payloadVersion.version) {
            return false;
        }
        return payload.equals(payloadVersion.payload);
    }

    public static VersionedPayload parse(Object obj) throws IOException {
        boolean z = obj instanceof VersionedPayload;
        if (z) {
            return (VersionedPayload) obj;
        }
        if (obj instanceof DataInputStream) {
            int readInt = ((DataInputStream) obj).readInt();
            org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters data = org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters.getInstance(obj);
            return new VersionedPayload(readInt, data);
        } else if (obj instanceof byte[]) {
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return parse(dataInputStream);
            } finally {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            }
        } else if (obj instanceof InputStream) {
            InputStream inputStream = (InputStream) obj;
            return parse(Ints.readBytes(inputStream));
        } else {
            DispatchingAction.throwIllegalArgument(obj, "cannot parse ");
            return null;
        }
    }
}
