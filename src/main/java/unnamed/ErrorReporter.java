/*
 * Builds analytics events from alternating key and value arguments and sends them through
 * Analytics.logEvent, either directly or through sendEvent. Exceptions go to every registered
 * tracker unless they are classed as network-related. Most event names, keys and values come from
 * lookup helpers instead of literals.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

public final class ErrorReporter {
   /**
    * Pairs are taken from consecutive arguments, so ("a", 1, "b") yields only a -> "1" and drops
    * the trailing unpaired "b". Each value is stored as its toString.
    */
   public static void sendEvent(String name, Object... pairs) {
      HashMap map = new HashMap<>();

      // Arguments alternate between keys and values
      for (int i = 0; i < pairs.length; i++) {
         if (i % 2 == 1) {
            Object key = pairs[i - 1];
            // Null keys and values get the same placeholder. Two null keys therefore land on one
            // entry, and the later pair overwrites the earlier one.
            String keyText = key == null ? NullPlaceholder.get(0) : key.toString();
            Object value = pairs[i];
            map.put(keyText, value == null ? NullPlaceholder.get(0) : value.toString());
         }
      }

      Analytics.logEvent(name, map);
   }

   public static void reportException(Exception e) {
      // Both the exception and its direct cause are checked, and a null cause counts as not
      // network-related. Records go out with an empty attribute map and only while analytics is
      // enabled.
      if (!isNetworkException(e) && !isNetworkException(e.getCause())) {
         Map map = Collections.EMPTY_MAP;
         if (Analytics.enabled) {
            for (AnalyticsTracker tracker : Analytics.trackers) {
               tracker.recordException(e, map);
            }
         }
      }
   }

   /**
    * The listed types are matched with instanceof, so their subclasses match too. Anything else
    * must have exactly the one decoded class name, which subclasses do not share.
    */
   public static boolean isNetworkException(Throwable e) {
      boolean network = false;
      if (e == null) {
         return false;
      }
      if (e instanceof SocketTimeoutException || e instanceof SocketException || e instanceof UnknownHostException
            || e instanceof MalformedURLException || e instanceof SSLException || e instanceof FileNotFoundException
            || e instanceof OutOfMemoryError) {
         network = true;
      }
      if (!network) {
         return XorStringDecoderB.decode(4).equals(e.getClass().getName());
      }
      return network;
   }

   public static void reportStartup() {
      sendEvent(StartupEventStrings.get(2));
      sendMessage(StartupMessageStrings.get(4));
   }

   public static void reportShutdown() {
      sendEvent(ShutdownEventStrings.get(4));
      sendMessage(ShutdownMessageStrings.get(1));
   }

   public static void logWarning(String message) {
      sendEvent(StringDecoder23.decodeString(3), CharTableDecoderB.decode(1), message);
   }

   public static void sendFlag(String name, boolean value) {
      HashMap map = new HashMap<>();
      map.put(FlagKeyStrings.get(0), name);
      map.put(FlagStateKeyStrings.get(3), value ? FlagOnStrings.get(0) : XorStringTable1.decode(3));
      Analytics.logEvent(StringPoolC3.getString(0), map);
   }

   public static void sendAction(String action) {
      sendEvent(StringDecoder210.decode(3), action);
      sendMessage(ShutdownMessageStrings.get(1));
   }

   public static void sendPair(String first, String second) {
      HashMap map = new HashMap<>();
      map.put(PairExtraKeyStrings.get(4), null);
      map.put(PairFirstKeyStrings.get(1), first);
      map.put(CharTableDecoderB.decode(2), second);
      Analytics.logEvent(PairEventStrings.get(2), map);
   }

   public static void sendMessage(String message) {
      sendEvent(MessageEventStrings.get(4), MessageKeyStrings.get(0), message);
   }

   public static void sendSingle(String key, String value) {
      Analytics.logEvent(EncodedStrings7.decodeString(2), Collections.singletonMap(key, value));
   }

   /** Logs the failure (with the message, when there is one) and records it as reportException does. */
   public static void report(Throwable e, String message) {
      Clock.logError(e, message);
      if (e instanceof Exception) {
         reportException((Exception) e);
      }
   }

   public static void report(Throwable e) {
      report(e, null);
   }
}
