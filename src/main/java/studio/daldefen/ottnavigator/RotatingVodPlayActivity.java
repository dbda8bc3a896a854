/*
 * Adds nothing to VodPlayActivity; only its class name is distinct.
 */
package studio.daldefen.ottnavigator;

public final class RotatingVodPlayActivity extends VodPlayActivity {
}
