/*
 * Groups the codec info, media format, output surface and crypto session needed to configure a
 * media codec, in final fields set once by the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final
class CodecConfig
{
  public final MediaCodecInfo codecInfo;
  public final MediaFormat format;
  public final Surface surface;
  public final MediaCrypto crypto;
  public CodecConfig(MediaCodecInfo codecInfo, MediaFormat format, Surface surface, MediaCrypto crypto) {
    this.codecInfo = codecInfo;
    this.format = format;
    this.surface = surface;
    this.crypto = crypto;
  }
}
