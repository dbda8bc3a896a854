package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.RecordingViewHolder;

/**
 * Makes the list holder for a row view, chosen by kind: 7 is a recordings-list row.
 */
public final class ViewHolderCreator implements Function1<View, ListViewHolder> {
    public final int kind;

    public ViewHolderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListViewHolder invoke(View view) {
        switch (kind) {
            case 7:
                return new RecordingViewHolder(view);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
