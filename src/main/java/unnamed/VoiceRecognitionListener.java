/*
 * Drives the voice input dialog from SpeechRecognizer callbacks. It pulses the mic icon when the
 * recognizer is ready, scales the icon with input volume, and shows partial and final text in the
 * title view. Final results reach the dialog's callback through a short delayed post. A no-match
 * error restarts listening after a short delay, while other errors close the dialog with a
 * message. Every path that ends or restarts listening calls reset on the controller.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceInputDialog controller;

    public VoiceRecognitionListener(VoiceInputDialog controller) {
        this.controller = controller;
    }

    @Override
    public final void onBeginningOfSpeech() {
        Logger5 mainHandler = Clock.mainHandler;
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
        Logger5 mainHandler = Clock.mainHandler;
    }

    @Override
    public final void onEndOfSpeech() {
        Logger5 mainHandler = Clock.mainHandler;
    }

    @Override
    public final void onError(int error) {
        Logger5 mainHandler = Clock.mainHandler;
        VoiceInputDialog controller = this.controller;
        if (error == 7) {
            // No match: start listening again shortly
            controller.reset();
            // The value 16 becomes a 16 ms delay, so the branch below always posts with
            // postDelayed.
            long delay = Integer.valueOf(16).longValue();
            RestartRecognitionTask runnable = new RestartRecognitionTask(controller);
            if (delay <= 0) {
                ((Handler) Clock.mainHandler.getValue()).post(runnable);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
            }
        } else {
            controller.reset();
            UiHelper helper = UiHelper.instance;
            Activity activity = controller.activity;
            App app = App.instance;
            String occurred = (app == null ? null : app).getString(R.string.error_occurred);
            // Error codes 1 and 2 are labeled network, 6 and 8 are labeled recognizer, and any
            // other code gets no label.
            String category = error == 1 || error == 2 ? "network" : (error == 6 || error == 8) ? "recognizer" : null;
            // The message text, label and numeric code are joined with ". ". For error 2 that
            // gives the error text, then network, then 2.
            String str = CollectionUtils.joinToString(ArrayUtils.nonNullList(new Object[]{occurred, category, error}), ". ", null, null, null, 62);
            UiHelper.showMessageNoDuration(helper, activity, str);
            PopupDialog dialog = controller.dialog;
            if (dialog != null) {
                // The dialog is dismissed only for errors other than no-match, since that case
                // keeps listening.
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        ArrayList<String> a = partialResults.getStringArrayList("results_recognition");
        Logger5 mainHandler = Clock.mainHandler;
        // Empty or missing partial results leave the previous text in place rather than clearing
        // it.
        if (a != null && a.size() != 0) {
            OutlineTextView outlineTextView = (OutlineTextView) controller.titleView.getValue();
            outlineTextView.setText(CollectionUtils.joinToString(CollectionUtils.normalize(a), null, null, null, null, 63));
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        Logger5 mainHandler = Clock.mainHandler;
        VoiceInputDialog controller = this.controller;
        AnimatorSet a = controller.animator;
        // Any previous pulse is cancelled first, so repeated ready events do not leave two
        // animations running on the icon.
        if (a != null) {
            a.cancel();
        }
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(controller.getMicIcon(), View.SCALE_X, 1.0f, 1.15f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(controller.getMicIcon(), View.SCALE_Y, 1.0f, 1.15f, 1.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(controller.getMicIcon(), View.ALPHA, 0.7f, 1.0f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
        // One pulse lasts 1200 ms: the icon grows to 115% and back while its opacity goes from 70%
        // to full and back.
        animatorSet.setDuration(1200L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorEndListener(controller));
        animatorSet.start();
        // Stored on the controller so that the next ready event can cancel it.
        controller.animator = animatorSet;
        Drawable drawable = controller.getMicIcon().getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(0x6600CC00);
        }
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList<String> a = results.getStringArrayList("results_recognition");
        Logger5 mainHandler = Clock.mainHandler;
        VoiceInputDialog controller = this.controller;
        // A null result list skips display and delivery, but the session is still reset and the
        // dialog dismissed below.
        if (a != null) {
            OutlineTextView outlineTextView = (OutlineTextView) controller.titleView.getValue();
            outlineTextView.setText(CollectionUtils.joinToString(a, null, null, null, null, 63));
            // Delivery runs 32 ms later, after the reset and dismiss below have already run; the
            // task keeps its own reference to the list.
            long delay = Integer.valueOf(32).longValue();
            DeliverResultsTask runnable = new DeliverResultsTask(controller, a);
            if (delay <= 0) {
                ((Handler) Clock.mainHandler.getValue()).post(runnable);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
            }
        }
        controller.reset();
        PopupDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onRmsChanged(float rmsDb) {
        Logger5 mainHandler = Clock.mainHandler;
        // Negative levels count as 0, and 15 dB maps to 1.0. For example, 6 dB gives 0.4 and a
        // scale of 1.4, while 10 dB gives 0.67, which is capped to 1.5.
        float mea = rmsDb < 0.0f ? 0.0f : rmsDb / 15.0f;
        // Grow the mic icon with the input level, at most by half
        float v4 = (mea > 0.5f ? 0.5f : mea) + 1.0f;
        VoiceInputDialog controller = this.controller;
        controller.getMicIcon().setScaleX(v4);
        controller.getMicIcon().setScaleY(v4);
    }
}
