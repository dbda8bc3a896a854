package unnamed;

import android.util.JsonReader;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Reads one field of a channel object of a JSON channel list (ActionTask6 case 1): the field name
 * comes in, the value is read from reader into channel. flagged is set for a channel the list
 * marks. The field table is lost in this copy, so reading throws.
 */
public final class ChannelFieldReader implements Function1 {
   public final JsonReader reader;
   public final Ref.BooleanRef flagged;
   public final ParseContext context;
   public final EpgProgram channel;
   public final HashMap map;
   public final int kind;

   public ChannelFieldReader(JsonReader reader, Ref.BooleanRef flagged, ParseContext context, EpgProgram channel, HashMap map, int kind) {
      this.reader = reader;
      this.flagged = flagged;
      this.context = context;
      this.channel = channel;
      this.map = map;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object name) {
      throw new IllegalStateException("the channel JSON field table is lost in this copy");
   }
}
