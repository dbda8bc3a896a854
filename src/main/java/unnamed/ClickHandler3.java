/*
 * Dispatches clicks for several list screens from one listener type: the kind picks a branch that
 * casts owner and payload to the types it needs and acts on them. Branches cover choosing a browse
 * key, opening a recording or a recording group, picking an option, opening a home tile and
 * selecting a similar item.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments come as owner, payload, then kind, which differs from the field order.
     */
    public ClickHandler3(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                BrowseFragment lf = (BrowseFragment) owner;
                BrowseFragment.LookupKey key = (BrowseFragment.LookupKey) payload;
                // A negative index opens the options screen instead of selecting, and does nothing
                // while the fragment has no activity.
                if (key.index < 0) {
                    FragmentActivity activity = lf.getActivity();
                    if (activity != null) {
                        BrowseFragment.showOptions(activity);
                    }
                } else if (!ObjectUtils.areEqual(lf.selectedKey, key)) {
                    lf.selectedKey = key;
                    lf.updateList(false);
                    DpadListController<BrowseFragment.LookupKey> dpad = lf.listController;
                    if (dpad == null) {
                        dpad = null;
                    }
                    dpad.notifyItemsRefresh();
                }
                return;
            case 1:
                RecordingFragment fragment = (RecordingFragment) owner;
                RecordingGroup group = (RecordingGroup) payload;
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    // A group with exactly one recording opens that recording's menu after looking
                    // it up by id in the store, falling back to the missing handler when the
                    // lookup returns null; groups of any other size, including empty ones, open
                    // the group view.
                    if (group.recordings.size() == 1) {
                        Object obj = RecordingStore.lock;
                        Recording recording = RecordingStore.findById(CollectionUtils.first(group.recordings).id);
                        if (recording != null) {
                            RecordingMenus.showRecordingPremium(activity2, recording);
                        } else {
                            fragment.onRecordingMissing();
                        }
                    } else {
                        fragment.showGroup(group);
                    }
                }
                return;
            case 2:
                ChoiceHolder holder = (ChoiceHolder) owner;
                Pair2 it = (Pair2) payload;
                // Clicks on a disabled holder are ignored.
                if (!holder.extra.disabled) {
                    holder.select(it);
                }
                return;
            case 3:
                VodHomeFragment.handleItemClick((VodHomeFragment) owner, (TileItem) payload);
                return;
            default:
                ItemController controller = (ItemController) owner;
                ItemState state = (ItemState) payload;
                RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
                // Each default click first records a shown event under the key "similar"; a direct
                // item is selected at once, otherwise the work is launched as an ActionJob of kind
                // 21.
                RecommendationCache.recordShown("similar");
                if (state.direct) {
                    controller.actions.onItemSelected(state.node);
                    return;
                } else {
                    AppState2.launch(AppState2.INSTANCE, new ActionJob(state, controller, 21));
                    return;
                }
        }
    }
}
