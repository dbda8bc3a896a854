package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's file data source reads ranges of a local file and reports them to its bandwidth meter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDataSourceTest {
    private static File file(byte[] data) throws Exception {
        File file = File.createTempFile("media", ".ts");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void readsTheRequestedRangeAndMeasuresIt() throws Exception {
        Uri uri = Uri.fromFile(file(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
        List<long[]> samples = new ArrayList<>();
        BandwidthMeter meter = new BandwidthMeter(new Handler(Looper.getMainLooper()),
                (elapsedMs, bytes, bitrate) -> samples.add(new long[] {elapsedMs, bytes, bitrate}));
        FileDataSource source = new FileDataSource(meter);

        assertEquals(5, source.open(new Request2(uri, 0, 2, 5, null, 0)));
        byte[] buffer = new byte[8];
        assertEquals(5, source.read(buffer, 0, 8));
        assertEquals(-1, source.read(buffer, 5, 3));
        assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 0, 0, 0}, buffer);
        SystemClock.sleep(100);
        source.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, samples.size());
        // 5 bytes in 100 ms are 400 bit/s.
        assertArrayEquals(new long[] {100, 5, 400}, samples.get(0));

        // An unbounded length reads to the end of the file.
        assertEquals(3, source.open(new Request2(uri, 0, 7, -1, null, 0)));
        source.close();
    }

    @Test
    public void rangesOutsideTheFileAndMissingFilesFail() throws Exception {
        Uri uri = Uri.fromFile(file(new byte[4]));
        FileDataSource source = new FileDataSource(null);
        try {
            source.open(new Request2(uri, 0, 6, -1, null, 0));
            fail();
        } catch (FileDataSourceException expected) {
            // the range starts after the end
        }
        try {
            source.open(new Request2(Uri.fromFile(new File(uri.getPath() + ".missing")), 0, 0, -1, null, 0));
            fail();
        } catch (FileDataSourceException expected) {
            // no such file
        }
    }
}
