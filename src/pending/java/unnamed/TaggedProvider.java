package unnamed;

public final class TaggedProvider implements Base64Codec {
    public final Base64Codec delegate;
    public final String name;

    public TaggedProvider(Base64Codec base64Codec, String str) {
        this.delegate = base64Codec;
        this.name = str;
    }

    @Override
    public final DataSource2 create() {
        String name = this.name;
        Base64Codec delegate = this.delegate;
        if (name == null) {
            return delegate.create();
        }
        return new SampleAesDataSource(delegate.create(), name);
    }
}
