/*
 * Wraps another TransformationMethod and adds emoji processing. Text first goes through the
 * delegate, or stays as it is when there is none. When EmojiCompat has finished loading, the
 * result is then passed through it. Focus changes are forwarded to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In layout-editor preview the source is returned untouched, skipping both the delegate
        // and EmojiCompat.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.delegate;
        CharSequence transformed = transformationMethod != null ? transformationMethod.getTransformation(source, view) : source;
        if (transformed == null) {
            // A null from the delegate is returned as null, not processed.
            return null;
        }
        // Load state 1 is the library's loaded-successfully state; while loading or after a
        // failure, text is returned without emoji processing.
        boolean emojiConversionEnabled = EmojiCompat.get().getLoadState() == 1;
        if (emojiConversionEnabled) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            emojiCompat.getClass();
            return emojiCompat.process(transformed, 0, transformed.length());
        } else {
            return transformed;
        }
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
