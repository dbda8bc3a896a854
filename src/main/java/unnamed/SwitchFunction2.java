package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas picked by kind:
 * kind 1 (a group header of SelectionDialogBuilder; first: the group's items, second: the
 * builder): the header's check mark shows whether every item of the group is checked, as an
 * item row's does (LambdaDispatcher2 4);
 * kind 7 (a text attribute of a provider was entered; first: the ProviderSettingsMenu, second:
 * the attribute key): the value is stored (a blank one as null), the accounts are saved and the
 * menu is built again, as a choice row does (SettingsEntriesTask, MovieJsonParser 5);
 * kind 13 (long click on a VOD home tile; first: the activity, second: the row's ContainerType):
 * the item menu of the tile's node opens.
 * The JSON field readers that callers also name here (kinds 9 and 15) are not in this copy and
 * throw.
 */
public final class SwitchFunction2 implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SwitchFunction2(Object first, Object second, int kind) {
        this(first, second, null, kind);
    }

    public SwitchFunction2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                SelectionDialogBuilder builder = (SelectionDialogBuilder) this.second;
                boolean allChecked = true;
                for (Object item : (Iterable) this.first) {
                    if (!((Boolean) builder.checkedOf.invoke(item)).booleanValue()) {
                        allChecked = false;
                        break;
                    }
                }
                ((SheetItem) arg).setCheckState(allChecked);
                return Unit.INSTANCE;
            }
            case 7: {
                ProviderSettingsMenu menu = (ProviderSettingsMenu) this.first;
                String key = (String) this.second;
                menu.provider.extras.put(key, StringUtils2.normalize((String) arg));
                ProviderSettingsMenu.invokeAndRefresh(null);
                menu.buildMenu();
                return Unit.INSTANCE;
            }
            case 13:
                // Bits 4, 16 and 64 leave out the parent and the two extra actions.
                ChannelUiUtil.showMenu((Activity) this.first, (ChapterNode) arg, null, null, (ContainerType) this.second, null, 84);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
