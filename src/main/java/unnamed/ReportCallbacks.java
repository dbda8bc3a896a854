/*
 * Bundles what LoadReportDialog asks for beyond the session: tiles, source details, state text,
 * buttons, the poll hook, the hook run from onShow, and whether the report may be hidden before
 * data arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.List;

public final class ReportCallbacks {
	public final Function1<EpgState, List<ReportTile>> tilesProvider;
	public final Function1<EpgProgress, String> sourceDetailProvider;
	public final Function1<EpgState, String> stateTextProvider;
	public final Function1<EpgState, List<ReportButton>> buttonsProvider;
	public final boolean hideable;
	public final Function0<Unit> onDismissAction;
	public final Function1<EpgState, Unit> onPoll;

	/**
	 * Each set bit in $mask selects a default: 2, 4 and 8 put in the default detail, text and
	 * button providers, 16 makes the report hideable, 32 and 64 drop the two hooks. Example: mask
	 * 48 gives hideable true and no onShow hook.
	 */
	public ReportCallbacks(Function1 tilesProvider, Function1 sourceDetailProvider, Function1 stateTextProvider, Function1 buttonsProvider, Function0 onDismissAction, Function1 onPoll, int $mask) {
		sourceDetailProvider = ($mask & 2) != 0 ? new SettingsLabelLambda2(12) : sourceDetailProvider;
		stateTextProvider = ($mask & 4) != 0 ? new StateTextLambda(15) : stateTextProvider;
		buttonsProvider = ($mask & 8) != 0 ? new ResolverFunction(13) : buttonsProvider;
		boolean hideable = ($mask & 16) != 0;
		onDismissAction = ($mask & 32) != 0 ? null : onDismissAction;
		onPoll = ($mask & 64) != 0 ? null : onPoll;
		this.tilesProvider = tilesProvider;
		this.sourceDetailProvider = sourceDetailProvider;
		this.stateTextProvider = stateTextProvider;
		this.buttonsProvider = buttonsProvider;
		this.hideable = hideable;
		this.onDismissAction = onDismissAction;
		this.onPoll = onPoll;
	}
}
