package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;

/**
 * A click on a group tile of the recordings screen. A group of one recording plays it (or tells
 * the screen it is gone from the store); a larger group opens the group view. Nothing happens once
 * the screen has no activity.
 */
public final class RecordingGroupClick implements View.OnClickListener {
    public final RecordingFragment fragment;
    public final RecordingGroup group;

    public RecordingGroupClick(RecordingFragment fragment, RecordingGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (group.recordings.size() == 1) {
            Recording recording = RecordingStore.findById(group.recordings.get(0).id);
            if (recording != null) {
                RecordingMenus.showRecordingPremium(activity, recording);
            } else {
                fragment.onRecordingMissing();
            }
        } else {
            fragment.showGroup(group);
        }
    }
}
