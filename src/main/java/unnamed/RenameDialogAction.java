/*
 * Opens a rename text dialog when invoked, headed by the ch_manage_rename string and prefilled
 * with the stored title, or an empty string when that is null. The dialog is shown on the item's
 * activity with a DeferredCallback for the item and a ValueUpdater built from siblings, key, flag,
 * value and item. It returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RenameDialogAction implements Function0 {
   public final String title;
   public final boolean flag;
   public final ArrayList siblings;
   public final String key;
   public final String value;
   public final ActionContext item;

   public RenameDialogAction(String title, ActionContext item, ArrayList siblings, String key, boolean flag, String value) {
      this.title = title;
      this.item = item;
      this.siblings = siblings;
      this.key = key;
      this.flag = flag;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Context ctx = App.appContext;
      TextInputDialog dialog = new TextInputDialog(ctx.getString(R.string.ch_manage_rename), false, null, null, 30);
      String title = this.title;
      TextInputDialog.setText(dialog, title != null ? title : "", 2);
      ActionContext item = this.item;
      dialog.show3(item.activity, new DeferredCallback(item, 0), new ValueUpdater(this.siblings, this.key, this.flag, this.value, item));
      return Unit.INSTANCE;
   }
}
