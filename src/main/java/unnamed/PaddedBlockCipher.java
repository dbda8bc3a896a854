/*
 * Buffers input into cipher blocks and adds padding on encryption or strips it on decryption.
 * processBytes always holds back the last block, even a complete one, so that doFinal has a block
 * to pad or unpad. In encryption doFinal first flushes a full buffer and then pads the held bytes
 * into one more block. In decryption it needs exactly one full block held, decrypts it in place
 * and copies out only the bytes before the padding. Every doFinal path resets the buffer,
 * including the failing ones.
 */
package unnamed;

public final class PaddedBlockCipher extends BlockCipherBuffer {
   public BlockTransform padding;

   @Override
   public final int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, CipherFinalException {
      BlockTransform padding = this.padding;
      int blockSize = this.cipher.getBlockSize();
      int resultLen;
      if (this.forEncryption) {
         resultLen = 0;
         // A full buffer means the input ended on a block boundary; that block is encrypted first
         // and padding then fills a whole extra block, hence the room check for two blocks.
         if (this.bufferOffset == blockSize) {
            if (blockSize * 2 + outOff > out.length) {
               this.reset();
               throw new org.bouncycastle.crypto.OutputLengthException("output buffer too short");
            }

            resultLen = this.cipher.processBytes(this.buffer, 0, outOff, out);
            this.bufferOffset = 0;
         }

         // Padding gets the count of held bytes and the buffer, and the padded buffer is then
         // encrypted as one block after any output already written.
         padding.transform(this.bufferOffset, this.buffer);
         resultLen += this.cipher.processBytes(this.buffer, 0, outOff + resultLen, out);
         this.reset();
         return resultLen;
      } else if (this.bufferOffset == blockSize) {
         resultLen = this.cipher.processBytes(this.buffer, 0, 0, this.buffer);
         this.bufferOffset = 0;

         int outLen;
         try {
            // unwrap yields the padding length, which is cut from the decrypted block; the finally
            // resets state even if unwrap throws on bad padding.
            outLen = resultLen - padding.unwrap(this.buffer);
            System.arraycopy(this.buffer, 0, out, outOff, outLen);
         } finally {
            this.reset();
         }

         return outLen;
      } else {
         this.reset();
         throw new DataLengthException("last block incomplete in decryption");
      }
   }

   @Override
   public final int getOutputSize(int length) {
      // With a 16-byte block, 5 held bytes and length 20: total 25, remainder 9, rounded down to
      // 16, plus one block gives 32; an exact 32 gives 48 when encrypting but stays 32 when
      // decrypting.
      length = this.bufferOffset + length;
      int remainder = length % this.buffer.length;
      if (remainder == 0) {
         if (!this.forEncryption) {
            return length;
         }
      } else {
         length -= remainder;
      }

      remainder = this.buffer.length;
      return length + remainder;
   }

   @Override
   public final int getUpdateOutputSize(int length) {
      length += this.bufferOffset;
      int remainder = length % this.buffer.length;
      // This is the output of processBytes alone, keeping the last block back; with 16-byte
      // blocks, 0 held and length 32 it gives 16, and length 20 gives 16.
      return remainder == 0 ? Math.max(0, length - this.buffer.length) : length - remainder;
   }

   @Override
   public final void init(boolean forEncryption, ByteSource3 params) throws IllegalArgumentException {
      this.forEncryption = forEncryption;
      this.reset();
      // Wrapped parameters carry a random source for the padding; the inner parameters go to the
      // cipher.
      if (params instanceof RandomizedParams) {
         RandomizedParams randomized = (RandomizedParams)params;
         this.padding.initRandom(randomized.random);
         BlockTransform2 cipher = this.cipher;
         params = (ByteSource3)randomized.parameters;
         cipher.init(forEncryption, params);
      } else {
         this.padding.initRandom(null);
         this.cipher.init(forEncryption, params);
      }

   }

   @Override
   public final int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      if (len < 0) {
         Errors.throwIllegalArgumentMessage("Can't have a negative input length!");
         return 0;
      } else {
         int blockSize = this.cipher.getBlockSize();
         int outLength = this.getUpdateOutputSize(len);
         if (outLength > 0 && outLength + outOff > out.length) {
            throw new org.bouncycastle.crypto.OutputLengthException("output buffer too short");
         } else {
            int gapLen = this.buffer.length - this.bufferOffset;
            int resultLen = 0;
            // Only input longer than the free space triggers output; with 16-byte blocks, 10 held
            // and len 30, the gap of 6 is filled and encrypted, one 16-byte block comes straight
            // from the input, and the last 8 bytes are buffered, giving 32.
            if (len > gapLen) {
               System.arraycopy(in, inOff, this.buffer, this.bufferOffset, gapLen);
               resultLen = this.cipher.processBytes(this.buffer, 0, outOff, out);
               this.bufferOffset = 0;
               len -= gapLen;
               inOff += gapLen;

               // The strict comparison leaves a final complete block in the buffer for doFinal.
               while (len > this.buffer.length) {
                  resultLen += this.cipher.processBytes(in, inOff, outOff + resultLen, out);
                  len -= blockSize;
                  inOff += blockSize;
               }
            }

            System.arraycopy(in, inOff, this.buffer, this.bufferOffset, len);
            this.bufferOffset += len;
            return resultLen;
         }
      }
   }
}
