/*
 * Maps playback times to byte offsets in audio data that is made of equal-sized blocks. Each block
 * covers framesPerPacket samples at the header's sample rate, so the duration and every seek point
 * come from arithmetic alone, with no index.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class ConstantBitrateSeekMap implements SeekMap {
   public final AudioHeader format;
   public final int framesPerPacket;
   public final long dataStart;
   public final long blockCount;
   public final long durationUs;

   public ConstantBitrateSeekMap(AudioHeader format, int framesPerPacket, long dataStart, long dataEnd) {
      this.format = format;
      this.framesPerPacket = framesPerPacket;
      this.dataStart = dataStart;
      // Integer division drops a trailing partial block, so 1000 data bytes with a blockSize of
      // 256 give 3 blocks.
      this.blockCount = (dataEnd - dataStart) / format.blockSize;
      this.durationUs = Defaults.scaleLargeValue(this.blockCount * framesPerPacket, 1000000L, format.sampleRate);
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
      long microsPerSecond = 1000000L;
      long scaledTime = timeUs * (long)this.format.sampleRate;
      AudioHeader header = this.format;
      int frames = this.framesPerPacket;
      // The block index is floored. With a sampleRate of 8000 and 1000 frames, each block lasts
      // 125000 us, so a timeUs of 300000 gives block 2, which is then clamped into the range 0 to
      // blockCount-1.
      long block = scaledTime / ((long)frames * microsPerSecond);
      long minBlock = 0L;
      long lastBlock = this.blockCount - 1L;
      block = Defaults.constrain(block, minBlock, lastBlock);
      long position = block * (long)header.blockSize + this.dataStart;
      long blockTimeUs = Defaults.scaleLargeValue(block * (long)frames, microsPerSecond, this.format.sampleRate);
      SeekPoint first = new SeekPoint(blockTimeUs, position);
      // When the target falls inside a block that is not the last, the next block's start is
      // offered as a second point. In the example above, that is block 3 at 375000 us, three block
      // sizes past dataStart.
      if(blockTimeUs < timeUs && block != lastBlock) {
         long nextBlock = block + 1L;
         AudioHeader nextHeader = this.format;
         long nextTimeUs = Defaults.scaleLargeValue(nextBlock * (long)frames, microsPerSecond, nextHeader.sampleRate);
         long nextPosition = nextBlock * (long)nextHeader.blockSize + this.dataStart;
         SeekPoint second = new SeekPoint(nextTimeUs, nextPosition);
         return new SeekMap.SeekPoints(first, second);
      } else {
         return new SeekMap.SeekPoints(first, first);
      }
   }
}
