package unnamed;

public final class AlgorithmIdentifier extends EncodableKey {

    public Digest2        algorithm;
    public ViewFactory parameters;

    public AlgorithmIdentifier(Digest2 algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier(Digest2 algorithm, ViewFactory parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifier getInstance(Object o) {
        if (o instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) o;
        } else if (o != null) {
            Builder seq = Builder.getInstance(o);
            AlgorithmIdentifier identifier = new AlgorithmIdentifier();
            if (seq.size() >= 1 && seq.size() <= 2) {
                identifier.algorithm = Digest2.getInstance(seq.getObjectAt(0));
                if (seq.size() == 2) {
                    identifier.parameters = seq.getObjectAt(1);
                } else {
                    identifier.parameters = null;
                }
                return identifier;
            }
            Callback4.throwArgument("Bad sequence size: ", seq.size());
        }
        return null;
    }

    @Override
    public final MsgValue f() {
        final ElementList v = new ElementList(2);

        v.add(algorithm);
        ViewFactory parameters = this.parameters;
        if (parameters != null) {
            v.add(parameters);
        }
        return new MessageArray(v);
    }

    public AlgorithmIdentifier() {
    }
}
