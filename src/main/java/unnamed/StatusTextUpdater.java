/*
 * Rebuilds the status line shown by a BrowseFragment. It collects text for each visible account,
 * optional connection info with a VPN checkbox and a no-network notice. It then joins them into
 * styled text in the fragment's status view. Connection info comes from a cached record that is
 * dropped once stale. The VPN state is read through a Logger5 wrapping an ActionHandlerLambda.
 * Gathering always runs, but the views are touched only when the fragment's view is ready.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import unnamed.Services.NetworkMonitor;

public final class StatusTextUpdater implements Function0 {
    /**
     * When false, and the connection branch runs, a PanelActions task is posted after the
     * connection info is gathered.
     */
    public final boolean fromMenu;
    public final BrowseFragment owner;

    public StatusTextUpdater(boolean z, BrowseFragment browseFragment) {
        this.fromMenu = z;
        this.owner = browseFragment;
    }

    @Override
    public final Object invoke() {
        boolean z = this.fromMenu;
        BrowseFragment browseFragment = this.owner;

        ArrayList allAccountsInfo = new ArrayList();
        ArrayList tempAccounts = new ArrayList();
        AccountManager accountManager = AccountManager.INSTANCE;
        // Computed once before the loop, so every account line uses the same prefixing decision.
        boolean hasMultipleVisible = AccountManager.hasMultipleVisible();
        Iterator accountIterator = ((Iterable<Account2>) AccountManager.visibleAccounts).iterator();

        while (accountIterator.hasNext()) {
            Account2 accountRecord = (Account2) accountIterator.next();
            ArrayList infoList = new ArrayList();

            // A flagged account contributes a fixed decoded string ahead of its provider text.
            if (accountRecord.flagged) {
                infoList.add(StringDecryptor5.decode(4));
            }

            // Provider text is skipped when the extras value under that key equals the default,
            // and blank provider text is dropped by nullIfBlank.
            Object tag = accountRecord.extras.get(ResourceStrings.getString(0));
            Object compareObj = DefaultValues.get(0);
            if (!ObjectUtils.equal(tag, compareObj)) {
                StreamProvider provider = accountRecord.provider;
                Object providerInfo = (provider != null ? provider : null).createAccountInfo();
                String providerName = StringUtils2.nullIfBlank(providerInfo.toString());

                if (providerName != null) {
                    infoList.add(providerName);
                }
            }

            ArrayList prefixedList = new ArrayList(IterableUtils.sizeOf(infoList, 10));
            int count = infoList.size();
            int i = 0;

            while (i < count) {
                Object item = infoList.get(i);
                i++;
                String str = (String) item;
                // Example: with two visible accounts, account A with text X yields A, then the
                // separator, then X. With one visible account X stays bare.
                if (hasMultipleVisible) {
                    StringBuilder sb = DispatchingAction.newBuilderWith(accountRecord.name);
                    sb.append(Separators.get(0));
                    sb.append(str);
                    str = sb.toString();
                }
                prefixedList.add(str);
            }

            tempAccounts.addAll(prefixedList);
        }
        // All account lines are gathered before any connection or network line, so they lead the
        // output.
        allAccountsInfo.addAll(tempAccounts);

        ActionHandlerLambda handler = new ActionHandlerLambda(15, browseFragment);
        // Its Boolean value from getValue decides whether a checked or an unchecked VPN box is
        // shown.
        Logger5 callback = new Logger5(handler);

        // Connection info needs the connectionInfo setting on and bit 8 of NetworkMonitor.state
        // set. Otherwise the VPN-only branch may run instead.
        if (Settings2.connectionInfo.get(true) && (NetworkMonitor.state & 8) == 8) {
            AppCache cache = AppCache.connectionCache;
            CacheRecord cacheRecord = cache.get();

            if (cacheRecord != null) {
                Logger5 timeProvider = Clock.mainHandler;
                // The record's seconds are scaled to milliseconds and shifted by offsetBy. If that
                // moment is earlier than the clock-corrected current time, the record is stale and
                // discarded.
                long diffTime = DispatchingAction.offsetBy(3, cacheRecord.timestampSeconds * 1000L);

                if (diffTime < System.currentTimeMillis() + Clock.offset) {
                    cacheRecord = null;
                }
            }

            String connInfo = null;
            // A missing record, params map or header value leaves connInfo null, so no connection
            // line is added.
            if (cacheRecord != null) {
                Map headers = cacheRecord.params;
                if (headers != null) {
                    String headerKey = HeaderNames.get(0);
                    connInfo = (String) headers.get(headerKey);
                }
            }

            if (connInfo != null) {
                Logger5 networkLazy = AppGlobals.networkInfo;
                String network = AppGlobals.currentNetworkName();
                String formattedInfo;
                // With a network name the text becomes info followed by the name in parentheses,
                // for example "x (net)". Without one the info is used as is.
                if (network != null) {
                    formattedInfo = ActionDispatcher4.concatFour(connInfo, " (", network, ")");
                } else {
                    formattedInfo = connInfo;
                }

                StringBuilder finalSb = new StringBuilder();
                finalSb.append(formattedInfo);
                // Two spaces and a checked or unchecked VPN box follow the connection text,
                // depending on the callback's value.
                if (((Boolean) callback.getValue()).booleanValue()) {
                    finalSb.append("  \u2611 VPN");
                } else {
                    finalSb.append("  \u2610 VPN");
                }

                allAccountsInfo.add(finalSb.toString());
            }

            // Only outside the menu path is a PanelActions task posted through Clock.
            if (!z) {
                PanelActions action = new PanelActions(browseFragment, 1);
                Clock.post(action);
            }
        } else if (AppFlags.showVpnState) {
            // With vpnIndicator on, the box is always shown, checked or unchecked. With it off,
            // only an active VPN adds a checked box.
            boolean vpnEnabled = SettingsDefaults2.vpnIndicator.isEnabled();
            if (vpnEnabled) {
                String vpnResult;
                if (((Boolean) callback.getValue()).booleanValue()) {
                    vpnResult = "\u2611 VPN";
                } else {
                    vpnResult = "\u2610 VPN";
                }
                allAccountsInfo.add(vpnResult);
            } else {
                if (((Boolean) callback.getValue()).booleanValue()) {
                    allAccountsInfo.add("\u2611 VPN");
                }
            }
        }

        String pingStatus = null;

        // Bit 1 of NetworkMonitor.state adds the no-network string. It is tested apart from the
        // connection branch, so both lines can appear together.
        if ((NetworkMonitor.state & 1) == 1) {
            Context context = App.appContext;
            Context ctx = context == null ? null : context;
            pingStatus = ctx.getString(R.string.no_network_connection);
        }

        if (pingStatus != null) {
            allAccountsInfo.add(pingStatus);
        }

        // Everything above runs even when the view is not ready, and only the view update is
        // skipped.
        if (!browseFragment.isViewReady()) return Unit.INSTANCE;

        BrowseFragment.ViewState state = browseFragment.viewState;
        TextView statusView = (state == null ? null : state).statusView;

        UiHelper helper = UiHelper.instance;
        SettingDefault tabSetting = SettingsDefaults2.statusLayout;
        // statusLayout index 0 joins the items on one line with a middle dot, and any other index
        // puts each item on its own line.
        String separator = tabSetting.getIndex() == 0 ? " \u00b7 " : "\n";

        FragmentActivity activity = browseFragment.getHostActivity();
        // Each color stays 0 when the fragment has no host activity.
        int bgColor = 0;
        if (activity != null) bgColor = helper.getCachedColor(R.attr.bg_dark, activity);

        FragmentActivity activity2 = browseFragment.getHostActivity();
        int fgColor = 0;
        if (activity2 != null) fgColor = helper.getCachedColor(R.attr.fg_normal, activity2);

        Double alpha = Double.valueOf(0.4);
        // Joins the items with the chosen separator and styles them with the foreground and
        // background colors, passing 0.4 as alpha.
        CharSequence output = UiHelper.buildSpannedText(helper, allAccountsInfo, separator, fgColor, bgColor, alpha, null, 144);

        statusView.setText(output);

        BrowseFragment.ViewState state2 = browseFragment.viewState;
        TextView targetView = (state2 == null ? null : state2).statusView;
        // Visibility changes only when the view is not GONE (8). It becomes INVISIBLE (4) when
        // there is nothing to show and VISIBLE (0) otherwise, so a view hidden elsewhere stays
        // gone.
        if (targetView.getVisibility() != 8) {
            BrowseFragment.ViewState state3 = browseFragment.viewState;
            TextView finalView = (state3 != null ? state3 : null).statusView;
            int visibilityState = allAccountsInfo.isEmpty() ? 4 : 0;
            finalView.setVisibility(visibilityState);
        }

        return Unit.INSTANCE;
    }
}
