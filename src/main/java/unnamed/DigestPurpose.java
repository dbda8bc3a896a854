package unnamed;

/** The use a digest is made for. */
public enum DigestPurpose {
    ANY
}
