/*
 * Contract for a component that exposes its FragmentActivity, reports whether it is ready and
 * accepts a ChapterNode listener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface ActivityHost {
    public FragmentActivity getActivity();

    public boolean isReady();

    public void setListener(ChapterNode chapterNode);
}
