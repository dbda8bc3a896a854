package unnamed;

import java.util.List;

/**
 * The setting groups every guide and account settings dialog shows between its own groups
 * (DeferredAction4 kind 1). Which groups they are is lost in this copy.
 */
public final class CommonSettingItems {
   private CommonSettingItems() {
   }

   public static List commonItems() {
      throw new IllegalStateException("CommonSettingItems.commonItems is lost in this copy");
   }
}
