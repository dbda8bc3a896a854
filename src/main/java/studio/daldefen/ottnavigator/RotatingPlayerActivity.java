/*
 * Adds nothing to PlayerActivity; only its class name is distinct.
 */
package studio.daldefen.ottnavigator;

public final class RotatingPlayerActivity extends PlayerActivity {
}
