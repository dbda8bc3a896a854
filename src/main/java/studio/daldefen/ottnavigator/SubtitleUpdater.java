/*
 * Polls the presenter's subtitle source at the current playback position and shows the result on
 * the subtitle view as ExoPlayer Cue objects. It keeps the last shown list in
 * presenter.subtitleCues and redraws only when the new list differs. It reposts itself on
 * presenter.wakeLock every 333 ms, even after an exception. It stops by clearing
 * presenter.subtitleUpdater when the source disappears, which lets PlaybackTicker start a fresh
 * one later.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Clock;
import unnamed.CollectionUtils;
import com.google.android.exoplayer2.text.Cue;
import unnamed.SubtitleItem;
import unnamed.SubtitleSource;

public final class SubtitleUpdater implements Runnable {
    public final VodPlayPresenter presenter;

    public SubtitleUpdater(VodPlayPresenter vodPlayPresenter) {
        this.presenter = vodPlayPresenter;
    }

    @Override
    public final void run() {
        try {
            SubtitleSource subtitleSource = this.presenter.playData.subtitleSource;
            // Nothing is reposted here, so the loop ends, and the null field lets a new updater be
            // created.
            if (subtitleSource == null) {
                this.presenter.subtitleUpdater = null;
                return;
            }
            List list = subtitleSource.load(this.presenter.getPlaybackPosition());
            // An empty result is treated like null, so both cases clear the screen.
            if (list != null && list.isEmpty()) {
                list = null;
            }
            // A null list clears the view on every run; a non-null list redraws only when it
            // differs from the stored one.
            if (list == null || !list.equals(this.presenter.subtitleCues)) {
                if (list != null) {
                    ArrayList<Cue> cues = new ArrayList<>();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SubtitleItem subtitleItem = (SubtitleItem) it.next();
                        Cue.Builder builder = new Cue.Builder();
                        builder.setText(subtitleItem.text);
                        // Line type 1 is ExoPlayer's LINE_TYPE_NUMBER, for an explicit line
                        // number; 0 is LINE_TYPE_FRACTION, for a vertical fraction. With neither
                        // value, the builder keeps its default line.
                        if (subtitleItem.lineNumber != null) {
                            builder.setLine(Float.valueOf(subtitleItem.lineNumber.intValue()).floatValue(), 1);
                        } else if (subtitleItem.verticalPos != null) {
                            builder.setLine(subtitleItem.verticalPos, 0);
                        }
                        builder.setPosition(subtitleItem.horizontalPos);
                        int i = subtitleItem.alignment;
                        // 8388611 and 8388613 are Android's Gravity.START and Gravity.END. START
                        // anchors at the start with normal alignment, END anchors at the end with
                        // opposite alignment, and any other value is centred.
                        if (i != 8388611) {
                            if (i != 8388613) {
                                builder.setPositionAnchor(1);
                                builder.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
                            } else {
                                builder.setPositionAnchor(2);
                                builder.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                            }
                        } else {
                            builder.setPositionAnchor(0);
                            builder.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
                        }
                        Cue cueBuild = builder.build();
                        cues.add(cueBuild);
                    }
                    VodPlayPresenter.PlayerViews playerViews = this.presenter.views;
                    if (playerViews == null) {
                        playerViews = null;
                    }
                    playerViews.subtitleView.setCues(cues);
                    // Stores CollectionUtils.copyOf(list) as the baseline for the next comparison.
                    this.presenter.subtitleCues = CollectionUtils.copyOf(list);
                } else {
                    this.presenter.subtitleCues = null;
                    VodPlayPresenter.PlayerViews playerViews = this.presenter.views;
                    if (playerViews == null) {
                        playerViews = null;
                    }
                    playerViews.subtitleView.setCues(new ArrayList<>());
                }
            }
            Handler handler = this.presenter.wakeLock;
            if (handler == null) {
                handler = null;
            }
            handler.postDelayed(this, 333L);
        } catch (Exception e) {
            Clock.log(e, null);
            // Reposting in the catch keeps subtitles updating after a failed load.
            Handler handler = this.presenter.wakeLock;
            Handler retryHandler = handler != null ? handler : null;
            retryHandler.postDelayed(this, 333L);
        }
    }
}
