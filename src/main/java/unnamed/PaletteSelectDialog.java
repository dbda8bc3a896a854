/*
 * Shows a themed dialog that lists palettes or color choices, colors each row from its theme style
 * and marks the saved choice. The constructor flags pick one of five modes. show2 builds the rows
 * through a DpadListController whose item factory uses findPalette and the BY_KEY map. It then
 * posts a task that selects the saved value. onShow reapplies the theme and runs the optional
 * reset callback. bindItem and the selection task test the modes in the same order, so the first
 * enabled mode wins.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class PaletteSelectDialog extends ThemedDialog {
    /**
     * True unless flag bit 1 is set; while it is true, the list shows whole palettes and the other
     * mode flags have no effect.
     */
    public final boolean allPalettes;

    /**
     * These modes apply only when the earlier ones are off. For example, flags 1 gives normal
     * mode, flags 3 gives highlight mode, and flags 7 falls through to the paletteSource mode.
     */
    public final boolean useNormalColors;
    public final boolean useHighlightColors;
    /**
     * With bits 1, 2 and 4 all set and this null, rows get no colors and nothing is preselected.
     */
    public final Settings2 paletteSource;
    public final Function0<Unit> onReset;

    /**
     * The preview swatches and the list are found in show2 and stay null until then.
     */
    public TextView darkerView;
    public TextView normalView;
    public TextView normalView2;
    public TextView highlightView;
    public TextView backgroundView;
    public RecyclerView listView;

    // Flag bits 1, 2 and 4 switch off the palette, normal and highlight modes; bits 8 and 16 drop the source and the callback.
    public PaletteSelectDialog(
            final Settings2 paletteSource,
            final Function0 onReset,
            final int flags
    ) {
        super(7);
        this.allPalettes = (flags & 1) == 0;
        this.useNormalColors = (flags & 2) == 0;
        this.useHighlightColors = (flags & 4) == 0;
        this.paletteSource = (flags & 8) != 0 ? null : paletteSource;
        this.onReset = (flags & 0x10) != 0 ? null : onReset;
    }

    /**
     * The four special keys each return a fresh entry from PaletteEntry.pickPalette, each with its
     * own int argument. Any other key is compared against PaletteEntry.ALL. The first equal entry
     * is returned, or null when none matches.
     */
    public static PaletteEntry findPalette(final Object key) {
        if (ObjectUtils.equal(key, StringPool1.decrypt(3))) {
            return PaletteEntry.pickPalette(Integer.MIN_VALUE, false);
        } else if (ObjectUtils.equal(key, StringPool2.decodeString(0))) {
            return PaletteEntry.pickPalette(-1, false);
        } else if (ObjectUtils.equal(key, StringPool3.get(4))) {
            return PaletteEntry.pickPalette(0, false);
        } else if (ObjectUtils.equal(key, StringPool5.decodeString(4))) {
            return PaletteEntry.pickPalette(1, false);
        }
        // Linear scan, so duplicate keys resolve to the first entry in ALL order.
        for (final PaletteEntry it : (Iterable<PaletteEntry>) PaletteEntry.ALL.getValue()) {
            if (ObjectUtils.equal(it.key, key)) {
                return it;
            }
        }
        return null;
    }

    @Override
    public final boolean allowsBackDismiss() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.palette_select;
    }

    @Override
    public final void onShow() {
        // Reapplies the theme styles to the dialog's own theme. It then clears UiHelper.attrCache
        // so later color lookups are read afresh rather than served from the cache.
        BaseTopLevelActivity.ThemeApplier.applyThemeStyles(dialog.getContext().getTheme());
        UiHelper.attrCache.evictAll();
        // The reset callback runs last, after the theme and cache have been refreshed.
        if (this.onReset != null) {
            this.onReset.invoke();
        }
    }

    @Override
    public final void show2(final Activity activity) {
        // Base setup runs first. Every view below is looked up from dialog, which is only shown at
        // the end of this method.
        super.show2(activity);
        this.darkerView = (TextView) dialog.findViewById(R.id.palette_select_darker);
        this.highlightView = (TextView) dialog.findViewById(R.id.palette_select_highlight);
        this.normalView = (TextView) dialog.findViewById(R.id.palette_select_normal);
        this.normalView2 = (TextView) dialog.findViewById(R.id.palette_select_normal2);
        this.backgroundView = (TextView) dialog.findViewById(R.id.palette_select_on_background);
        this.listView = (RecyclerView) dialog.findViewById(R.id.palette_select_list);
        // The factory inflates palette_item rows into PaletteItemHolder and binds each String key
        // to one.
        final DpadListController ctrl = new DpadListController(
                this.listView,
                new ViewHolderFactory<PaletteItemHolder, String>() {
                    @Override
                    public final void bindUnchecked(final RecyclerView.ViewHolder holder, final Object key) {
                        // Untyped entry point that casts and forwards, so items must be Strings
                        // and holders PaletteItemHolder, or a ClassCastException follows.
                        bindItem((PaletteItemHolder) holder, (String) key);
                    }

                    @Override
                    public final void bindItem(final PaletteItemHolder holder, final String key) {
                        // A null bg or fg means leave that color of the row as it is; the branches
                        // below assign them by mode.
                        Number bg;
                        Number fg;
                        if (allPalettes) {
                            final PaletteEntry p = findPalette(key);
                            // A key with no palette leaves the row untouched: no colors, title or
                            // click listener are set on it.
                            if (p == null) {
                                return;
                            }
                            // Reads the palette style's normal background and foreground, falling
                            // back to black and white when the style lacks them. The TypedArray is
                            // recycled right after.
                            TypedArray a = activity.obtainStyledAttributes(p.styleRes, new int[]{R.attr.bg_normal, R.attr.fg_normal});
                            bg = a.getColor(0, Color.BLACK);
                            fg = a.getColor(1, Color.WHITE);
                            a.recycle();
                        } else if (useNormalColors) {
                            // Starts from the current theme's normal foreground. When the key is
                            // in BY_KEY, it overrides that with the color from the style held in
                            // pair.offset.
                            fg = UiHelper.getCachedColor(R.attr.fg_normal, activity);
                            final ParamsHolder pair = (ParamsHolder) ((Map) PaletteEntry.BY_KEY.getValue()).get(key);
                            if (pair != null) {
                                TypedArray a = dialog.getContext().obtainStyledAttributes(pair.offset, new int[]{R.attr.fg_normal});
                                fg = a.getColor(0, Color.WHITE);
                                a.recycle();
                            }
                            bg = null;
                        } else if (useHighlightColors) {
                            // Same steps as normal mode, but with the highlight foreground and the
                            // style held in pair.length.
                            fg = UiHelper.getCachedColor(R.attr.fg_highlight, activity);
                            final ParamsHolder pair = (ParamsHolder) ((Map) PaletteEntry.BY_KEY.getValue()).get(key);
                            if (pair != null) {
                                TypedArray a = dialog.getContext().obtainStyledAttributes(pair.length, new int[]{R.attr.fg_highlight});
                                fg = a.getColor(0, Color.WHITE);
                                a.recycle();
                            }
                            bg = null;
                        } else if (paletteSource == null) {
                            // With no mode and no source, the row keeps whatever colors it already
                            // has.
                            fg = null;
                            bg = null;
                        } else {
                            final ParamsHolder pair = (ParamsHolder) ((Map) PaletteEntry.BY_KEY.getValue()).get(key);
                            // Text color comes from StringUtils2.colorFor, given pair.count, or
                            // 0xf0f0f0 when the key is not in BY_KEY.
                            fg = Integer.valueOf(StringUtils2.colorFor(pair != null ? pair.count : 0xf0f0f0));
                            bg = null;
                        }
                        // Only non-null colors are applied, so a reused row can keep colors from
                        // its previous bind.
                        if (bg != null) {
                            holder.titleView.setBackgroundColor(bg.intValue());
                        }
                        if (fg != null) {
                            holder.titleView.setTextColor(fg.intValue());
                        }
                        // The four special keys get a localized label with a suffix
                        String title = key;
                        // Dispatches on the key's hash code, then confirms with equals, because
                        // different strings can share a hash. A key matching no case shows as the
                        // key itself.
                        switch (key.hashCode()) {
                            case 113064:
                                if (key.equals(StringPool1.decrypt(3))) {
                                    title = TextHelpers.builder(App.appContext.getString(R.string.random_choice))
                                            .append(StringPool6.decode(4)).toString();
                                }
                                break;
                            case 3505087:
                                if (key.equals(StringPool3.get(4))) {
                                    title = TextHelpers.builder(App.appContext.getString(R.string.random_choice))
                                            .append(StringPool7.decode(4)).toString();
                                }
                                break;
                            case 3505099:
                                if (key.equals(StringPool2.decodeString(0))) {
                                    title = TextHelpers.builder(App.appContext.getString(R.string.random_choice))
                                            .append(StringPool8.decodeString(4)).toString();
                                }
                                break;
                            case 3505100:
                                if (key.equals(StringPool5.decodeString(4))) {
                                    title = TextHelpers.builder(App.appContext.getString(R.string.random_choice))
                                            .append(StringPool9.decodeString(1)).toString();
                                }
                                break;
                            default:
                                break;
                        }
                        holder.titleView.setText(title);
                        // A new click listener is set on every bind, replacing the one left from
                        // the row's previous key.
                        holder.itemView.setOnClickListener(new PaletteClickListener(PaletteSelectDialog.this, key, activity, 0));
                    }

                    @Override
                    public final int getLayoutRes() {
                        return R.layout.palette_item;
                    }

                    @Override
                    public final RecyclerView.ViewHolder createHolder(final View itemView) {
                        return new PaletteItemHolder(itemView);
                    }

                    @Override
                    public final void unbindHolder(final RecyclerView.ViewHolder item) {
                    }
                },
                null,
                null,
                new CallbackLambda(6, this),
                null,
                null,
                0,
                new ValueLambda(29),
                0,
                0,
                null,
                7660
        );
        // The second argument is true only when the list is not in touch mode.
        ctrl.updateScrollSpeed(3, !listView.isInTouchMode());
        if (allPalettes) {
            // Palette mode lists the four special keys first, then every palette key from ALL with
            // duplicates removed.
            final Collection fixedKeys = Arrays.asList(
                    StringPool1.decrypt(3),
                    StringPool2.decodeString(0),
                    StringPool3.get(4),
                    StringPool5.decodeString(4)
            );
            final Iterable palettes = (Iterable) PaletteEntry.ALL.getValue();
            final ArrayList themes = new ArrayList(IterableUtils.sizeOrDefault(palettes, 10));
            for (final PaletteEntry it : (Iterable<PaletteEntry>) palettes) {
                themes.add(it.key);
            }
            ctrl.setItems(CollectionUtils.plus(fixedKeys, (Iterable) CollectionUtils.distinct(themes)), false);
        } else {
            // Other modes list the localized by_default label first, then the BY_KEY keys. They
            // paint the previews from the current theme: darker uses bg_dark, normal and normal2
            // use bg_normal with fg_normal, and highlight uses bg_light with fg_highlight.
            ctrl.setItems(CollectionUtils.plus(Collections.singletonList(App.appContext.getString(R.string.by_default)),
                    (Iterable) CollectionUtils.distinct(((Map) PaletteEntry.BY_KEY.getValue()).keySet())), false);
            this.darkerView.setBackgroundColor(UiHelper.getCachedColor(R.attr.bg_dark, activity));
            this.darkerView.setTextColor(UiHelper.getCachedColor(R.attr.fg_normal, activity));
            this.normalView.setBackgroundColor(UiHelper.getCachedColor(R.attr.bg_normal, activity));
            this.normalView.setTextColor(UiHelper.getCachedColor(R.attr.fg_normal, activity));
            this.highlightView.setBackgroundColor(UiHelper.getCachedColor(R.attr.bg_light, activity));
            this.highlightView.setTextColor(UiHelper.getCachedColor(R.attr.fg_highlight, activity));
            this.normalView2.setBackgroundColor(UiHelper.getCachedColor(R.attr.bg_normal, activity));
            this.normalView2.setTextColor(UiHelper.getCachedColor(R.attr.fg_normal, activity));
        }
        final long delayMs = 50L;
        // Selects the saved value for the active mode. Palette mode passes the key of the first
        // palette equal to the saved setting, or null when none matches.
        final Runnable selectCurrent = new Runnable() {
            @Override
            public void run() {
                try {
                    if (allPalettes) {
                        PaletteEntry found = null;
                        for (PaletteEntry it : (Iterable<PaletteEntry>) PaletteEntry.ALL.getValue()) {
                            if (ObjectUtils.equal(it.key, Settings2.paletteSetting.get(true))) {
                                found = it;
                                break;
                            }
                        }
                        ctrl.findAndSelect(found != null ? found.key : null, null);
                    } else if (useNormalColors) {
                        ctrl.findAndSelect(Settings2.normalSetting.get(true), null);
                    } else if (useHighlightColors) {
                        ctrl.findAndSelect(Settings2.highlightSetting.get(true), null);
                    } else if (paletteSource != null) {
                        ctrl.findAndSelect(paletteSource.get(true), null);
                    }
                } catch (final Exception e) {
                    // Failures are logged and not thrown, so they cannot escape into the main
                    // looper.
                    Clock.logError(e, null);
                }
            }
        };
        // Posting to the main handler makes this run on a later pass of the main loop, after this
        // method has returned and dialog.show() has run.
        if (delayMs <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(selectCurrent);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(selectCurrent, delayMs);
        }
        dialog.show();
    }

}
