package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput$b;

import com.google.android.exoplayer2.Format;


import java.util.List;

/**
 * Track outputs for a set of closed caption streams.
 */
public final class ClosedCaptionTracks {

  public final List<Format> formats;
  public final TrackOutput[] outputs;

  public ClosedCaptionTracks(List<Format> formats) {
    this.formats = formats;
    outputs = new TrackOutput[formats.size()];
  }

  public final void createTrackOutputs(Renderer renderer, IdSequence trackIdGenerator) {
    for (int i = 0; i < outputs.length; i++) {
      trackIdGenerator.generateNewId2();
      trackIdGenerator.checkIdGenerated();

      TrackOutput output = renderer.track(
          trackIdGenerator.trackId, 3); //trackType

      Format format = formats.get(i);
      String mimeType = format.m;
      boolean mType = "application/cea-608".equals(mimeType)
          || "application/cea-708".equals(mimeType);
      Assertions.checkArgument(
          "Invalid closed caption mime type provided: " + mimeType, mType);

      String formatId = format.b;
      if (formatId == null) {
        trackIdGenerator.checkIdGenerated();
        formatId = trackIdGenerator.formatId;
      }
      Format.Builder builder = new Format.Builder();
      builder.a = formatId;
      builder.k = mimeType;
      builder.d = format.e;
      builder.c = format.d;
      builder.C = format.F;
      builder.m = format.o;
      output.format(new Format(builder));

      outputs[i] = output;
    }
  }

}
