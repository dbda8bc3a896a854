// Stand-in for ExoPlayer r1 com.google.android.exoplayer.text.SubtitleLayout, which no registry
// serves. A plain View that keeps the cues, style and text settings it is given and draws nothing.
// d and e are the shipped (R8) names of textSizeType and textSize.
package com.google.android.exoplayer.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.List;

public final class SubtitleLayout extends View {
    public int d;
    public float e;
    private List<?> cues = Collections.emptyList();
    private boolean applyEmbeddedStyles = true;
    private float bottomPaddingFraction = 0.08f;
    private CaptionStyleCompat style;

    public SubtitleLayout(Context context) {
        this(context, null);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCues(List<?> cues) {
        if (this.cues == cues) {
            return;
        }
        this.cues = cues;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean applyEmbeddedStyles) {
        this.applyEmbeddedStyles = applyEmbeddedStyles;
        invalidate();
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
        invalidate();
    }

    public void setBottomPaddingFraction(float bottomPaddingFraction) {
        this.bottomPaddingFraction = bottomPaddingFraction;
        invalidate();
    }
}
