package unnamed;

// The provider contacts a variant offers in its help menu. A variant's setUp fills them;
// AppStd sets none, so its help menu offers none of them.
public final class ProviderInfo {
    public static volatile String supportContact;
    public static volatile String helpUrl;
    public static volatile boolean communityEnabled;
}
