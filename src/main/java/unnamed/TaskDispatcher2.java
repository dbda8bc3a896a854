/*
 * Two-argument function whose kind picks one of ten small operations: an age check on two Timeout2
 * values, wrapping a set as a CopyOnWriteSet, reading a CacheBlob from a ByteReader, setting a
 * BrowseFragment mode, testing a channel for content, requesting a PIN for a player menu action,
 * or formatting a shifted end time as minutes, local text or a year. Any Throwable raised inside
 * is rethrown unchecked, so checked exceptions from the reader escape without a throws clause.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class TaskDispatcher2 implements Function22 {
   /**
    * Values 0 to 8 select a case, and every other value formats the year.
    */
   public final int kind;

   public TaskDispatcher2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      try {
    	  int offsetSeconds = 0;

    	  switch(this.kind) {
    	  case 0:
    		  Timeout2 current = (Timeout2)first;
    		  Timeout2 previous = (Timeout2)second;
    		  Logger5 handler = Clock.mainHandler;
    		  boolean result = true;
    		  // Returns false only when Errors.plusDays(365, current.millis) is at or past the
    		  // current time plus Clock.offset and previous is either null or passes the same test
    		  // with 182 days; any other case returns true.
    		  if (Errors.plusDays(365, current.millis) >= System.currentTimeMillis() + Clock.offset
    				  && (previous == null || Errors.plusDays(182, previous.millis) >= System.currentTimeMillis() + Clock.offset)) {
    			  result = false;
    		  }

    		  return result;
    	  case 1:
    		  String key = (String)first;
    		  Set values = (Set)second;
    		  // A set that is already a CopyOnWriteSet is returned unchanged; any other set is
    		  // copied into a new one.
    		  if (!(values instanceof CopyOnWriteSet)) {
    			  CopyOnWriteArrayList list = new CopyOnWriteArrayList((Collection)values);
    			  values = new CopyOnWriteSet(list);
    		  }

    		  return values;
    	  case 2:
    		  ByteReader reader = (ByteReader)first;
    		  Byte version = (Byte)second;
    		  CacheBlob blob;
    		  // Version 3 and above stores an int length followed by raw bytes; older versions
    		  // store a short count and bytes read one at a time.
    		  if (version >= 3) {
    			  int length = reader.readInt();
    			  if (length == 0) {
        			  byte[] bytes = new byte[0];
    				  blob = new CacheBlob(bytes);
    			  } else {
    				  byte[] bytes = new byte[length];
    				  reader.readFully(bytes);
    				  blob = new CacheBlob(bytes);
    			  }
    		  } else {
    			  short count = reader.readShort();
    			  // A zero or negative short count yields an empty blob rather than a negative
    			  // array size.
    			  if (count <= 0) {
    				  byte[] bytes = new byte[0];
    				  blob = new CacheBlob(bytes);
    		      } else {
    			      byte[] bytes = new byte[count];

    			      for(int index = 0; index < count; ++index) {
    				      bytes[index] = reader.readByte();
    			      }

    			      blob = new CacheBlob(bytes);
    		      }
    		  }
    	      return blob;
    	  case 3:
    		  // Kinds 3 and 5 use only the second argument and differ only in the mode they pass,
    		  // 3 or 2.
    		  BrowseFragment.setMode((BrowseFragment)second, 3);
    		  return Unit.INSTANCE;
    	  case 4:
    		  String name = (String)first;
    		  Channel channel = (Channel) second;

    		  // XOR with true negates isEmpty, so a channel with content gives true.
    		  boolean notEmpty = channel.isEmpty() ^ true;
    		  return notEmpty;
    	  case 5:
    		  BrowseFragment.setMode((BrowseFragment)second, 2);
    		  return Unit.INSTANCE;
    	  case 6:
    		  PlayerState player = (PlayerState)first;
    		  PlayerController2 updater = (PlayerController2)second;
    		  // Throws NullPointerException for a null updater before its activity is read.
    		  updater.getClass();
    		  PlayerActivity activity = updater.state.activity;
    		  // The menu action is handed to PinManager.requestPin rather than run here.
    		  PinManager.requestPin(new PlayerMenuAction(updater, 1), activity);
    		  return Unit.INSTANCE;
    	  case 7: {
    		  TimeValue time = (TimeValue)first;
    		  String shift = (String)second;
    		  if (shift != null) {
    			  // A non-null shift is parsed into seconds and added to the end time; a null
    			  // shift keeps the offset at 0.
    			  offsetSeconds = OffsetParser.parse(shift);
    		  }

    		  SimpleDateFormat format = new SimpleDateFormat("mm", Locale.US);
    		  long seconds = time.endSeconds + offsetSeconds;
    		  // Seconds are scaled to milliseconds; for example endSeconds 90 with no shift
    		  // formats to "01" in a zone whose offset is whole hours.
    		  String minutes = format.format(Long.valueOf(seconds * 1000L));
    		  return minutes;
    	  }
    	  case 8: {
    		  TimeValue time = (TimeValue)first;
    		  String shift = (String)second;
    		  if (shift != null) {
    			  offsetSeconds = OffsetParser.parse(shift);
    		  }

    		  Lazy<SimpleDateFormat> isoFormat = DurationFormat.isoFormat;
    		  long seconds = time.endSeconds + offsetSeconds;
    		  // Formats with the shared DurationFormat.localFormat instance, which the Lazy
    		  // creates on first use.
    		  return ((SimpleDateFormat)DurationFormat.localFormat.getValue()).format(Long.valueOf(seconds * 1000L));
    	  }
    	  default: {
    		  TimeValue time = (TimeValue)first;
    		  String shift = (String)second;
    		  if (shift != null) {
    			  offsetSeconds = OffsetParser.parse(shift);
    		  }

    		  // Builds a fresh formatter on each call; for example endSeconds 0 with no shift
    		  // gives "1970" in zones at or east of UTC.
    		  SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
    		  long seconds = time.endSeconds + offsetSeconds;
    		  String year = format.format(Long.valueOf(seconds * 1000L));
    		  return year;
    	  }
    	  }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The generic cast lets any Throwable, checked or not, be thrown without a throws clause; the
    * declared return value is never produced.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
