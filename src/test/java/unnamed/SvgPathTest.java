package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** An SVG path's segments, recorded by PathBuilder, replay in the order and with the points given. */
public class SvgPathTest {

    @Test
    public void aRecordedPathReplaysItsSegments() {
        PathBuilder path = new PathBuilder();
        path.moveTo(0, 0);
        for (int i = 1; i <= 10; i++) {
            path.lineTo(i, -i);
        }
        path.close();

        PathBuilder copy = new PathBuilder();
        path.replay(copy);

        assertEquals(12, copy.commandCount);
        assertArrayEquals(Arrays.copyOf(path.commands, 12), Arrays.copyOf(copy.commands, 12));
        assertArrayEquals(Arrays.copyOf(path.coordinates, 22), Arrays.copyOf(copy.coordinates, 22), 0f);
    }
}
