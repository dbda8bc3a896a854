/*
 * Opens the file for writing through a 64 KiB buffer. length counts the bytes spillBuffers
 * appends, and flushGroup opens reader on first read-back.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

// Temp file that holds group buffers moved out of memory.
public final class SpillFile {
   public final File file;
   public final BufferedOutputStream out;
   public long length;
   public RandomAccessFile reader;
   public SpillFile(File file) throws FileNotFoundException {
      this.file = file;
      this.out = new BufferedOutputStream(new FileOutputStream(file), 65536);
   }
}
