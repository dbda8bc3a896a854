package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.SeekSteps;

public class PlayerGesturesTest {
    @Test
    public void swipesAreClassifiedAndEdgesLeftToTheSystem() {
        assertEquals(PlayerGestures.Swipe.NEXT, PlayerGestures.detectSwipe(500, 300, 300, 310, -900, 50, 1000, 40, 48, 80));
        assertEquals(PlayerGestures.Swipe.PREVIOUS, PlayerGestures.detectSwipe(300, 300, 500, 290, 900, -50, 1000, 40, 48, 80));
        assertEquals(PlayerGestures.Swipe.FULLSCREEN, PlayerGestures.detectSwipe(500, 600, 510, 400, 10, -900, 1000, 40, 48, 80));
        assertNull(PlayerGestures.detectSwipe(20, 300, 300, 300, 900, 0, 1000, 40, 48, 80));
        assertNull(PlayerGestures.detectSwipe(500, 300, 470, 300, -900, 0, 1000, 40, 48, 80));
        assertNull(PlayerGestures.detectSwipe(500, 300, 510, 500, 0, 900, 1000, 40, 48, 80));
    }

    @Test
    public void seekStepsAddUpAndClearAtZero() {
        SeekSteps three = SeekOffsetSteps.step(null, 3);
        assertEquals(3, three.units);
        assertEquals(1, SeekOffsetSteps.step(three, -2).units);
        assertNull(SeekOffsetSteps.step(three, -3));
    }
}
