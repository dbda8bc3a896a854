/*
 * Two-argument callbacks whose behaviour is picked by kind. They compare programs' start days,
 * store a preference, find a channel's program at a time, drive the player, format a shifted start
 * time, or check the number at a path's end. Each call casts its arguments to the types its case
 * expects.
 */
package unnamed;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class KindedPairFunction implements Function22 {
   public final int kind;

   public KindedPairFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
         case 0:
            EpgProgram program = (EpgProgram)first;
            EpgProgram other = (EpgProgram)second;
            // true when both programs start on the same day
            boolean sameDay = true;
            // Integer division by 86,400,000 ms turns each start into a day count from the epoch,
            // so days follow UTC. Starts of 90,000,000 and 170,000,000 both give day 1 and match,
            // while 172,800,000 gives day 2.
            if (program.startTime / 86400000L != other.startTime / 86400000L) {
               sameDay = false;
            }

            return sameDay;
         case 1:
            BrowseFragment.setMode((BrowseFragment)second, 1);
            return Unit.INSTANCE;
         case 2:
            String key = (String)first;
            boolean checked = (Boolean)second;
            AppState2.instance.getClass();

            // The stored value is the negation of second: a checked value of true writes false
            // under key.
            Settings2.Store.getPrefs().edit().putBoolean(key, checked ^ true).apply();
            return Unit.INSTANCE;
         case 3:
            Channel2 channel = (Channel2)first;
            long millis = (Long)second;
            Set codes = PlayerHud.CODES;
            AppState2.instance.getClass();

            AppState2.channels.getClass();
            EpgProgram found = ChannelRepository.findProgram(channel, millis, false);
            boolean missing;
            if (found != null) {
               missing = false;
            } else {
               missing = true;
            }

            // When there is no program at millis the result is null; otherwise the program is
            // wrapped in a MediaTrack2 with false.
            if (missing) {
               return null;
            } else {
               return new MediaTrack2(found, false);
            }
         case 4:
         case 5:
            PlayerState state = (PlayerState)first;
            PlayerController2 updater = (PlayerController2)second;
            // Kind 5 opens a popup on state with a PlayerMenuAction of kind 4 around updater; kind
            // 4 refreshes updater's status.
            if (this.kind != 4) {
               PopupHelper.show(state, new PlayerMenuAction(updater, 4));
               return Unit.INSTANCE;
            }

            updater.refreshStatus();
            return Unit.INSTANCE;
         case 6:
         case 7:
            TimeValue time = (TimeValue)first;
            String shift = (String)second;
            int offsetSeconds = 0;
            if (shift != null) {
               TimeFormats.formatter.getClass();

               offsetSeconds = OffsetParser.parse(shift);
            }

            // The parsed shift (0 when shift is null) is added to startSeconds. A start of 1000
            // with a parsed 3600 gives 4600, which kind 7 returns as "4600" and kind 6 formats as
            // a two-digit day of month.
            long seconds = time.startSeconds + (long)offsetSeconds;
            if (this.kind != 7) {
               return (new SimpleDateFormat("dd", Locale.US)).format(seconds * 1000L);
            }

            return String.valueOf(seconds);
         case 8:
            TimeValue timeValue = (TimeValue)first;
            String ignored = (String)second;
            return timeValue.source.name;
         case 9:
            GroupItem group = (GroupItem)first;
            List items = (List)second;
            return Unit.INSTANCE;
         default:
            String path = (String)first;
            CacheEntry entry = (CacheEntry)second;
            Integer number = NumberParser.parseIntOrNull(10, StringUtils.lastSegment('/', path, path));
            int parsed;
            if (number != null) {
               parsed = number;
            } else {
               parsed = 0;
            }

            boolean result;
            // A number below 31, or a segment that does not parse as base-10 and so counts as 0,
            // gives false; 31 or more gives true.
            if (parsed < 31) {
               result = false;
            } else {
               result = true;
            }

            return result;
      }
   }
}
