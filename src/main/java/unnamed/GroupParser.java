/*
 * Called once per playlist entry with its parsed attribute map and URL, it builds a Channel2 and
 * appends it to the caller's channel list. Channels with the same group title share one
 * ChannelGroup through the groupsByTitle map. The caller supplies the map and the list and they
 * are filled in place, so repeated calls accumulate into them.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GroupParser implements Function22 {
   public final HashMap groupsByTitle;
   public final ArrayList channels;

   public GroupParser(HashMap groupsByTitle, ArrayList channels) {
      this.groupsByTitle = groupsByTitle;
      this.channels = channels;
   }

   @Override
   public final Object invoke(Object attributesObject, Object urlObject) {
      Map attributes = (Map) attributesObject;
      String url = (String) urlObject;
      String name = (String) attributes.get(M3uTag.NAME);
      // Entries without a NAME attribute are skipped; nothing is added to the list or to the map.
      if (name == null) {
         return Unit.INSTANCE;
      } else {
         String groupTitle = (String) attributes.get(M3uTag.GROUP_TITLE);
         ChannelGroup group;
         if (groupTitle != null) {
            HashMap groupsByTitle = this.groupsByTitle;
            Object existing = groupsByTitle.get(groupTitle);
            // The first entry with a title creates a Generic group that uses the title for both of
            // its string arguments. Later entries with that title reuse the same instance.
            if (existing == null) {
               existing = new ChannelGroup(GroupType.Generic, groupTitle, groupTitle);
               groupsByTitle.put(groupTitle, existing);
            }
            group = (ChannelGroup) existing;
         } else {
            // Entries with no GROUP_TITLE get a null group, not a default one.
            group = null;
         }

         Channel2 channel = new Channel2();
         channel.setName(null, name);
         channel.groupName = name;
         channel.logo = (String) attributes.get(M3uTag.TVG_LOGO);
         channel.url = url;
         channel.group = group;
         this.channels.add(channel);
         return Unit.INSTANCE;
      }
   }
}
