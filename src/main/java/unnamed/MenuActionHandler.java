/*
 * Two-argument callback whose kind picks one of several unrelated actions. Kinds 0 to 3 take an
 * Activity and a BrowseFragment and reload, hide the overlay, open the studio screen or open a
 * section. Kinds 4 and 5 pass a PlayerState to a PlayerController2 to update or clear it. Kinds 6,
 * 7 and all higher ones turn UrlTemplate parameters plus an optional raw modifier string into a
 * text value: the query, a seconds field, or an elapsed-seconds count. The caller must pass
 * arguments of the types the chosen kind casts to.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

public final class MenuActionHandler implements Function22 {
    public final int kind;

    public MenuActionHandler(int kindVal) {
        this.kind = kindVal;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // Extra seconds parsed from the raw string in kinds 7 and up; stays 0 when no string is
        // given.
        int offset = 0;
        switch (kind) {
            case 0: {
                Activity action = (Activity) arg1;
                ((BrowseFragment) arg2).reloadContent();
                return Unit.INSTANCE;
            }
            case 1: {
                Activity action = (Activity) arg1;
                BrowseFragment fragment = (BrowseFragment) arg2;
                // A null fragment is allowed here and simply skipped.
                if (fragment != null) {
                    fragment.hideOverlay();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Activity action = (Activity) arg1;
                BrowseFragment fragment = (BrowseFragment) arg2;
                App ctx = App.appContext;
                Context context = null;
                // Premium users get StudioActivity; others see a message instead. This reads
                // App.appContext, so it must be set by now.
                if ((ctx == null ? null : ctx).hasPremium()) {
                    action.startActivity(new Intent(action, StudioActivity.class));
                } else {
                    UiHelper helper = UiHelper.instance;
                    Context appCtx = App.appContext;
                    UiHelper.showMessageNoDuration(helper, action,
                            (appCtx != null ? appCtx : context).getString(R.string.feature_requires_premium));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Activity action = (Activity) arg1;
                // Opens section 1 on the fragment through the static helper.
                BrowseFragment.openSection((BrowseFragment) arg2, 1);
                return Unit.INSTANCE;
            }
            case 4: {
                PlayerState state = (PlayerState) arg1;
                ((PlayerController2) arg2).update(state);
                return Unit.INSTANCE;
            }
            case 5: {
                PlayerState state = (PlayerState) arg1;
                ((PlayerController2) arg2).clear();
                return Unit.INSTANCE;
            }
            case 6: {
                UrlTemplate.Params params = (UrlTemplate.Params) arg1;
                String raw = (String) arg2;
                // Returns the stored query and ignores the raw string.
                return params.query;
            }
            case 7: {
                UrlTemplate.Params params = (UrlTemplate.Params) arg1;
                String raw = (String) arg2;
                if (raw != null) {
                    UrlTemplate.Companion.getClass();
                    // The raw string only supplies a second offset that is added to the start
                    // time.
                    offset = UrlTemplate.Companion.parseOffset(raw);
                }
                // The "ss" pattern prints only the seconds within a minute: startSec 125 with
                // offset 0 gives 125000 ms and "05".
                SimpleDateFormat format = new SimpleDateFormat("ss", Locale.US);
                return format.format(Long.valueOf((params.startSec + offset) * 1000L));
            }
            default: {
                UrlTemplate.Params params = (UrlTemplate.Params) arg1;
                String raw = (String) arg2;
                if (raw != null) {
                    UrlTemplate.Companion.getClass();
                    offset = UrlTemplate.Companion.parseOffset(raw);
                }
                Logger5 clock = Clock.handler;
                // Current time in seconds, shifted by Clock.offset, minus the start plus the
                // parsed offset; e.g. 1000000 ms now, Clock.offset 0, startSec 400 and offset 10
                // give "610".
                return String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000L)
                        - params.startSec + offset);
            }
        }
    }
}
