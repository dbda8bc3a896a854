/*
 * Creates one closed-caption track output for each given format and stores it in the matching slot
 * of outputs. Each output is requested from the extractor output under the next id from the
 * sequence, and is then given a rebuilt format. The slots of outputs stay null until
 * createTrackOutputs has run.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.TrackOutput;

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
    // Sized to the format list, so outputs[i] always pairs with formats.get(i).
    outputs = new TrackOutput[formats.size()];
  }

  public final void createTrackOutputs(ExtractorOutput renderer, IdSequence trackIdGenerator) {
    for (int i = 0; i < outputs.length; i++) {
      // The id sequence is advanced once per track before the track is requested, so the track id
      // and any fallback format id come from the same step.
      trackIdGenerator.generateNewId2();
      trackIdGenerator.checkIdGenerated();

      TrackOutput output = renderer.track(
          trackIdGenerator.currentId, 3); //trackType

      Format format = formats.get(i);
      String mimeType = format.sampleMimeType;
      boolean mType = "application/cea-608".equals(mimeType)
          || "application/cea-708".equals(mimeType);
      // Only CEA-608 and CEA-708 pass; any other mime type fails here, after the track has already
      // been requested from the renderer.
      Assertions.checkArgument(
          mType, "Invalid closed caption mime type provided: " + mimeType);

      String formatId = format.id;
      // A format without an id takes the id string the sequence generated for this track.
      if (formatId == null) {
        trackIdGenerator.checkIdGenerated();
        formatId = trackIdGenerator.currentIdString;
      }
      Format.Builder builder = new Format.Builder();
      builder.setId(formatId);
      builder.setSampleMimeType(mimeType);
      builder.setSelectionFlags(format.selectionFlags);
      builder.setLanguage(format.language);
      builder.setAccessibilityChannel(format.accessibilityChannel);
      builder.setInitializationData(format.initializationData);
      output.format(builder.build());

      outputs[i] = output;
    }
  }

}
