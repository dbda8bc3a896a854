/*
 * Defines eighteen shared ModuleFlags constants, six built with true and twelve with false. The
 * constructor stores no state; the mode only decides which Bouncy Castle objects it creates and
 * then discards. True creates SHA-256, Sha512Digest and an AES engine, and false creates
 * SHAKE-128, SHA3-256 and SHA3-512. Because no field is kept, the instances differ only by
 * identity.
 */
package unnamed;

public final class ModuleFlags implements ByteSource3 {

  public static final ModuleFlags primaryOff = new ModuleFlags(false);
  public static final ModuleFlags secondaryOff = new ModuleFlags(false);
  public static final ModuleFlags tertiaryOff = new ModuleFlags(false);
  public static final ModuleFlags quaternaryOff = new ModuleFlags(false);
  public static final ModuleFlags quinaryOff = new ModuleFlags(false);
  public static final ModuleFlags senaryOff = new ModuleFlags(false);
  public static final ModuleFlags septenaryOff = new ModuleFlags(false);
  public static final ModuleFlags octonaryOff = new ModuleFlags(false);
  public static final ModuleFlags nonaryOff = new ModuleFlags(false);
  public static final ModuleFlags primaryOn = new ModuleFlags(true);
  public static final ModuleFlags secondaryOn = new ModuleFlags(true);
  public static final ModuleFlags tertiaryOn = new ModuleFlags(true);

  public static final ModuleFlags quaternaryOff2 = new ModuleFlags(false);
  public static final ModuleFlags quinaryOff2 = new ModuleFlags(false);
  public static final ModuleFlags senaryOff2 = new ModuleFlags(false);
  public static final ModuleFlags secondaryOn2 = new ModuleFlags(true);
  public static final ModuleFlags tertiaryOn2 = new ModuleFlags(true);
  public static final ModuleFlags quaternaryOn = new ModuleFlags(true);

  public ModuleFlags(boolean mode) {
      if (mode) {
          new org.bouncycastle.crypto.digests.SHA256Digest();
          new Sha512Digest();
          org.bouncycastle.crypto.engines.AESEngine.newInstance().getClass();
          // This return keeps the true case from also building the SHA-3 family objects below.
          return;
      }
      new org.bouncycastle.crypto.digests.SHAKEDigest(128);
      new org.bouncycastle.crypto.digests.SHA3Digest(256);
      new org.bouncycastle.crypto.digests.SHA3Digest(512);
  }
}
