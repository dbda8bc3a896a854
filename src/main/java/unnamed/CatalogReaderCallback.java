package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reads a provider's catalog answer into the catalog store (AuthenticatedClient.submit, kind 1),
 * counting the items read in counter. The answer's format is lost in this copy: reading throws
 * before any item is counted, so submit reports that nothing was handled.
 */
public final class CatalogReaderCallback implements Function1 {
   public final int kind;
   public final Counter2 counter;
   public final VideoTrackSelector store;

   public CatalogReaderCallback(int kind, Counter2 counter, VideoTrackSelector store) {
      this.kind = kind;
      this.counter = counter;
      this.store = store;
   }

   @Override
   public final Object invoke(Object reader) {
      throw new IllegalStateException("the catalog answer format (kind " + this.kind + ") is lost in this copy");
   }
}
