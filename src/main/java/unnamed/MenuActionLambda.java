/*
 * Handles menu and key events for a BrowseFragment, with state choosing the branch: open the
 * guide, open a popup menu, post a ChannelsTask for a list, or handle a key code. The key branch
 * returns whether it handled the key, and the others return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class MenuActionLambda implements Function1 {

   public final int state;
   public final BrowseFragment fragment;


   public MenuActionLambda(BrowseFragment fragment, int state) {
      this.state = state;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      BrowseFragment fragment = this.fragment;
      switch(this.state) {
      case 0: {
         Activity activity = (Activity)p0;
         fragment.hideMenu();
         ErrorReporter.sendPair("menu", "tv_guide");
         fragment.openGuide(null, null);
         return Unit.INSTANCE;
      }
      case 1: {
         Activity activity = (Activity)p0;
         androidx.fragment.app.Fragment host = fragment.hostActivity();
         // Without a host, showOverlay is called first; the popup's flag records whether a host
         // exists.
         if(host == null) {
            BrowseFragment.showOverlay(fragment, false, 7);
         }
         new MenuPopup(activity, host != null, new ActionMenu(18, host));
         return Unit.INSTANCE;
      }
      case 2: {
         List list = (List)p0;
         Logger5 handler = Clock.mainHandler;
         // The delay is fixed at 100 ms, so postDelayed is the path taken; post would run only for
         // a delay of zero or less.
         long delay = Integer.valueOf(100).longValue();
         androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
         // The task holds the view lifecycle owner only through a weak reference, so the pending
         // post does not keep it reachable.
         WeakReference reference = new WeakReference<>(owner);
         BrowseFragment.ChannelsTask task = new BrowseFragment.ChannelsTask(reference, fragment, list);
         if(delay <= 0L) {
            ((Handler)Clock.mainHandler.getValue()).post(task);
         } else {
            ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delay);
         }
         return Unit.INSTANCE;
      }
      default: {
         // Key 33 selects the last channel and 130 the first; every other key returns false. With
         // an empty list, key 33 selects position -1.
         int keyCode = (Integer)p0;
         boolean handled;
         switch(keyCode) {
         case 33: {
            DpadListController channelList = fragment.channelList;
            channelList.selectPosition(channelList.items.size() - 1);
            handled = true;
            break;
         }
         case 130:
            fragment.channelList.selectPosition(0);
            handled = true;
            break;
         default: {
            handled = false;
         }
         }

         return handled;
      }
      }
   }
}
