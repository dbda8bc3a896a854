package unnamed;

/** Turns one NeedHandler into another (IdentityConverter hands it back as it is). */
public interface HandlerConverter {
    NeedHandler convert(NeedHandler needHandler);
}
