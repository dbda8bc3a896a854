/*
 * Shows the progress and outcome of a load held in an EpgState as a dialog, and keeps it current
 * by polling on the main thread. show2 binds the views, draws a first state with refreshState,
 * shows the dialog and starts scheduleRefresh, which reposts hideTask every 500 ms while the
 * session has no data. refreshState redraws the status line, the verdict box, the tiles from
 * refreshTiles and one row per source, and rebuilds the buttons whenever the session's has-data
 * flag changes. What to show beyond the session itself, such as tiles, texts, button lists and
 * hooks, comes from the ReportCallbacks passed in.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * The view fields are looked up in show2, so refreshState, rebuildButtons, refreshLog and
 * refreshTiles must only run after it.
 */
public final class LoadReportDialog extends ThemedDialog {
	public final String title;
	public final EpgState session;
	public final ReportCallbacks callbacks;

	public LoadReportDialog(String title, EpgState session, ReportCallbacks callbacks) {
		super(26);
		this.title = title;
		this.session = session;
		this.callbacks = callbacks;
	}

	/**
	 * Main-thread handler that carries the polling; scheduleRefresh and onShow both cancel its
	 * pending hideTask first, so at most one poll waits on it at a time.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final SwitchRunnable hideTask = new SwitchRunnable(7, this);

	/**
	 * One poll step: cancels a pending hideTask, then, only while the dialog is showing, redraws,
	 * passes the session to onPoll and, if the session still has no data, posts hideTask again 500
	 * ms later. Once data has arrived or the dialog is no longer showing, no new post is made, so
	 * polling stops.
	 */
	public final void scheduleRefresh() {
		handler.removeCallbacks(hideTask);
		if (dialog.isShowing()) {
			refreshState();
			if (callbacks.onPoll != null) callbacks.onPoll.invoke(session);
			if (!session.hasData()) {
				handler.postDelayed(hideTask, 500);
			}
		}
	}

	@Override
	public final boolean isCancelable() {
		return callbacks.hideable || session.hasData();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.w_load_report;
	}

	@Override
	public final void onShow() {
		session.shown = false;
		handler.removeCallbacks(hideTask);
		if (callbacks.onDismissAction != null) callbacks.onDismissAction.invoke();
	}

