/*
 * Holds what was parsed for one MP4 track in final fields set once by the constructor: id, type,
 * timescale, duration in microseconds, format, sample description entries, rotation and the
 * edit-list arrays. The arrays are stored by reference, not copied, so later writes by the caller
 * show through.
 */
package unnamed;


import com.google.android.exoplayer.MediaFormat;

/**
 * Encapsulates information parsed from a track in an MP4 file.
 */
public final class Mp4Track {

  /**
   * Each type constant is an int built by Defaults.fourCc from a four-character string, so types
   * compare with plain int equality.
   */
  public static final int TYPE_VIDEO = Defaults.fourCc("vide");
  public static final int TYPE_AUDIO = Defaults.fourCc("soun");
  public static final int TYPE_TEXT = Defaults.fourCc("text");
  public static final int TYPE_SBTL = Defaults.fourCc("sbtl");
  public static final int TYPE_SUBT = Defaults.fourCc("subt");
  public static final int TYPE_META = Defaults.fourCc("meta");

  /** An identifier for the track. */
  public final int trackId;
  public final int type;
  public final long durationUs;
  public final MediaFormat format;

  public final long timescale;
  public final long[] editListDurations;
  public final long[] editListMediaTimes;
  public final int rotationDegrees;
  public final RawChunk[] sampleDescriptionEntries;

  public Mp4Track(int trackId, int type, long timescale, long durationUs, MediaFormat format,
      RawChunk[] sampleDescriptionEntries, int rotationDegrees, long[] editListDurations,
      long[] editListMediaTimes) {
    this.trackId = trackId;
    this.type = type;
    this.timescale = timescale;
    this.durationUs = durationUs;
    this.format = format;
    this.sampleDescriptionEntries = sampleDescriptionEntries;
    this.rotationDegrees = rotationDegrees;
    this.editListDurations = editListDurations;
    this.editListMediaTimes = editListMediaTimes;
  }

}
