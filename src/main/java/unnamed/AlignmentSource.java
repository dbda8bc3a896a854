/*
 * Declares a source that supplies sub-position alignment lists, with start, stop and release
 * calls.
 */
package unnamed;

import com.rubensousa.dpadrecyclerview.SubPositionAlignment;

import java.util.List;

public interface AlignmentSource {
    void start();

    List<SubPositionAlignment> getAlignments();

    void stop();

    void release();
}
