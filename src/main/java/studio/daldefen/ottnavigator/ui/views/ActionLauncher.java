package studio.daldefen.ottnavigator.ui.views;

/**
 * Something that launches a delayed action only while it still holds the token the action was
 * made with (DeferredAction10's default case runs its callback only then). Nothing in this copy
 * makes one.
 */
public final class ActionLauncher {
    public Object token;
}
