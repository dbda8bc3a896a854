package unnamed;

/**
 * The command an accessibility action runs in the copy of AccessibilityActionCompat: the served
 * AccessibilityViewCommand (perform(View, CommandArguments)).
 */
public interface ActionFilter extends androidx.core.view.accessibility.AccessibilityViewCommand {
}
