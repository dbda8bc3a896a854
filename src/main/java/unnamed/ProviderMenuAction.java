/*
 * Opens an action dialog for one source entry, with a fixed string-resource header and the source
 * title as subtitle. It offers four entries: an enable or deactivate toggle, rename, edit and
 * delete. Each entry gets its own action object built from the captured source list, source id and
 * context. The dialog is shown on the context's activity, and invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ProviderMenuAction implements Function0 {
   public final ActionContext context;
   public final String title;
   public final boolean enabled;
   public final ArrayList sources;
   public final String sourceId;
   public final String sourceUrl;
   public final String customName;

   public ProviderMenuAction(ActionContext context, String title, boolean enabled, ArrayList sources, String sourceId, String sourceUrl, String customName) {
      this.context = context;
      this.title = title;
      this.enabled = enabled;
      this.sources = sources;
      this.sourceId = sourceId;
      this.sourceUrl = sourceUrl;
      this.customName = customName;
   }

   @Override
   public final Object invoke() {
      // The header is the same for every source, and only the subtitle below it identifies which
      // one the menu is about.
      String header = App.appContext.getString(R.string.user_epg_sources);
      ActionContext context = this.context;
      DeferredCallback dialog = new DeferredCallback(context, 0);
      DialogBuilder builder = new DialogBuilder(12, dialog, header, false);
      String title = this.title;
      DialogBuilder.setSubtitle(builder, title, null, 2);
      boolean enabled = this.enabled;
      String toggleLabel;
      // The enabled flag picks both the toggle label and the toggle icon: true gives the enable
      // string and false the deactivate string.
      if (enabled) {
         toggleLabel = App.appContext.getString(R.string.enable);
         // Only the first character is uppercased, using the default locale. A label "xyz" becomes
         // "Xyz", while an empty or already capitalized label is left as is.
         if (toggleLabel.length() > 0) {
            StringBuilder text = new StringBuilder();
            char initial = toggleLabel.charAt(0);
            toggleLabel = text.append(Character.isLowerCase(initial) ? Preconditions2.toUpperCase(initial, Locale.getDefault()) : String.valueOf(initial)).append(toggleLabel, 1, toggleLabel.length()).toString();
         }
      } else {
         toggleLabel = App.appContext.getString(R.string.btn_provider_deactivate);
         if (toggleLabel.length() > 0) {
            StringBuilder text = new StringBuilder();
            char initial = toggleLabel.charAt(0);
            toggleLabel = text.append(Character.isLowerCase(initial) ? Preconditions2.toUpperCase(initial, Locale.getDefault()) : String.valueOf(initial)).append(toggleLabel, 1, toggleLabel.length()).toString();
         }
      }

      Integer toggleIcon = enabled ? 1743 : 1742;
      ArrayList sources = this.sources;
      String sourceId = this.sourceId;
      String sourceUrl = this.sourceUrl;
      // The toggle action receives the current enabled value and sourceUrl. sourceUrl is given to
      // no other entry.
      DialogBuilder.addItem(builder, toggleLabel, null, null, false, false, null, toggleIcon, null, null, null, null, false, null, null, false,
            null, null, null, new DeferredAction4(sources, sourceId, enabled, sourceUrl, context), 524222);
      String renameLabel = App.appContext.getString(R.string.ch_manage_rename);
      Integer renameIcon = 1108;
      String customName = this.customName;
      DialogBuilder.addItem(builder, renameLabel, null, null, false, false, null, renameIcon, null, null, null, null, false, null, null, false,
            null, null, null, new RenameDialogAction(customName, context, sources, sourceId, enabled, title), 524222);
      DialogBuilder.addItem(builder, App.appContext.getString(R.string.btn_provider_edit), null, null, false, false, null, 2302,
            null, null, null, null, false, null, null, false, null, null, null, new EditProviderAction(title, context, sources, sourceId, enabled, customName),
            524222);
      // Delete needs only the source list, the id and the context, not the flags or the names the
      // other entries receive.
      DialogBuilder.addItem(builder, App.appContext.getString(R.string.btn_provider_delete), null, null, false, false, null, 447,
            null, null, null, null, false, null, null, false, null, null, null, new DeferredAction7(sources, sourceId, context), 524222);
      builder.show(context.activity);
      return Unit.INSTANCE;
   }
}
