/*
 * A Function1 that parses the JSON read from a Reader into the held config through a
 * SwitchedAction, then closes the reader. A parse failure is logged and added to the config's
 * messages. It is rethrown only when throwOnError is set; otherwise parsing stops and Unit is
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.JsonReader;

import java.io.Reader;

public final class JsonParseAction implements Function1 {

  public final Config config;
  public final boolean throwOnError;

  public JsonParseAction(Config config, boolean throwOnError) {
    this.config = config;
    this.throwOnError = throwOnError;
  }


  /* Reads the JSON; a failure is reported and logged, and rethrown only when throwOnError is set. */
  @Override
  public final Object invoke(Object obj) {
    try {
      Config config = this.config;
      // The argument must be a Reader; any other type fails this cast.
      JsonReader jsonReader = JsonReading.newReader((Reader) obj);
      try {
        try {
          JsonReading.readObject(jsonReader, new SwitchedAction(jsonReader, config, 29));
        } catch (Exception e) {
          Clock.logError(e, jsonReader.toString());
          // The message keeps the reader's state so the failing position can be found later.
          config.context.messages.add("ERROR: " + e.getMessage() + "" + jsonReader);
          if (throwOnError) {
            throw e;
          }
        }
      } catch (Throwable th) {
        // The reader is closed with the failure attached, and the failure then propagates.
        try {
          throw th;
        } finally {
          Closeables.closeFinally(jsonReader, th);
        }
      }
      jsonReader.close();
      return Unit.INSTANCE;
    } catch (Throwable th) {
      // invoke cannot declare checked exceptions, so they are rethrown unchanged without being
      // wrapped.
      throw sneakyThrow(th);
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable passes through; the return type lets
   * callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
