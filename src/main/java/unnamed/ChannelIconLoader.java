/*
 * Reacts to the outcome of loading one channel group's icon. On error the view switches to the
 * category icon picked by the group's type; on success nothing more is done.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelIconLoader implements IconLoadCallback {
   public final ChannelIconView icon;
   public final ChannelGroup item;

   public ChannelIconLoader(ChannelIconView $icon, ChannelGroup $item) {
      this.icon = $icon;
      this.item = $item;
   }

   @Override
   public final void onError() {
      ChannelIconView iconView = this.icon;
      ChannelGroup group = this.item;
      GroupType type = group.type;
      iconView.showCategoryIcon(type);
   }

   @Override
   public final void onSuccess() {
   }
}
