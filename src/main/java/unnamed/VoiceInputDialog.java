/*
 * Shows a full-screen voice-input overlay over an activity and drives a SpeechRecognizer for it.
 * The constructor posts showOverlay after 20 ms. showOverlay first asks for the microphone
 * permission; when it is already held, it builds and shows a dialog with the mic icon and title,
 * then posts a ListenTrigger after 64 ms. startListening attaches a VoiceRecognitionListener and
 * posts a RecognizerLauncher with the recognition intent after 160 ms. The recognizer, icon and
 * title come from factories wrapped in Logger5 and are read through getValue, and reset returns
 * the icon to its idle look.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.OutlineTextView;

public final class VoiceInputDialog {
	public final Activity activity;
	public final Function1<List<String>, Unit> resultCallback;

	public final Logger5 recognizer;
	public final Logger5 micIcon;
	public final Logger5 titleView;

	/**
	 * Keeps startListening from starting a second time and decides whether reset shuts the
	 * recognizer down; it is not assigned in this class.
	 */
	public boolean listening;
	public PopupDialog dialog;
	public AnimatorSet animator;

	public VoiceInputDialog(Activity activity, Function1<? super List<String>, Unit> resultCallback) {
		this.activity = activity;
		this.resultCallback = (Function1<List<String>, Unit>) (Function1) resultCallback;
		// The overlay is posted rather than run here; showOverlay reads micIcon and titleView,
		// which are assigned after this post.
		long delayMillis = 20;
		Runnable showTask = new Runnable() {
			@Override
			public final void run() {
				try {
					VoiceInputDialog.showOverlay(VoiceInputDialog.this);
				} catch (Exception e) {
					Logger5 logger = Clock.handler;
					Clock.report(e, null);
				}
			}
		};
		if (delayMillis <= 0L) {
			((Handler) Clock.handler.getValue()).post(showTask);
		} else {
			((Handler) Clock.handler.getValue()).postDelayed(showTask, delayMillis);
		}
		this.recognizer = new Logger5(() -> SpeechRecognizer.createSpeechRecognizer(this.activity));
		this.micIcon = new Logger5(new ViewFactory2(0, this));
		this.titleView = new Logger5(() -> new OutlineTextView(this.activity));
	}

	public static final void showOverlay(VoiceInputDialog voiceDialog) {
		String[] perms4 = new String[]{"android.permission.RECORD_AUDIO"};
		Activity activity = voiceDialog.activity;
		Integer cachedVersionCode = AppUtils.cachedVersionCode;
		ArrayList list = new ArrayList();
		String s = perms4[0];
		int selfPermission = SystemServices.checkPermission(activity, s);
		// -1 is the denied result, so only a missing permission is collected for the request.
		if (selfPermission == -1) {
			list.add(s);
		}
		// When the permission has to be requested, request code 999 is sent and no dialog is shown
		// on this call.
		if (!list.isEmpty()) {
			String[] array = (String[]) list.toArray(new String[0]);
			androidx.core.app.ActivityCompat.requestPermissions(activity, (String[]) array, 999);
		} else {
			PopupDialog progressDialog = new PopupDialog(activity, 0);
			// The setting defaults to true, so the dim behind the dialog is removed unless the
			// setting is turned off.
			if (Settings2.disableDialogDim.getBoolean(true)) {
				Window dimWindow = progressDialog.getWindow();
				if (dimWindow != null) {
					int dimFlag = 2;
					dimWindow.clearFlags(dimFlag);
				}
			}

			Window backgroundWindow = progressDialog.getWindow();
			if (backgroundWindow != null) {
				int transparentColor = 17170445;
				backgroundWindow.setBackgroundDrawableResource(transparentColor);
			}

			Window gravityWindow = progressDialog.getWindow();
			if (gravityWindow != null) {
				int gravity = 17;
				gravityWindow.setGravity(gravity);
			}

			int noTitleFeature = 1;
			progressDialog.requestWindowFeature(noTitleFeature);
			boolean cancelable = true;
			progressDialog.setCancelable(cancelable);
			FrameLayout layout = new FrameLayout(activity);
			// The root fills the dialog, and clipping is off so that children may draw outside
			// their bounds.
			ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
			layout.setLayoutParams(layoutParams);
			layout.setClipChildren(false);
			layout.setClipToPadding(false);
			ImageView micIcon = voiceDialog.getMicIcon();
			// FrameLayout does not stack its children, so the title at 32 dp and the icon at 64 dp
			// are both placed from the top edge, each centred horizontally.
			FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2, 1);

			iconParams.topMargin = UiHelper.dpToPx(64);
			layout.addView(micIcon, (ViewGroup.LayoutParams) iconParams);
			OutlineTextView titleView = (OutlineTextView) voiceDialog.titleView.getValue();
			FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-2, -2, 1);
			titleParams.topMargin = UiHelper.dpToPx(32);
			layout.addView(titleView, (ViewGroup.LayoutParams) titleParams);
			progressDialog.setContentView((View) layout);
			Window sizeWindow = progressDialog.getWindow();
			if (sizeWindow != null) {
				int matchParent = -1;
				sizeWindow.setLayout(matchParent, matchParent);
			}

			// SpeechDismissListener receives this object, which ties dismissal back to it.
			DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener) (new SpeechDismissListener(voiceDialog));
			progressDialog.setOnDismissListener(dismissListener);
			progressDialog.show();
			voiceDialog.dialog = progressDialog;

			// ListenTrigger is posted 64 ms after the dialog is shown.
			long delayMillis = 64;
			ListenTrigger listenTrigger = new ListenTrigger(voiceDialog);
			if (delayMillis <= 0L) {
				((Handler) Clock.handler.getValue()).post(listenTrigger);
			} else {
				((Handler) Clock.handler.getValue()).postDelayed(listenTrigger, delayMillis);
			}
		}
	}

	/**
	 * Does nothing while listening is true. Otherwise it gives the recognizer its
	 * VoiceRecognitionListener first, then builds a free-form RECOGNIZE_SPEECH intent that asks
	 * for partial results and posts a RecognizerLauncher with it after 160 ms.
	 */
	public static final void startListening(VoiceInputDialog voiceDialog) {
		boolean listening = voiceDialog.listening;
		if (!listening) {
			SpeechRecognizer speechRecognizer = voiceDialog.getRecognizer();
			RecognitionListener listener3 = (RecognitionListener) (new VoiceRecognitionListener(voiceDialog));
			speechRecognizer.setRecognitionListener(listener3);
			Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
			intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
			boolean partialResults = true;
			intent.putExtra("android.speech.extra.PARTIAL_RESULTS", partialResults);
			long delayMillis = 160;
			RecognizerLauncher launcher = new RecognizerLauncher(voiceDialog, intent);
			if (delayMillis <= 0L) {
				((Handler) Clock.handler.getValue()).post(launcher);
			} else {
				((Handler) Clock.handler.getValue()).postDelayed(launcher, delayMillis);
			}
		}
	}

	/**
	 * Both getters cast the Logger5 value; the icon is built by ViewFactory2, which is given 0 and
	 * this dialog.
	 */
	public final ImageView getMicIcon() {
		return (ImageView) this.micIcon.getValue();
	}

	public final SpeechRecognizer getRecognizer() {
		return (SpeechRecognizer) this.recognizer.getValue();
	}

	/**
	 * Puts the icon back to its idle state: it cancels and drops the animator, restores scale and
	 * alpha to 1, and sets the idle color when the background is a GradientDrawable. When
	 * listening is false it also stops, cancels and detaches the recognizer, which getRecognizer
	 * fetches through Logger5 each time.
	 */
	public final void reset() {
		AnimatorSet animatorSet = this.animator;
		if (animatorSet != null) {
			animatorSet.cancel();
		}

		this.animator = (AnimatorSet) null;
		ImageView scaleXIcon = this.getMicIcon();
		float smth = 1.0F;
		scaleXIcon.setScaleX(smth);
		ImageView scaleYIcon = this.getMicIcon();
		scaleYIcon.setScaleY(smth);
		ImageView alphaIcon = this.getMicIcon();
		alphaIcon.setAlpha(smth);
		ImageView backgroundIcon = this.getMicIcon();
		Drawable background = backgroundIcon.getBackground();
		GradientDrawable gradient;
		if (background instanceof GradientDrawable) {
			gradient = (GradientDrawable) background;
		} else {
			gradient = null;
		}

		if (gradient != null) {
			int idleColor = 1157627903;
			gradient.setColor(idleColor);
		}

		if (!this.listening) {
			SpeechRecognizer stopTarget = this.getRecognizer();
			stopTarget.stopListening();
			SpeechRecognizer cancelTarget = this.getRecognizer();
			cancelTarget.cancel();
			SpeechRecognizer detachTarget = this.getRecognizer();
			detachTarget.setRecognitionListener((RecognitionListener) null);
		}

	}

}
