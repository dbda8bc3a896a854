package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import java.io.ByteArrayInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.LengthLimitedInputStream;

/** The build's pieces meet: the app's R names a resource of src/main/res, and program code runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void resourcesResolveAndProgramCodeRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an id that the code names by number resolves to the string of src/main/res
        assertEquals(app.getString(R.string.import_done_restart), app.getString(2132017623));

        LengthLimitedInputStream in = new LengthLimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2}));
        assertEquals(1 << 30, in.available());
        in.read(new byte[4]);
        in.read(new byte[4]);
        assertEquals(0, in.available());
    }
}
