/*
 * Builds one fixed DialogConfig tree. The root gets SettingsLabelLambda(19) and ListLambda(18) as
 * its own providers. Under it sit eight child configs: a header, six options tied to AppSettings
 * fields, and a footer taken from SettingsDefaults2.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DefaultMenuGroup extends DialogConfig {
   public DefaultMenuGroup() {
      // The children go in the twelfth constructor argument, and the root's final integer differs
      // from every child's.
      super(new SettingsLabelLambda(19), null, null, new ListLambda(18), null, null, null, null, null, null, null, createEntries(), null, null, null, 16244717);
   }

   // The entries are built in a helper so they exist before the super constructor runs.
   private static List createEntries() {
      // Arrays.asList gives a fixed-size list backed by the array, so entries cannot be added or
      // removed later. Only the fifth-option entry fills the eleventh argument and carries its own
      // final integer.
      return Arrays.asList(new DialogConfig[]{
         new DialogConfig(new OptionLambdaSet(15), null, null, null, null, AppSettings.HEADER_OPTION, null, null, null, null, null, null, null, null, null, 16252797),
         new DialogConfig(new SettingLabelProvider(14), null, null, new MenuSlotLambda(17), null, AppSettings.LEADING_OPTION, null, new ConfigItemLambda(19), null, null, null, null, null, null, null, 16252269),
         new DialogConfig(new ItemTitleLambda(19), null, null, new ItemValueLambda(19), null, AppSettings.SECOND_OPTION, null, new OptionLambdaSet(16), null, null, null, null, null, null, null, 16252269),
         new DialogConfig(new SettingLabelProvider(15), null, null, new ItemStateLambda(20), null, AppSettings.THIRD_OPTION, null, new SettingsLabelLambda(20), null, null, null, null, null, null, null, 16252269),
         new DialogConfig(new RowLambda(17), null, null, new ListLambda(19), null, AppSettings.FOURTH_OPTION, null, new MenuSlotLambda(18), null, null, null, null, null, null, null, 16252269),
         new DialogConfig(new ConfigItemLambda(20), null, null, new ItemTitleLambda(20), null, AppSettings.FIFTH_OPTION, null, new ItemValueLambda(20), null, null, new OptionLambdaSet(17), null, null, null, null, 16248173),
         new DialogConfig(new RowLambda(18), null, null, new SettingLabelProvider(16), null, AppSettings.SIXTH_OPTION, null, new RowLambda(16), null, null, null, null, null, null, null, 16252269),
         new DialogConfig(new ItemStateLambda(19), null, null, null, null, null, SettingsDefaults2.FOOTER_OPTION, null, null, null, null, null, null, null, null, 16252669)
      });
   }
}
