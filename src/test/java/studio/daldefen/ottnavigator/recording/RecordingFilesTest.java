/*
 * Covers RecordingFiles' naming rules and its check for whether a recording has data on disk. rec
 * builds a Recording that varies only in channel, title, root folder and the segmented flag; every
 * time field is zero and the folder is always "dir". The naming test pins the default time zone to
 * UTC so the zero start time formats as the epoch. The disk test writes files into a
 * TemporaryFolder one at a time and asks isRecorded after each step.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How recording folders and files are named, and when a recording counts as recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class RecordingFilesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A start time of 0 is the epoch, which in UTC yields the "1970-01-01 00-00" prefix; folder
     * "dir" and extension "ts" locate files for the disk test.
     */
    static Recording rec(String channel, String title, String root, boolean segmented) {
        return new Recording("r1", Recording.Type.Live, "c1", channel, 1, null, title, null, null, 0L, 0L, 0L, 0L,
                Recording.State.COMPLETED, null, null, root, "dir", "ts", 0, 0L, 0L, 0L, 0, 0L, 0L, 0L,
                Collections.<String>emptyList(), false, 0, 0L, false, Collections.<Hole>emptyList(), segmented, null, null);
    }

    @Test
    public void folderNameIsTimeTitleChannelWithForbiddenCharactersReplaced() {
        TimeZone zone = TimeZone.getDefault();
        // The original zone is restored in finally so other tests keep their own zone even when an
        // assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // ':' and '/' each become '_', and the channel follows after " - "; when the title
            // equals the channel, as in the next line, no channel suffix is added.
            assertEquals("1970-01-01 00-00 News_ 1_2 - One", RecordingFiles.buildRecordingName(rec("One", "News: 1/2", null, false)));
            assertEquals("1970-01-01 00-00 Same", RecordingFiles.buildRecordingName(rec("Same", "Same", null, false)));
        } finally {
            TimeZone.setDefault(zone);
        }
        StringBuilder longTitle = new StringBuilder();
        for (int i = 0; i < 200; i++) longTitle.append('x');
        // A 200-character title is cut so that the whole name, date prefix and channel included,
        // is 120 characters.
        assertEquals(120, RecordingFiles.buildRecordingName(rec("One", longTitle.toString(), null, false)).length());

        // Part numbers are padded to two digits; 100 already has three and stays unpadded.
        assertEquals("part03.ts", RecordingFiles.partFileName(3, "ts"));
        assertEquals("part100.ts", RecordingFiles.partFileName(100, "ts"));
        assertEquals("part02.mp4", RecordingFiles.mediaFileName(2, "v", "mp4"));
        assertEquals("audio03.aac", RecordingFiles.mediaFileName(3, "a", "aac"));
        assertEquals("a.idx", RecordingFiles.indexFileName("a"));
    }

    @Test
    public void recordedOnceIndexOrFirstPartExists() throws Exception {
        String root = tmp.getRoot().getPath();
        File dir = new File(root, "dir");
        assertTrue(dir.mkdirs());
        // An empty folder is not yet a recording.
        assertFalse(RecordingFiles.isRecorded(rec("One", "T", root, true)));
        Files.write(new File(dir, "part01.ts").toPath(), new byte[] {1});
        // For a non-segmented recording, part01.ts alone is enough, but a segmented one also needs
        // its index file v.idx.
        assertTrue(RecordingFiles.isRecorded(rec("One", "T", root, false)));
        assertFalse(RecordingFiles.isRecorded(rec("One", "T", root, true)));
        Files.write(new File(dir, "v.idx").toPath(), new byte[] {1});
        assertTrue(RecordingFiles.isRecorded(rec("One", "T", root, true)));

        // Deleting removes the recording's whole folder, not just its files.
        RecordingFiles.deleteRecording(rec("One", "T", root, true));
        assertFalse(dir.exists());
    }
}
