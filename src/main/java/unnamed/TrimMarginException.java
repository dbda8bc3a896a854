/*
 * An IOException subtype, with or without a message, that adds no state of its own.
 */
package unnamed;

import java.io.IOException;

public class TrimMarginException extends IOException {
   public TrimMarginException() {
   }

   public TrimMarginException(String message) {
      super(message);
   }
}
