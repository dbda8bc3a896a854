/*
 * A message of track settings whose fields are filled through static setters, each of which also
 * records a presence bit in zze. Builders start from the shared DEFAULT_INSTANCE, optionally
 * merged from an existing message. dynamicMethod answers runtime requests for initialization
 * status, schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class TrackSettings extends ProtoBase2 implements ApiClientApi {
	/**
	 * Presence bits are 1 for zzf, 2 for zzg, 4 for zzh, 64 for zzl, 128 for zzm and 1024 for zzp.
	 * After setEnabled and setWidth it holds 66. The shown setters only ever set bits and never
	 * clear them.
	 */
	private int zze;
	private ProtoMapData zzf;
	private boolean zzg;
	private long zzh;
	private int zzi;
	private int zzj;
	private int zzk;
	private int zzl;
	private int zzm;
	private SettingsMessage zzn;
	private int zzo;
	private int zzp;
	
	
	/**
	 * Each setter writes straight into the given message, so it has to be called on an instance
	 * that is still being filled.
	 */
	public static void setSource(TrackSettings trackSettings, ProtoMapData value) {
		trackSettings.zzf = value;
		trackSettings.zze |= 1;
	}
	
	public static void setEnabled(TrackSettings trackSettings, boolean value) {
		trackSettings.zze |= 2;
		trackSettings.zzg = value;
	}
	
	public static void setTimestampUs(TrackSettings trackSettings, long value) {
		trackSettings.zze |= 4;
		trackSettings.zzh = value;
	}
	
	public static void setWidth(TrackSettings trackSettings, int value) {
		trackSettings.zze |= 64;
		trackSettings.zzl = value;
	}
	
	public static void setHeight(TrackSettings trackSettings, int value) {
		trackSettings.zze |= 128;
		trackSettings.zzm = value;
	}
	
	public static void setRotation(TrackSettings trackSettings, int value) {
		trackSettings.zze |= 1024;
		trackSettings.zzp = value;
	}
	
	public static MessageBuilder newBuilder() {
		var builder = DEFAULT_INSTANCE.createBuilder();
		return (MessageBuilder)builder;
	}
	
	public static MessageBuilder newBuilderFrom(TrackSettings src) {
		var builder = DEFAULT_INSTANCE.createBuilder();
		builder.mergeFrom(src);
		return (MessageBuilder)builder;
	}
	
	/** A builder that starts as a copy of src (the cast session listener edits the settings of an event with it). */
	public static TrackSettingsBuilder newBuilder(TrackSettings src) {
		// Unlike newBuilderFrom, this constructs a TrackSettingsBuilder directly instead of going
		// through createBuilder, so callers get that type without a cast.
		TrackSettingsBuilder builder = new TrackSettingsBuilder(DEFAULT_INSTANCE);
		builder.mergeFrom(src);
		return builder;
	}
	
	public static TrackSettings getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	public static TrackSettings getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
	
	@Override
	public final Object dynamicMethod(int method, ProtoBase2 arg1) {
		// Subtracting 1 from method maps code 1 to initialized (byte 1), 3 to the schema info, 4
		// to a new empty message, 5 to a new builder and 6 to the default. Code 2 and any other
		// code return null.
		switch (method - 1) {
			case 0: {
				return (byte) 1;
			}
			case 2: {
				return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", EnumVerifiers.DEFAULT, "", EnumVerifiers.DEFAULT, "", "", "", "", EnumVerifiers.DEFAULT, ""});
			}
			case 3: {
				return new TrackSettings();
			}
			case 4: {
				return new MessageBuilder(DEFAULT_INSTANCE);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
		}
		return null;
	}
	
	static {
		// Creates the single default and registers it with ProtoBase2 under this class; the
		// builders and getters start from or return this instance.
		DEFAULT_INSTANCE = new TrackSettings();
		ProtoBase2.registerDefaultInstance(TrackSettings.class, TrackSettings.DEFAULT_INSTANCE);
	}
	
	private static final TrackSettings DEFAULT_INSTANCE;
}
