package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Reads settings whose stored value is a comma-separated list (ObfuscatedTask kind 16). */
public final class SettingsStore {
   private SettingsStore() {
   }

   /** The stored items in order; an empty value gives an empty list. */
   public static List<String> get(Settings2<String> setting) {
      String value = setting.get();
      ArrayList<String> items = new ArrayList<>();
      if (value != null && !value.isEmpty()) {
         for (String item : value.split(",")) {
            items.add(item);
         }
      }
      return items;
   }
}
