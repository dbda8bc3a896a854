package unnamed;

/** Gives back the text it was made with: the value of a lazy holder or a cache slot. */
public final class CodeRequest implements Function0<String> {
    public final String value;
    public final int kind;

    public CodeRequest(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        return this.value;
    }
}
