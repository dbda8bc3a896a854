package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

/**
 * A long press on a group tile of the recordings screen: a group of one recording opens its menu
 * (the catalog is rebuilt when the menu changes it); a larger group opens the group view.
 */
public final class RecordingGroupLongClick implements View.OnLongClickListener {
    public final RecordingFragment fragment;
    public final RecordingGroup group;

    public RecordingGroupLongClick(RecordingFragment fragment, RecordingGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final boolean onLongClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        if (group.recordings.size() == 1) {
            Recording recording = group.recordings.get(0);
            RecordingMenus.showRecordingMenu(activity, recording, () -> {
                fragment.reloadCatalog();
                return Unit.INSTANCE;
            });
        } else {
            fragment.showGroup(group);
        }
        return true;
    }
}
