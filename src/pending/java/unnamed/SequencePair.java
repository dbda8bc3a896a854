package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class SequencePair extends EncodableKey {
    public AlgorithmIdentifier first;
    public DerValue second;

    public SequencePair(AlgorithmIdentifier algorithmIdentifier, EncodableKey encodableKey) throws IOException {
        this.second = new DerBytes(encodableKey.create().encodeDer(), 0, 0);
        this.first = algorithmIdentifier;
    }

    public SequencePair(AlgorithmIdentifier algorithmIdentifier, byte[] bArr) {
        this.second = new DerBytes(bArr, 0, 0);
        this.first = algorithmIdentifier;
    }

    public static SequencePair getInstance(Object obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair) obj;
        }
        if (obj != null) {
            DerSequence derSequence = DerSequence.getInstance(obj);
            SequencePair sequencePair = new SequencePair();
            if (derSequence.size() == 2) {
                Enumeration enumerationElements = derSequence.elements();
                sequencePair.first = AlgorithmIdentifier.getInstance(enumerationElements.nextElement());
                sequencePair.second = DerValue.getInstance(enumerationElements.nextElement());
                return sequencePair;
            }
            CompositeCallback.throwArgument("Bad sequence size: ", derSequence.size());
        }
        return null;
    }

    @Override
    public final MsgValue create() {
        ElementList elementList = new ElementList(2);
        elementList.add(this.first);
        elementList.add(this.second);
        return new MessageArray(elementList);
    }

    public final MsgValue getParsedValue() throws IOException {
        return MsgValue.fromBytes(this.second.getBytes());
    }

    public SequencePair() {
    }
}