	@Override
	public final boolean onKey(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && (KeyCodeSets.arrowKeys.contains(keyCode) || KeyCodeSets.confirmKeys.contains(keyCode))) {
			if (!buttonsLayout.hasFocus() && !bodyScroll.hasFocus() && !logScroll.hasFocus()) {
				View btn = buttonsLayout.getChildAt(0);
				if (btn != null && btn.requestFocus()) return true;
			}
		}
		return false;
	}

	/**
	 * Has-data value seen by the last refreshState; null until the first call, so that call always
	 * applies cancelability and builds the buttons.
	 */
	public Boolean lastCancelable;

	@Override
	public final void show2(Activity activity) {
		compact = UiHelper.isCompactLayout(activity);
		super.show2(activity);

		View content = dialog.findViewById(R.id.content_wrapper);
		if (content != null) {
			content.addOnLayoutChangeListener(new LayoutSyncListener(this, content));
			// On compact layouts the content spans the full width less 16 dp on each side instead
			// of keeping its minimum width.
			if (compact) {
				int margin = UiHelper.dpToPx(16);
				content.setMinimumWidth(0);
				ViewGroup.LayoutParams lp = content.getLayoutParams();
				ViewGroup.MarginLayoutParams mlp = (lp instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp : null;
				if (mlp != null) {
					mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
					mlp.setMarginStart(margin);
					mlp.setMarginEnd(margin);
					content.setLayoutParams(mlp);
				}
			}

			// Making the content clickable keeps taps on it from reaching the surrounding view,
			// whose own click listener is set below.
			content.setClickable(true);
			ViewParent wrapper = content.getParent();
			View wrapperView = (wrapper instanceof View) ? (View) wrapper : null;
			if (wrapperView != null) {
				wrapperView.setOnClickListener(new ClickDispatcher3(3, this));
				wrapperView.setFocusable(false);
			}
		}

		titleView = dialog.findViewById(R.id.load_title);
		spinner = dialog.findViewById(R.id.load_spinner);
		stateIcon = dialog.findViewById(R.id.load_state_icon);
		stateText = dialog.findViewById(R.id.load_state);
		verdictView = dialog.findViewById(R.id.load_verdict);
		tilesLayout = dialog.findViewById(R.id.load_tiles);
		bodyScroll = dialog.findViewById(R.id.load_body_scroll);
		sourcesLayout = dialog.findViewById(R.id.load_sources);
		logScroll = dialog.findViewById(R.id.load_log_scroll);
		logView = dialog.findViewById(R.id.load_log);
		buttonsLayout = dialog.findViewById(R.id.load_buttons);

		applyLayoutBounds();
		titleView.setText(title);
		int spinnerColor = UiHelper.getCachedColor(R.attr.fg_highlight, activity);
		spinner.setIndeterminateTintList(ColorStateList.valueOf(spinnerColor));

		refreshState();

		dialog.show();
		session.shown = true;

		// In summary mode the first button does not take focus.
		if (!summaryMode) {
			View firstBtn = buttonsLayout.getChildAt(0);
			if (firstBtn != null) {
				firstBtn.requestFocus();
			}
		}

		Window w = dialog.getWindow();
		if (w != null) {
			View decor = w.getDecorView();
			if (decor != null) {
				ViewTreeObserver obs = decor.getViewTreeObserver();
				if (obs != null) {
					obs.addOnTouchModeChangeListener(new TouchModeListener(this));
				}
			}
		}

		// Starts the polling loop, which runs refreshState again straight away.
		scheduleRefresh();
	}

	/**
	 * Applies LayoutBounds to the body scroll and the log scroll alike, both against the same
	 * content wrapper, the title's parent and the button row. Does nothing while no content
	 * wrapper is found.
	 */
	public final void applyLayoutBounds() {
		View content = dialog.findViewById(R.id.content_wrapper);
		if (content == null) return;
		View rootView = (View) titleView.getParent();
		LayoutBounds.apply(content, bodyScroll, rootView, buttonsLayout);
		LayoutBounds.apply(content, logScroll, rootView, buttonsLayout);
	}

	/**
	 * Measures the height of the content wrapper's parent in dp, falling back to the display
	 * height while the parent has no height yet. Example: 1080 px at density 3.0 gives 360 dp,
	 * under the 480 dp limit, so the screen counts as short. Returns false when no content wrapper
	 * is found.
	 */
	public final boolean isShortScreen() {
		var content = dialog.findViewById(R.id.content_wrapper);
		if (content == null) return false;
		var parentView = content.getParent() instanceof View ? (View) content.getParent() : null;
		var dm = content.getResources().getDisplayMetrics();
		int availablePx = (parentView != null && parentView.getHeight() > 0) ? parentView.getHeight() : dm.heightPixels;
		float availableDp = availablePx / dm.density;
		return availableDp < 480f;
	}

	/**
	 * Same as isShortScreen but for width, with a 600 dp limit: 1920 px at density 2.0 gives 960
	 * dp, so the screen is not narrow.
	 */
	public final boolean isNarrowScreen() {
		var content = dialog.findViewById(R.id.content_wrapper);
		if (content == null) return false;
		var parentView = content.getParent() instanceof View ? (View) content.getParent() : null;
		var dm = content.getResources().getDisplayMetrics();
		int availablePx = (parentView != null && parentView.getWidth() > 0) ? parentView.getWidth() : dm.widthPixels;
		float availableDp = availablePx / dm.density;
		return availableDp < 600f;
	}

	/**
	 * Set by rebuildButtons from isNarrowScreen; true means the buttons share the row width
	 * equally.
	 */
	public Boolean wideLayout;
	public boolean compact;
	/**
	 * Line count last drawn by refreshLog, compared on each call to skip an unchanged log.
	 */
	public int lastLogSize;
	public TextView logView;
	public TextView titleView;
	public TextView stateText;
	public LinearLayout sourcesLayout;

	/**
	 * Has-data value when the source rows were last rebuilt; lets refreshState rebuild them once
	 * more when data arrives so they can be sorted.
	 */
	public boolean wasLoading;
	/**
	 * Maps each source to its inflated row; its key set is compared with the current sources to
	 * decide whether rows must be rebuilt.
	 */
	public final HashMap<EpgProgress, View> sourceViews = new HashMap<>();
	/**
	 * Group header labels by group, filled only when more than one group is present.
	 */
	public final HashMap<LoadKind, TextView> groupViews = new HashMap<>();
	public ProgressBar spinner;
	public IconView stateIcon;
	public View verdictView;
	public LinearLayout buttonsLayout;
	public MaxHeightScrollView bodyScroll;
	public LinearLayout tilesLayout;
	public MaxHeightScrollView logScroll;
	/**
	 * Formats source item counts with the default locale's grouping.
	 */
	public final NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	/** The name some callers use for refreshState. */
	public final void refresh() {
		refreshState();
	}

	/**
	 * Redraws everything from the session and is called by show2, scheduleRefresh and refresh;
	 * rows and buttons are rebuilt only when their inputs change, while texts, icons and colours
	 * are set on each call.
	 */
	public final void refreshState() {
		boolean hasData = session.hasData();
		Context context = dialog.getContext();
		LoadPhase phase = session.status;
		spinner.setVisibility(phase == null ? View.VISIBLE : View.GONE);
		stateIcon.setVisibility(phase != null ? View.VISIBLE : View.GONE);

		List<EpgProgress> processed = session.progresses();
		// By operator precedence this reads as: status is retryable, or the source has a kind.
		boolean canUpdate = !processed.isEmpty() && processed.stream().anyMatch(p -> p.status != null && p.status.retryable || p.sourceKind() != null);

		// the numbers are IconView icon codes
		Pair3<String, Integer> statePair = phase == null ? new Pair3<>(App.appContext.getString(R.string.loading_data), 0) : switch (phase) {
			case OK -> new Pair3<>(App.appContext.getString(R.string.load_state_done), canUpdate ? 1493 : 1504);
			case UP_TO_DATE -> new Pair3<>(App.appContext.getString(R.string.load_state_up_to_date), 1504);
			case EMPTY -> new Pair3<>(App.appContext.getString(R.string.load_state_empty), 1493);
			case NO_SOURCES -> new Pair3<>(App.appContext.getString(R.string.load_state_no_sources), 1493);
			case FAILED -> new Pair3<>(App.appContext.getString(R.string.load_state_failed), 345);
			case DISABLED -> new Pair3<>(App.appContext.getString(R.string.load_state_disabled), 886);
			default -> { Errors.unreachable(); yield null; }
		};
		String text = statePair.first;
		int statusIcon = statePair.second;
		// Icon 0 marks the loading state, where the spinner shows and the icon is left untouched;
		// icon 1504 gets the normal colour, every other icon the highlight colour.
		if (statusIcon != 0) {
			UiHelper.tintIcon(stateIcon, statusIcon, UiHelper.getCachedColor(statusIcon == 1504 ? R.attr.fg_normal : R.attr.fg_highlight, context));
		}

		// A null phase, still loading, also shows a running duration.
		boolean showsDuration = phase != LoadPhase.UP_TO_DATE && phase != LoadPhase.NO_SOURCES && phase != LoadPhase.DISABLED;
		// Only the first character is title-cased; the rest stays as the resource gives it.
		if (text.length() > 0 && Character.isLowerCase(text.charAt(0))) {
			text = StringExt.titlecase(text.charAt(0), Locale.getDefault()) + text.substring(1);
		}
		if (showsDuration) {
			// While loading, time runs to now plus Clock.offset. Example: start 10000 and
			// now 13750 give "3" plus the seconds suffix.
			long end = session.hasData() ? session.endMillis : System.currentTimeMillis() + Clock.offset;
			text += " · " + Duration(end - session.startMillis);
		}
		stateText.setText(text);
		context = dialog.getContext();

		boolean showVerdict = session.hasData();
		if (!showVerdict) {
			verdictView.setVisibility(View.GONE);
		} else {
			String body = callbacks.stateTextProvider.invoke(session);

			// The verdict follows the source ranked highest by VerdictPrimaryKey and then
			// VerdictSecondaryKey among sources with a kind; sources without a kind never decide
			// it.
			List<EpgProgress> withKind = session.progresses().stream().filter(p -> p.sourceKind() != null).collect(Collectors.toList());
			EpgProgress lastProgress = CollectionUtils.maxWithOrNull(withKind, ComparisonsKt.compareBy(new VerdictPrimaryKey(9), new VerdictSecondaryKey(11)));
			SourceKind verdictKind = lastProgress != null ? lastProgress.sourceKind() : null;

			// Names of all sources sharing that kind, without nulls or duplicates; a list holding
			// only the dialog title is dropped so the title is not repeated.
			List<String> names = verdictKind != null ?
			session.progresses().stream().filter(p -> p.sourceKind() == verdictKind).map(p -> p.name).filter(Objects::nonNull).distinct().collect(Collectors.toList()) : Collections.emptyList();
			if (names.equals(Collections.singletonList(title))) names = null;
			if (names == null) names = Collections.emptyList();

			// Without a provider text and without a kind there is nothing to say, so the box stays
			// hidden.
			if (body == null && verdictKind == null) {
				verdictView.setVisibility(View.GONE);
			} else {
				verdictView.setVisibility(View.VISIBLE);
				// With no kind both resources are 0, which hides the verdict title and leaves only
				// the provider text in the body.
				Pair3<Integer, Integer> strings = verdictKind == null ? new Pair3<>(0, 0) : switch (verdictKind) {
					case USER -> new Pair3<>(R.string.load_side_user_title, R.string.load_side_user_text);
					case PROVIDER -> new Pair3<>(R.string.load_side_provider_title, R.string.load_side_provider_text);
					case NETWORK -> new Pair3<>(R.string.load_side_network_title, R.string.load_side_network_text);
					default -> { Errors.unreachable(); yield null; }
				};
				int titleRes = strings.first;
				int textRes = strings.second;
				String quote = null;
				// Takes the first site name among session.sources, in list order.
				for (EpgProgress p : session.sources) {
					if (p.siteName != null) {
						quote = p.siteName;
						break;
					}
				}

				UiHelper.tintIcon((IconView) dialog.findViewById(R.id.load_verdict_icon), verdictKind == SourceKind.NETWORK ? 2291 : 1493, UiHelper.getCachedColor(R.attr.fg_highlight, context));
				var titleView = ((TextView) dialog.findViewById(R.id.load_verdict_title));
				titleView.setVisibility(titleRes != 0 ? View.VISIBLE : View.GONE);
				if (titleRes != 0) {
					String titleText;
					// Network verdicts never list names; otherwise the names follow the title
					// after a colon, joined by commas.
					if (verdictKind == SourceKind.NETWORK || names.isEmpty()) {
						titleText = titleRes != 0 ? App.appContext.getString(titleRes) : "";
					} else {
						String what = titleRes != 0 ? App.appContext.getString(titleRes) : "";
						titleText = what + ": " + CollectionUtils.joinToString(names, ", ", null, null, null, 62);
					}
					titleView.setText(titleText);
				}
				var textView = ((TextView) dialog.findViewById(R.id.load_verdict_text));
				// The quote line comes first and the body below it; a body from stateTextProvider
				// replaces the kind's default text, and null parts are left out.
				String quoteLine = quote != null ? String.format(App.appContext.getString(R.string.load_provider_says), "«" + quote + "»") : null;
				String serverBody = body;
				if (serverBody == null) {
					serverBody = textRes != 0 ? App.appContext.getString(textRes) : null;
				}
				textView.setText(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{quoteLine, serverBody}), "\n", null, null, null, 62));
			}
		}
		refreshTiles();

		// A copy of session.sources is used for the rest of the pass.
		List<EpgProgress> sources = CollectionUtils.copyOf(session.sources);
		sourcesLayout.setVisibility(!sources.isEmpty() ? View.VISIBLE : View.GONE);
		// Rows are rebuilt when the set of sources changed, or once when data first arrives, since
		// rows are then sorted by SourceRowComparator; the source that had focus gets it back
		// afterwards.
		if (!ObjectUtils.equal(sourceViews.keySet(), CollectionUtils.toSet(sources)) || (session.hasData() && !wasLoading)) {
			wasLoading = session.hasData();
			Map.Entry<EpgProgress, View> focusedEntry = sourceViews.entrySet().stream().filter(e -> e.getValue().hasFocus()).findFirst().orElse(null);
			EpgProgress focusedSource = focusedEntry != null ? focusedEntry.getKey() : null;
			sourcesLayout.removeAllViews();
			sourceViews.clear();
			groupViews.clear();
			boolean sortByRelevance = session.hasData();
			// TreeMap orders the groups by LoadKind's natural order, so the group sections keep a
			// fixed order however the sources are listed.
			Map<LoadKind, List<EpgProgress>> grouped = new TreeMap<>(sources.stream().collect(Collectors.groupingBy(p -> p.sourceGroup, Collectors.toList())));
			for (var group : grouped.entrySet()) {
				LoadKind groupKey = group.getKey();
				List<EpgProgress> sourcesList = group.getValue();
				if (sortByRelevance) {
					sourcesList = CollectionUtils.sortedWith(sourcesList, new SourceRowComparator(4));
				}
				ArrayList<LoadKind> groupKeys = new ArrayList<>(sources.size());
				for (EpgProgress p : sources) {
					groupKeys.add(p.sourceGroup);
				}
				// A group header is added only when the sources fall into more than one group.
				if (CollectionUtils.distinct(groupKeys).size() > 1) {
					TextView label = new TextView(context);
					String groupLabel = switch (groupKey) {
						case PROVIDER -> App.appContext.getString(R.string.load_group_provider);
						case USER -> App.appContext.getString(R.string.load_group_user);
						case BUILTIN -> App.appContext.getString(R.string.load_group_builtin);
						case LOCAL -> App.appContext.getString(R.string.load_group_local);
						default -> {
							Errors.unreachable();
							yield null;
						}
					};
					if (groupLabel.length() > 0 && Character.isLowerCase(groupLabel.charAt(0))) {
						groupLabel = StringExt.titlecase(groupLabel.charAt(0), Locale.getDefault()) + groupLabel.substring(1);
					}
					label.setText(groupLabel);
					label.setTextSize(12);
					label.setAlpha(0.6f);
					label.setTextColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
					label.setPadding(UiHelper.dpToPx(8), UiHelper.dpToPx(8), UiHelper.dpToPx(8), UiHelper.dpToPx(2));
					groupViews.put(groupKey, label);
					sourcesLayout.addView(label);
				}
				// Rows are only inflated here; their content is filled by the loop below on every
				// call.
				for (EpgProgress source : sourcesList) {
					View row = LayoutInflater.from(context).inflate(R.layout.w_load_report_source, sourcesLayout, false);
					sourceViews.put(source, row);
					sourcesLayout.addView(row);
				}
			}

			if (focusedSource != null) {
				View focusedView = sourceViews.get(focusedSource);
				if (focusedView != null) focusedView.requestFocus();
			}
		}

		for (EpgProgress source : sources) {
			View row = sourceViews.get(source);
			if (row != null) {
				Context rowContext = dialog.getContext();
				LoadStatus status = source.status;
				boolean done = source.state == ProgressState.DONE;
				// Picks the row icon in this order: queued, still running, done without status, no
				// channels, retryable failure, any other status.
				int icon = source.state == ProgressState.QUEUED ? 335 : !done ? 1310 : status == null ? 1504 : status == LoadStatus.NO_CHANNELS ? 886 : status.retryable ? 345 : 1493;
				// Finished sources with a status other than no channels use the highlight colour;
				// queued and no-channels rows are also dimmed to 0.55.
				boolean active = done && status != null && status != LoadStatus.NO_CHANNELS;
				UiHelper.tintIcon((IconView) row.findViewById(R.id.load_source_icon), icon, UiHelper.getCachedColor(active ? R.attr.fg_highlight : R.attr.fg_normal, rowContext));
				row.setAlpha(source.state != ProgressState.QUEUED && status != LoadStatus.NO_CHANNELS ? 1f : 0.55f);
				TextView nameView = row.findViewById(R.id.load_source_name);
				// Sources without a name are labelled by their place in the list (from 1).
				String displayName = source.name != null ? source.name : String.format(App.appContext.getString(R.string.load_builtin_source), sources.indexOf(source) + 1);
				nameView.setText(displayName);
				TextView countView = row.findViewById(R.id.load_source_count);
				String text1 = switch (source.state) {
					case QUEUED -> {
						String s = App.appContext.getString(R.string.load_queued);
						yield s.length() > 0 && Character.isLowerCase(s.charAt(0)) ? StringExt.titlecase(s.charAt(0), Locale.getDefault()) + s.substring(1) : s;
					}
					default -> {
						int count = source.count.get();
						String countStr = count > 0 ? numberFormat.format(count) : null;
						// Duration is 0 before the source starts, runs to now plus Clock.offset
						// while it has no end, and is fixed once endMillis is set. Example: start
						// 20000 and end 24600 give "4" plus the seconds suffix; a count of 0 is
						// left out, so only the time shows.
						long duration = source.startMillis == 0 ? 0 : (source.endMillis == 0 ? System.currentTimeMillis() + Clock.offset - source.startMillis : source.endMillis - source.startMillis);
						yield CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{countStr, Duration(duration)}), " · ", null, null, null, 62);
					}
				};
				countView.setText(text1);
				TextView detail = row.findViewById(R.id.load_source_detail);
				// A finished source with a status shows that status's problem text plus its own
				// detail; any other source asks sourceDetailProvider. A null or blank result hides
				// the line.
				String detailText = status != null && done ? CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{App.appContext.getString(switch (status) {
							case NO_DATA -> R.string.load_problem_no_data;
							case OUT_OF_RANGE -> R.string.load_problem_out_of_range;
							case NO_MATCH -> R.string.load_problem_no_match;
							case PARTIAL_RANGE -> R.string.load_problem_partial_range;
							case EMPTY -> R.string.load_problem_empty;
							case NO_CHANNELS -> R.string.load_problem_no_channels;
							case NO_CONTENT -> R.string.load_problem_no_content;
							case FROM_CACHE -> R.string.load_problem_from_cache;
							case HTTP -> R.string.load_problem_http;
							case UNREACHABLE -> R.string.load_problem_unreachable;
							case ERROR -> R.string.load_problem_error;
							case NO_LOGIN -> R.string.load_problem_no_login;
							case PROFILE_DENIED -> R.string.load_problem_profile;
							case UNAVAILABLE -> R.string.load_problem_unavailable;
							default -> {
								Errors.unreachable();
								yield 0;
							}
						}), source.detail}), " · ", null, null, null, 62) : callbacks.sourceDetailProvider.invoke(source);
				detail.setVisibility(detailText != null && !StringUtils.isBlank(detailText) ? View.VISIBLE : View.GONE);
				detail.setText(detailText);
				detail.setTextColor(UiHelper.getCachedColor(active ? R.attr.fg_highlight : R.attr.fg_normal, rowContext));
			}
		}

		// The log is refreshed here only while summary mode is on.
		if (summaryMode) refreshLog();

		// lastCancelable tracks the has-data flag; when it flips, cancelability and the button set
		// change together, since both depend on it.
		if (!ObjectUtils.equal(lastCancelable, hasData)) {
			lastCancelable = hasData;
			dialog.setCancelable(isCancelable());
			rebuildButtons();
		}
	}

	/** Set by the layout pass (TaskRunnable2 kind 4) from isShortScreen; null until the first pass. */
	public Boolean fullWidthButtons;

	/**
	 * Builds the button row in this order: with data, the primary buttons from buttonsProvider,
	 * then Close, then the secondary ones; without data, Hide only if the callbacks allow hiding;
	 * the log toggle always comes last. Each button gets its id, a title-cased label, an 8 dp gap
	 * before all but the first and, on narrow screens, an equal share of the width.
	 */
	public final void rebuildButtons() {
		var context = dialog.getContext();
		wideLayout = isNarrowScreen();
		buttonsLayout.removeAllViews();
		var entries = new ArrayList<MenuEntry>();
		if (session.hasData()) {
			List<ReportButton> buttons = callbacks.buttonsProvider.invoke(session);
			for (var btn : buttons.stream().filter(b -> !b.secondary).collect(Collectors.toList())) {
				entries.add(new MenuEntry(R.id.load_btn_action, btn.label, new TaskDispatcher4(this, btn, 8)));
			}
			entries.add(new MenuEntry(R.id.load_btn_close, App.appContext.getString(R.string.btn_close), new DispatchingAction2(14, this)));
			for (var btn : buttons.stream().filter(b -> b.secondary).collect(Collectors.toList())) {
				entries.add(new MenuEntry(R.id.load_btn_action, btn.label, new ClosureTask(this, btn, 14)));
			}
		} else if (callbacks.hideable) {
			entries.add(new MenuEntry(R.id.load_btn_hide, App.appContext.getString(R.string.load_btn_hide), new HideAction(14, this)));
		}
		entries.add(new MenuEntry(R.id.load_btn_log, App.appContext.getString(summaryMode ? R.string.load_btn_summary : R.string.load_btn_log), new LambdaDispatcher(12, this)));
		int index = 0;
		for (var e : entries) {
			// All provider buttons share the id load_btn_action; each keeps its own ReportButton
			// in its click handler.
			int btnId = (Integer) e.first;
			String btnText = (String) e.second;
			var onButtonClick = e.third;
			View btn = LayoutInflater.from(context).inflate(R.layout.w_load_report_button, buttonsLayout, false);
			btn.setId(btnId);
			if (btnText.length() > 0 && Character.isLowerCase(btnText.charAt(0))) {
				btnText = StringExt.titlecase(btnText.charAt(0), Locale.getDefault()) + btnText.substring(1);
			}
			((Button) btn).setText(btnText);

			// Only an explicit TRUE makes the buttons taller; null, before the first layout pass,
			// counts as false.
			if (ObjectUtils.equal(fullWidthButtons, Boolean.TRUE)) {
				var button = (Button) btn;
				button.setMinHeight(UiHelper.dpToPx(40));
				button.setMinimumHeight(UiHelper.dpToPx(40));
				button.setPadding(button.getPaddingLeft(), UiHelper.dpToPx(2), button.getPaddingRight(), UiHelper.dpToPx(2));
			}

			btn.setOnClickListener(new ReportButtonClickListener(onButtonClick, 0));
			LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) btn.getLayoutParams();
			if (index > 0) mlp.setMarginStart(UiHelper.dpToPx(8));
			if (wideLayout) {
				mlp.width = 0;
				mlp.weight = 1f;
				var buttonView = (Button) btn;
				buttonView.setMinWidth(0);
				buttonView.setMinimumWidth(0);
			}
			UiHelper.applyFocusAnimator(new View[]{btn});
			buttonsLayout.addView(btn);
			index++;
		}

		if (!summaryMode) {
			View firstBtn = buttonsLayout.getChildAt(0);
			if (firstBtn != null) {
				firstBtn.requestFocus();
			}
		}
	}

	/**
	 * Redraws only when the line count differs from the last draw; an empty log counts as 0 lines,
	 * matching the initial lastLogSize, so nothing is drawn for it.
	 */
	public final void refreshLog() {
		var newLines = session.log.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(kotlin.text.StringsKt.lines(session.log));
		if (newLines.size() == lastLogSize) return;
		// Checked before the new text is set: if the log could not scroll further down it was at
		// its end, and only then is TaskRunner kind 10 posted to the log scroll.
		boolean scrolled = logScroll.canScrollVertically(1);
		lastLogSize = newLines.size();
		logView.setText(CollectionUtils.joinToString(newLines, "\n", null, null, null, 62));
		if (!scrolled) logScroll.post(new TaskRunner(10, this));
	}

	/**
	 * Lays out the provider's tiles in rows: all in one row, or two per row on narrow screens; no
	 * tiles hides the layout.
	 */
	public final void refreshTiles() {
		List<ReportTile> tiles = callbacks.tilesProvider.invoke(session);
		tilesLayout.setVisibility(!tiles.isEmpty() ? View.VISIBLE : View.GONE);
		if (tiles.isEmpty()) return;
		int colCount = isNarrowScreen() ? 2 : tiles.size();
		Context ctx = dialog.getContext();
		// rows are rebuilt only when the tile count or the column count changed
		if (tilesLayout.getChildCount() == 0 || !ObjectUtils.equal(tilesLayout.getTag(), tiles.size() + "x" + colCount)) {
			tilesLayout.removeAllViews();
			// The tag holds tile count and column count, such as "5x2", for the check above.
			tilesLayout.setTag(tiles.size() + "x" + colCount);
			// Example: five tiles on a narrow screen make rows of 2, 2 and 1, and the last row
			// gets one filler.
			List<List<ReportTile>> rows = CollectionUtils.chunked(tiles, colCount);
			for (int r = 0; r < rows.size(); r++) {
				List<ReportTile> rowTiles = rows.get(r);
				LinearLayout row = new LinearLayout(ctx);
				row.setOrientation(LinearLayout.HORIZONTAL);
				for (int c = 0; c < rowTiles.size(); c++) {
					View cell = LayoutInflater.from(ctx).inflate(R.layout.w_load_report_tile, row, false);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cell.getLayoutParams();
					lp.width = 0;
					lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
					lp.weight = 1f;
					if (c > 0) lp.setMarginStart(UiHelper.dpToPx(8));
					if (r > 0) lp.topMargin = UiHelper.dpToPx(8);
					row.addView(cell);
				}
				// empty fillers keep the tiles of a short last row as wide as the others
				int fillers = colCount - rowTiles.size();
				for (int c = 0; c < fillers; c++) {
					View filler = new View(ctx);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0, 1f);
					lp.setMarginStart(UiHelper.dpToPx(8));
					row.addView(filler, lp);
				}
				tilesLayout.addView(row);
			}
		}
		int i = 0;
		for (ReportTile tile : tiles) {
			// Row i / colCount, cell i % colCount: with two columns, tile 4 sits in the third row,
			// first cell.
			View cell = ((ViewGroup) tilesLayout.getChildAt(i / colCount)).getChildAt(i % colCount);
			((TextView) cell.findViewById(R.id.load_tile_value)).setText(tile.value);
			((TextView) cell.findViewById(R.id.load_tile_label)).setText(tile.label);
			i++;
		}
	}

	/**
	 * When true, refreshState also refreshes the log and the first button does not take focus.
	 */
	public boolean summaryMode;

	public static final List<SourceKind> SOURCE_KINDS = Arrays.asList(SourceKind.NETWORK, SourceKind.PROVIDER, SourceKind.USER);

	/**
	 * Whole seconds, truncated: 2999 ms gives "2" plus the short seconds suffix.
	 */
	public static String Duration(long ms) {
		return (ms / 1000) + App.appContext.getString(R.string.seconds_short);
	}
}
