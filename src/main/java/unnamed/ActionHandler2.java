/*
 * Packs many small callbacks into one Kotlin Function1. The id chosen at construction picks a
 * branch of invoke: ids 0 to 14 each have a case, and any other id falls to the default
 * chapter-node comparison. The target field is the object that branch works on, and the invoke
 * argument supplies the per-call value. The branches cover item matching, offset formatting,
 * channel binding, prefix slicing, palette previews, flag setting, JSON output, listener
 * registration and item equality. Every throwable raised inside, checked ones included, leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import studio.daldefen.ottnavigator.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.io.OutputStream;
import java.util.Map;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ActionHandler2 implements Function1
{
    /**
     * Selects the branch of invoke.
     */
    public final int id;
    /**
     * The captured object. Its required type depends on id, because each branch casts it, so a
     * mismatched id and target pair fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    
    public ActionHandler2(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            final int id = this.id;
            final Object target = this.target;
            studio.daldefen.ottnavigator.App app = null;
            TextView textView = null;
            // Stays null. Branches return it when they have nothing to produce.
            Object empty = null;
            // Used as 0 or 1 by the boolean branches. It starts at 0, so a branch that never sets
            // it returns false.
            int matched = 0;
            switch (id) {
                case 0: {
                    return ItemMatcher.matchesItem((ItemMatcher)target, o);
                }
                case 1: {
                    final Settings2 settings2 = (Settings2)target;
                    final ActionContext actionContext = (ActionContext)o;
                    final AnalyticsLogger logger = Settings2.logger;
                    // The offset is taken in whole minutes and truncated to int. Zero shows the
                    // app's localized "no" string instead of a time.
                    final int offsetMinutes = (int)settings2.getOffsetMinutes(true);
                    String text;
                    if (offsetMinutes == 0) {
                        final studio.daldefen.ottnavigator.App appContext = studio.daldefen.ottnavigator.App.appContext;
                        if (appContext != null) {
                            app = appContext;
                        }
                        text = app.getString(R.string.no);
                    }
                    else {
                        // Negative offsets use an en dash rather than a hyphen. Example: -90 gives
                        // hours 1 and minutes "30", so the text is "– 1:30". An offset of 5 gives
                        // "+ 0:05", after the minutes are left-padded with '0' to two digits.
                        final Object sign = (Object)((offsetMinutes < 0) ? Character.valueOf('\u2013') : "+");
                        final int hours = Math.abs(offsetMinutes) / 60;
                        final String minutes = StringUtils.padLeft('0', 2, String.valueOf(Math.abs(offsetMinutes) % 60));
                        text = sign + " " + hours + ":" + minutes;
                    }
                    return text;
                }
                case 2: {
                    final CacheKeyInfo cacheKeyInfo = (CacheKeyInfo)target;
                    final LauncherButtons.LauncherView launcherView = (LauncherButtons.LauncherView)o;
                    // Bit 0x2 of Features.FLAGS gates the whole branch. With the bit clear, or the
                    // app not ready, the result is false.
                    if ((Features.FLAGS & 0x2) == 0x2) {
                        final studio.daldefen.ottnavigator.App appContext2 = studio.daldefen.ottnavigator.App.appContext;
                        if (appContext2 != null) {
                            app = appContext2;
                        }
                        if (app.isReady()) {
                            // getClass throws NullPointerException when the instance is null, so
                            // the repository is not read without it.
                            AppState2.instance.getClass();
                            final Channel2 channel = ChannelRepository.getChannel(AppState2.repository, cacheKeyInfo.getChannelId());
                            if (channel != null) {
                                // With no view to bind, the result only tells whether the channel
                                // exists and the key has a channel id.
                                if (launcherView == null) {
                                    if (cacheKeyInfo.getChannelId() != null) {
                                        matched = 1;
                                    }
                                }
                                else {
                                    // The view's tag remembers which channel id it already shows,
                                    // so the title and icon are reloaded only when the channel
                                    // changes.
                                    if (!ObjectUtils.equal(launcherView.getTag(), channel.id)) {
                                        launcherView.setTag((Object)channel.id);
                                        launcherView.getTitle().setText((CharSequence)channel.displayName());
                                        launcherView.getIcon().loadChannelPicture(channel);
                                    }
                                    matched = 1;
                                }
                            }
                        }
                    }
                    return matched != 0;
                }
                case 3: {
                    final String prefix = (String)target;
                    final kotlin.Pair pair = (kotlin.Pair)o;
                    // An empty prefix skips the search and keeps the start at 0. Otherwise the
                    // prefix is searched for in the pair's first string from position 0.
                    final int index = (prefix.length() != 0) ? StringUtils.indexOf((CharSequence)pair.getFirst(), prefix, 0, true, 2) : 0;
                    // Keeps the text after the prefix. Example: first "News: x" with prefix
                    // "News:" found at 0 leaves " x".
                    final String rest = ((String)pair.getFirst()).substring(prefix.length() + index);
                    // If the rest is not blank, returns Strings.take(1, rest). Otherwise returns
                    // null.
                    return (!StringUtils.isBlank(rest)) ? Strings.take(1, rest) : empty;
                }
                case 4: {
                    final BrowseFragment browseFragment = (BrowseFragment)target;
                    final Activity activity = (Activity)o;
                    // Switches the captured fragment to mode 3.
                    BrowseFragment.setMode(browseFragment, 3);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Looks the name up by the chapter's metadata prefix.
                    return ((NameIndex)target).getName(((ChapterNode)o).metadata.prefix);
                }
                case 6: {
                    final PaletteSelectDialog paletteSelectDialog = (PaletteSelectDialog)target;
                    final String paletteName = (String)o;
                    // Four modes are checked in order: allPalettes, useNormalColors,
                    // useHighlightColors, then a non-null paletteSource. Only the first one that
                    // holds runs, and with none set nothing changes.
                    if (paletteSelectDialog.allPalettes) {
                        final PaletteEntry paletteEntry = PaletteSelectDialog.findPalette(paletteName);
                        if (paletteEntry != null) {
                            final int styleRes = paletteEntry.styleRes;
                            final ActiveDialog activeDialog = paletteSelectDialog.dialog;
                            (activeDialog == null ? null : activeDialog).getContext().getTheme().applyStyle(styleRes, true);
                            // The palette style is applied to the dialog theme first. Then five
                            // attributes are read in the order bg_light, bg_normal, bg_dark,
                            // fg_normal, fg_highlight, which the getColor indices 0 to 4 below
                            // depend on.
                            final TypedArray obtainStyledAttributes = activeDialog.getContext().obtainStyledAttributes(styleRes, new int[] { R.attr.bg_light, R.attr.bg_normal, R.attr.bg_dark, R.attr.fg_normal, R.attr.fg_highlight });
                            // If an attribute is missing, backgrounds fall back to opaque black
                            // (-16777216 is 0xFF000000) and text to opaque white (-1).
                            final int bgLight = obtainStyledAttributes.getColor(0, -16777216);
                            final int bgNormal = obtainStyledAttributes.getColor(1, -16777216);
                            final int bgDark = obtainStyledAttributes.getColor(2, -16777216);
                            final int fgNormal = obtainStyledAttributes.getColor(3, -1);
                            final int fgHighlight = obtainStyledAttributes.getColor(4, -1);
                            // The darker, normal and second normal previews get their matching
                            // background with fg_normal text. The highlight preview gets bg_light
                            // with fg_highlight text.
                            final View darkerView = paletteSelectDialog.darkerView;
                            (darkerView == null ? null : darkerView).setBackgroundColor(bgDark);
                            final TextView darkerView2 = paletteSelectDialog.darkerView;
                            (darkerView2 == null ? null : darkerView2).setTextColor(fgNormal);
                            final View normalView = paletteSelectDialog.normalView;
                            (normalView == null ? null : normalView).setBackgroundColor(bgNormal);
                            final TextView normalView2 = paletteSelectDialog.normalView;
                            (normalView2 == null ? null : normalView2).setTextColor(fgNormal);
                            final View highlightView = paletteSelectDialog.highlightView;
                            (highlightView == null ? null : highlightView).setBackgroundColor(bgLight);
                            final TextView highlightView2 = paletteSelectDialog.highlightView;
                            (highlightView2 == null ? null : highlightView2).setTextColor(fgHighlight);
                            final View normalView3 = paletteSelectDialog.normalView2;
                            (normalView3 == null ? null : normalView3).setBackgroundColor(bgNormal);
                            final TextView normalView4 = paletteSelectDialog.normalView2;
                            (normalView4 == null ? null : normalView4).setTextColor(fgNormal);
                            final TextView backgroundView = paletteSelectDialog.backgroundView;
                            if (backgroundView != null) {
                                textView = backgroundView;
                            }
                            textView.setTextColor(fgNormal);
                            // The TypedArray is recycled only after all five colors are read.
                            obtainStyledAttributes.recycle();
                        }
                    }
                    else if (paletteSelectDialog.useNormalColors) {
                        // An unknown palette name returns early and leaves every view unchanged.
                        final ParamsHolder paramsHolder = (ParamsHolder)((Map)PaletteEntry.PALETTES.getValue()).get(paletteName);
                        if (paramsHolder == null) {
                            return Unit.INSTANCE;
                        }
                        // Reads only fg_normal, from the style at the holder's offset, and applies
                        // it to every text preview except the highlight one.
                        final TypedArray obtainStyledAttributes2 = paletteSelectDialog.dialog.getContext().obtainStyledAttributes(paramsHolder.offset, new int[] { R.attr.fg_normal });
                        final int textColor = obtainStyledAttributes2.getColor(0, -1);
                        final TextView darkerView3 = paletteSelectDialog.darkerView;
                        (darkerView3 == null ? null : darkerView3).setTextColor(textColor);
                        final TextView normalView5 = paletteSelectDialog.normalView;
                        (normalView5 == null ? null : normalView5).setTextColor(textColor);
                        final TextView normalView6 = paletteSelectDialog.normalView2;
                        (normalView6 == null ? null : normalView6).setTextColor(textColor);
                        final TextView backgroundView2 = paletteSelectDialog.backgroundView;
                        if (backgroundView2 != null) {
                            textView = backgroundView2;
                        }
                        textView.setTextColor(textColor);
                        obtainStyledAttributes2.recycle();
                    }
                    else if (paletteSelectDialog.useHighlightColors) {
                        final ParamsHolder paramsHolder2 = (ParamsHolder)((Map)PaletteEntry.PALETTES.getValue()).get(paletteName);
                        if (paramsHolder2 == null) {
                            return Unit.INSTANCE;
                        }
                        // Reads fg_highlight from the style at the holder's length and recolors
                        // only the highlight preview.
                        final TypedArray obtainStyledAttributes3 = paletteSelectDialog.dialog.getContext().obtainStyledAttributes(paramsHolder2.length, new int[] { R.attr.fg_highlight });
                        final int highlightColor = obtainStyledAttributes3.getColor(0, -1);
                        final TextView highlightView3 = paletteSelectDialog.highlightView;
                        if (highlightView3 != null) {
                            textView = highlightView3;
                        }
                        textView.setTextColor(highlightColor);
                        obtainStyledAttributes3.recycle();
                    }
                    else if (paletteSelectDialog.paletteSource != null) {
                        final ParamsHolder paramsHolder3 = (ParamsHolder)((Map)PaletteEntry.PALETTES.getValue()).get(paletteName);
                        if (paramsHolder3 == null) {
                            return Unit.INSTANCE;
                        }
                        final TextView highlightView4 = paletteSelectDialog.highlightView;
                        if (highlightView4 != null) {
                            textView = highlightView4;
                        }
                        // Here the color comes from the holder's count through
                        // StringUtils2.colorFor. No style attributes are read.
                        textView.setTextColor(StringUtils2.colorFor(paramsHolder3.count));
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ((Channel)target).setFlag((Boolean)o);
                    return Unit.INSTANCE;
                }
                case 8: {
                    final Object item = target;
                    final BrowseFragment browseFragment2 = (BrowseFragment)o;
                    // A null fragment yields null instead of Unit.
                    if (browseFragment2 != null) {
                        // Opens the captured chapter node through the Kotlin default-argument
                        // bridge. Mask 5 sets bits 0 and 2, so the first and third arguments take
                        // their declared defaults.
                        BrowseFragment.openItem$default(browseFragment2, null, (ChapterNode)item, false, null, 5);
                        return Unit.INSTANCE;
                    }
                    return empty;
                }
                case 9: {
                    final Counter2 counter2 = (Counter2)target;
                    final String text = (String)o;
                    // Counts down while the counter is positive and the text does not start with
                    // the decoded marker. Each match uses up one, so at most the starting value of
                    // strings return true.
                    if (counter2.value > 0 && !StringUtils.startsWith(text, XorStringTable23.decode(2), false)) {
                        final Counter2 counter3 = counter2;
                        --counter3.value;
                        matched = 1;
                    }
                    return matched != 0;
                }
                case 10: {
                    ((OutputStream)o).write(((JSONObject)target).toString().getBytes(CharsetHolder.UTF_8));
                    return Unit.INSTANCE;
                }
                case 11: {
                    ((ViewTreeObserver)o).addOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener)target);
                    return Unit.INSTANCE;
                }
                case 12: {
                    final ShowDescriptionView descriptionView = ((Holder2)target).descriptionView;
                    if (descriptionView != null) {
                        // Binds the argument only when the holder has a description view.
                        ShowDescriptionView.bind(descriptionView, o, null, 10);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Builds a fresh ViewBinder for the given view on each call.
                    return new ViewBinder((SortableCatalogScreen.CatalogViews)target, (View)o);
                }
                case 14: {
                    // Two items match when their names are equal by ObjectUtils.equal and their
                    // paths are equal by equals.
                    return ObjectUtils.equal(((StoredItem)o).name, ((StoredItem)target).name) && ((StoredItem)o).path.equals(((StoredItem)target).path) || matched != 0;
                }
                default: {
                    final ItemController itemController = (ItemController)target;
                    final ChapterNode chapterNode = (ChapterNode)o;
                    // Compares against the controller's current item. With nothing selected the
                    // result is false.
                    final ChapterNode selected = itemController.actions.getCurrentItem();
                    if (selected != null) {
                        // The same instance matches. So does an equal node, as long as this node
                        // has a key.
                        if (chapterNode == selected || (chapterNode.key != null && chapterNode.equals(selected))) {
                            matched = 1;
                        }
                        else if (ObjectUtils.equal(chapterNode.metadata.prefix, selected.metadata.prefix) && chapterNode.metadata.season == selected.metadata.season && chapterNode.metadata.episode == selected.metadata.episode && chapterNode.metadata.year == selected.metadata.year) {
                            matched = 1;
                        }
                    }
                    return matched != 0;
                }
            }
        }
        catch (final Throwable throwable) {
            // invoke cannot declare checked exceptions such as the IOException from
            // OutputStream.write, so they are passed on unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
