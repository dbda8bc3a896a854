package unnamed;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;

/** The names screens report for themselves (getScreenName): their class names, as the player screen's. */
public final class ScreenNames {
    public static final Logger5<String> main = new Logger5<>(() -> MainActivity.class.getSimpleName());
    public static final Logger5<String> vodPlay = new Logger5<>(() -> VodPlayActivity.class.getSimpleName());
}
