/*
 * Serializes a list of profiles as one record: an array header with the profile count, then for
 * each profile its id, name, a flag byte, and the avatar and description in that order. The reader
 * must read these five values per profile in the same order.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class ProfileListWriter extends RecordWriter {
   public final List<ReadyListener> profiles;

   public ProfileListWriter(List<ReadyListener> profiles) {
      super(RecordKind.Profile);
      this.profiles = profiles;
   }

   @Override
   public final void write(BufferWriter2 buffer) throws IOException {
      List<ReadyListener> profiles = this.profiles;
      int count = profiles.size();
      buffer.writeArrayHeader(count);
      Iterator<ReadyListener> iterator = profiles.iterator();

      while(iterator.hasNext()) {
         ReadyListener profile = iterator.next();
         buffer.writeValue(profile.id);
         buffer.writeString(profile.name);
         // the flag is written as one of two tag bytes
         byte flag = (byte)(profile.active ? -61 : -62);
         buffer.writeByte(flag);
         String text = profile.avatar;
         // Empty strings are written as nil just like null, so a reader cannot tell the two apart.
         if (text != null && text.length() != 0) {
            buffer.writeString(text);
         } else {
            buffer.writeNil();
         }

         text = profile.description;
         if (text != null && text.length() != 0) {
            buffer.writeString(text);
         } else {
            buffer.writeNil();
         }
      }

   }
}
