package unnamed;

public final class Builder extends Base64Codec<Builder> {
}
