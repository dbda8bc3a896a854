/*
 * Builds a TV guide screen in which each channel row shows its programmes as cells whose widths
 * are proportional to airtime inside a six-hour window. The constructor sizes the layout around an
 * optional description panel, picks a starting category and ends by calling shiftTimeWindow. That
 * call redraws the hour lines and posts a GuideReloadTask that rebuilds every row. Rows are
 * created twenty at a time by buildChannelRows; each chunk schedules its own programme loads and
 * posts a GuideRefreshTask for the remaining channels. A shared requestCounter ties this together:
 * every reload bumps it, and pending loads or chunks carrying an older id do nothing.
 */
package studio.daldefen.ottnavigator.ui.screens

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.lib.common.AgeRating
import app.core.lib.common.ErrorLog
import app.core.lib.data.AppRepository
import app.core.lib.data.PrefsStore
import app.core.lib.data.categories
import app.core.lib.data.channels
import app.core.lib.data.findCategory
import app.core.lib.model.Category
import app.core.lib.model.Channel
import app.core.lib.model.Program
import app.core.lib.settings.Settings
import app.core.lib.ui.dialogs.ChoiceDialog
import app.core.lib.ui.guide.ChannelActions
import app.core.lib.ui.guide.EpgClickListener
import app.core.lib.ui.guide.EpgFocusListener
import app.core.lib.ui.guide.EpgKeyListener
import app.core.lib.ui.guide.EpgLongClickListener
import app.core.lib.ui.guide.ProgramsLoadTask
import app.core.lib.util.Clock
import app.core.lib.util.Dimens
import app.core.lib.util.TimeFormat
import studio.daldefen.ottnavigator.App
import studio.daldefen.ottnavigator.R
import studio.daldefen.ottnavigator.ui.views.ChannelIconView
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * TV guide grid: a column of channel rows (icon + title), each with a horizontal
 * list of programmes laid out along a time axis that can be shifted by hours.
 */
class TvGuideListAdapter(
    private val context: Activity,
    private val list: LinearLayout,
    private val desc: ShowDescriptionView,
    private val selector: TextView,
    private val root: FrameLayout,
    holder: View,
    descriptionFlag: Boolean,
    channel: Channel?,
    category: Category?,
    private val onOpenLive: (Channel?, Category?) -> Unit,
    private val onOpenArchive: (Program?, Channel?, Category?) -> Unit,
    private val onOpenFuture: (Program?) -> Unit
) {
    /**
     * Set in init by selectCategory before any reload is posted. GuideReloadTask reads it to fetch
     * the channel list, so it must be initialised before the first posted reload runs.
     */
    private lateinit var currentCategory: Category
    private val inflater = LayoutInflater.from(context)

    private val largePreview = Settings.TvGuideLargePreview.value
    /**
     * Width of one hour in dp before conversion. It is read once, so changing the setting only
     * affects a newly created adapter.
     */
    private val hourWidthBase = if (Settings.TvGuideLargePadding.value) 300 else 200
    private val largePadding = Settings.TvGuideLargePadding.value

    /**
     * Window bounds in milliseconds, kept exactly six hours apart because shiftTimeWindow moves
     * both by the same amount.
     */
    private var windowStart: Long
    private var windowEnd: Long
    /**
     * Generation number for row building. reloadChannels increments it, and scheduled programme
     * loads and GuideRefreshTask compare their captured id against it. Work for an older list is
     * therefore dropped after the category or time window changes.
     */
    private val requestCounter = AtomicInteger(0)

    private val marginStart = lazy { if (largePadding) Dimens.dp(195) else Dimens.dp(130) }
    /**
     * These lazies read hasTopDesc and hasBottomDesc, which init sets before shiftTimeWindow first
     * touches them. Evaluating them earlier would freeze a zero margin.
     */
    private val topMargin = lazy { if (hasTopDesc) Dimens.dp(if (largePreview) 240 else 120) else 0 }
    private val bottomMargin = lazy { if (hasBottomDesc) Dimens.dp(if (largePreview) 240 else 120) else 0 }
    /**
     * Used for every horizontal position: an offset of t ms from windowStart maps to pixelsPerHour
     * * t / HOUR_MS pixels.
     */
    private val pixelsPerHour = lazy { Dimens.dp(hourWidthBase) }
    /**
     * Resolves the theme's bg_light attribute once and uses its raw data as the colour of all hour
     * and current-time lines.
     */
    private val lineColor = lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.bg_light, value, true)
        value.data
    }
    private val itemWidth = lazy { Dimens.dp(195) }
    private val itemPadding = lazy { Dimens.dp(4) }

    private var hasTopDesc = false
    private var hasBottomDesc = false

    init {
        // The window starts at the current full hour and spans six hours
        val cur = (System.currentTimeMillis() + Clock.offset) / HOUR_MS * HOUR_MS
        // Integer division floors to the hour, e.g. 14:37 becomes 14:00 and the window then ends
        // at 20:00.
        windowStart = cur
        windowEnd = cur + 6 * HOUR_MS
        val params = holder.layoutParams as FrameLayout.LayoutParams
        // The holder is pushed away from the description panel by the panel's own height, 120 dp
        // or 240 dp with the large preview. Any value other than top or bottom hides the panel and
        // clears both margins.
        when (Settings.TvGuideDesc.stringValue) {
            "top" -> {
                hasTopDesc = true
                params.topMargin = Dimens.dp(if (largePreview) 240 else 120)
                params.bottomMargin = 0
            }
            "bottom" -> {
                hasBottomDesc = true
                params.topMargin = 0
                params.bottomMargin = Dimens.dp(if (largePreview) 240 else 120)
                val lp = desc.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.BOTTOM
                desc.layoutParams = lp
            }
            else -> {
                desc.visibility = View.GONE
                params.topMargin = 0
                params.bottomMargin = 0
            }
        }
        holder.layoutParams = params
        if (largePreview) {
            val lp = desc.layoutParams
            lp.height = Dimens.dp(240)
            desc.layoutParams = lp
        }
        desc.setLargePreview(largePreview)
        // Each choice moves the window relative to its current position, so shifts add up. The
        // label shows the resulting start, e.g. a 20:00 start with +4 reads as 00:00 with the
        // following date.
        holder.findViewById<View>(R.id.tv_guide_shift).setOnClickListener {
            val dialog = ChoiceDialog(App.instance.getString(R.string.show_different_time_frame_guide))
            for (hours in listOf(2, 4, 8, -2, -4, -8)) {
                val title = "${if (hours > 0) "+" else "-"}${abs(hours)} ${
                    App.instance.getString(R.string.hours)
                } [${TimeFormat.formatTime(windowStart + HOUR_MS * hours)}, ${
                    TimeFormat.formatDate(windowStart + HOUR_MS * hours)
                }]"
                dialog.addItem(title, action = { shiftTimeWindow(hours, null) })
            }
            dialog.show(context)
        }
        if (hasTopDesc || hasBottomDesc) {
            desc.prepare(descriptionFlag)
            desc.refresh()
        }
        // Start category fallback: the explicit argument, then the category stored under key 126,
        // then the one under key 117 unless it is missing or rated Adult. The last resort is the
        // default or all-channels category, depending on NoCategories.
        val startCat = category ?: run {
            val last = AppRepository.source.findCategory(key = PrefsStore.get(AppRepository.prefs, "126"))
            if (last != null) {
                last
            } else {
                val cid = PrefsStore.get(AppRepository.prefs, "117")
                val saved = AppRepository.source.findCategory(key = cid)
                if (saved == null || saved.ageRating == AgeRating.Adult) {
                    if (!Settings.NoCategories.value) {
                        AppRepository.source.defaultCategory
                    } else {
                        AppRepository.source.allCategory
                    }
                } else {
                    saved
                }
            }
        }
        // With init true the category is neither saved nor loaded here. Channels are first loaded
        // by the reload that shiftTimeWindow posts at the end of this block.
        selectCategory(startCat, true)
        if (largePadding) {
            val lp = selector.layoutParams
            lp.width = Dimens.dp(160)
            selector.layoutParams = lp
        }
        selector.requestFocus()
        // The dialog marks the current category by id; picking one saves it and rebuilds the rows
        // immediately.
        selector.setOnClickListener {
            val dialog = ChoiceDialog(selector.text.toString())
            for (item in AppRepository.source.categories()) {
                val title = item.title
                val selected = item.id == currentCategory.id
                dialog.addItem(title, action = { selectCategory(item, false) }, selected = selected)
            }
            dialog.show(context)
        }
        shiftTimeWindow(0, channel)
    }

    /**
     * Only user choices persist the title and trigger a reload; the initial call just sets state
     * and the selector text.
     */
    private fun selectCategory(category: Category, init: Boolean) {
        currentCategory = category
        if (!init) {
            AppRepository.prefs.put("117", category.title)
        }
        selector.text = category.title
        if (!init) {
            reloadChannels(AppRepository.source.channels(category), null)
        }
    }

    /**
     * Clearing the views and incrementing the counter first means any still-pending chunk or
     * programme load from the previous list sees a mismatched id and stops.
     */
    private fun reloadChannels(channels: List<Channel>, channel: Channel?) {
        list.removeAllViews()
        list.scrollTo(0, 0)
        val id = requestCounter.incrementAndGet()
        buildChannelRows(channels, channel, id)
    }

    private fun shiftTimeWindow(hours: Int, channel: Channel?) {
        // Time scale views are tagged "dynamic" so they can be removed on the next shift
        val count = root.childCount
        val dynamic = ArrayList<View>()
        for (i in 0 until count) {
            val child = root.getChildAt(i)
            if (child.tag == "dynamic") {
                dynamic.add(child)
            }
        }
        for (view in dynamic) {
            root.removeView(view)
        }
        // hours may be zero, as in the initial call, which redraws the scale without moving the
        // window.
        windowStart += HOUR_MS * hours
        windowEnd += HOUR_MS * hours
        // Seven lines and date labels, at hour offsets 0 through 6, mark both edges of the
        // six-hour window and every hour between.
        for (i in 0..6) {
            val timeLine = View(context)
            val lp = FrameLayout.LayoutParams(1, -1)
            lp.marginStart = marginStart.value + pixelsPerHour.value * i
            lp.topMargin = topMargin.value
            lp.bottomMargin = bottomMargin.value
            timeLine.setBackgroundColor(lineColor.value)
            timeLine.alpha = 0.2f
            timeLine.tag = "dynamic"
            root.addView(timeLine, lp)

            val dateLabel = TextView(context)
            val dlp = FrameLayout.LayoutParams(-2, -2)
            dlp.marginStart = marginStart.value + 10 + pixelsPerHour.value * i
            dlp.topMargin = topMargin.value
            dlp.bottomMargin = bottomMargin.value
            dateLabel.ellipsize = TextUtils.TruncateAt.END
            dateLabel.textScaleX = 0.8f
            dateLabel.text = TimeFormat.formatDate(windowStart + HOUR_MS * i.toLong())
            dateLabel.isSingleLine = true
            dateLabel.tag = "dynamic"
            root.addView(dateLabel, dlp)
        }
        val now = System.currentTimeMillis() + Clock.offset
        // The current-time marker is drawn only when now lies inside the window. E.g. with 400 px
        // per hour and now 90 minutes after windowStart, it sits 600 px past marginStart.
        if (windowStart <= now && windowEnd >= now) {
            val currentTime = View(context)
            val lp = FrameLayout.LayoutParams(3, -1)
            lp.marginStart = marginStart.value + (
                pixelsPerHour.value * (System.currentTimeMillis() + Clock.offset - windowStart) / HOUR_MS
            ).toInt()
            lp.topMargin = topMargin.value
            lp.bottomMargin = bottomMargin.value
            currentTime.setBackgroundColor(lineColor.value)
            currentTime.alpha = 0.8f
            currentTime.tag = "dynamic"
            root.addView(currentTime, lp)
        }
        // Posted rather than run directly, so the rebuild happens after this call returns. Both
        // references are null, so the task's view and activity checks always pass.
        Clock.handler.post(GuideReloadTask(null, null, this, channel))
    }

    /**
     * Builds one chunk, then hands the rest to GuideRefreshTask, which calls back here with the
     * remainder. For 45 channels that gives 20, 20 and 5 rows, and the fourth call sees an empty
     * list and stops. The channel argument is only passed along to later chunks.
     */
    private fun buildChannelRows(channels: List<Channel>, channel: Channel?, id: Int) {
        // Rows are added in chunks of 20, the rest follows on the next posted task
        val samples = channels.take(20)
        if (samples.isEmpty()) {
            return
        }
        samples.forEachIndexed { index, channel ->
            val inflate = inflater.inflate(R.layout.tv_guide_item, list, false)
            val holder = ItemHolder(inflate)
            holder.root.setOnClickListener { ChannelActions.Default.launch(channel, context) }
            if (largePadding) {
                val lp = holder.container.layoutParams
                lp.width = itemWidth.value
                holder.container.layoutParams = lp
                holder.container.setPadding(
                    holder.container.paddingLeft,
                    itemPadding.value,
                    holder.container.paddingRight,
                    itemPadding.value
                )
            }
            holder.icon.setChannel(channel)
            holder.title.text = channel.name
            // Each row gets its own EpgAdapter holding the windowStart value current when the row
            // is built.
            val adapter = EpgAdapter(context, desc, windowStart, onOpenLive, onOpenArchive, onOpenFuture, inflater)
            holder.items.adapter = adapter
            // Orientation 0 is horizontal. Scrolling is disabled, so each cell's position comes
            // only from the widths computed in onBindViewHolder, keeping the row aligned with the
            // hour lines.
            holder.items.layoutManager = object : LinearLayoutManager(context, 0, false) {
                override fun canScrollHorizontally(): Boolean = false
            }
            list.addView(inflate)
            // Loads are staggered by row index (34, 44, 54 …) and skipped entirely if a newer
            // reload has started by the time they run.
            AppRepository.schedule(index * 10 + 34) {
                if (id == requestCounter.get()) {
                    val programs = ArrayList<Program>()
                    val loader = AppRepository.loader
                    loader.loadPrograms(programs, channel, windowStart, windowEnd, false)
                    if (programs.isEmpty()) {
                        val now = System.currentTimeMillis() + Clock.offset
                        if (windowStart <= now && windowEnd >= now) {
                            // Placeholder spanning one hour before and after now
                            val program = Program(
                                App.instance.getString(R.string.no_teleguide),
                                ((System.currentTimeMillis() + Clock.offset - 3600000L) / 1000).toInt(),
                                ((System.currentTimeMillis() + Clock.offset + 3600000L) / 1000).toInt(),
                                channel.id
                            )
                            // When nothing is found and the window contains now, a single
                            // programme of kind 6 is added so the row is not empty.
                            program.kind = 6
                            programs.add(program)
                        }
                    }
                    Clock.handler.post(ProgramsLoadTask(WeakReference(holder.items), null, this, programs))
                }
            }
        }
        // The next chunk runs after 34 and carries the same id, so it aborts if the list has been
        // reloaded in the meantime.
        Clock.handler.postDelayed(
            GuideRefreshTask(WeakReference<View>(list), null, this, id, channels, samples, channel),
            34
        )
    }

    class EpgItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progress: View = itemView.findViewById(R.id.tv_guide_item_epg_progress)
        val titleView: TextView = itemView.findViewById(R.id.tv_guide_item_epg_title)
    }

    /**
     * Declared inner so bindings can use the outer pixelsPerHour. Its windowStart is the value
     * captured when its row was built.
     */
    inner class EpgAdapter(
        val context: Activity,
        val desc: ShowDescriptionView,
        val windowStart: Long,
        val onOpenLive: (Channel?, Category?) -> Unit,
        val onOpenArchive: (Program?, Channel?, Category?) -> Unit,
        val onOpenFuture: (Program?) -> Unit,
        val inflater: LayoutInflater
    ) : RecyclerView.Adapter<EpgItemHolder>() {
        /**
         * Holds the row's programmes. Only position 0 gets special width handling, so later cells
         * are placed purely by accumulated duration.
         */
        val items = ArrayList<Program>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: EpgItemHolder, position: Int) {
            val program = items[position]
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // The first cell is sized so its left edge falls on windowStart. If the programme
            // began earlier, only the part after windowStart counts; if it begins later, the gap
            // is added to its width. E.g. at 400 px per hour, a show running from 30 minutes
            // before to 90 minutes after windowStart gets 600 px, and one starting 30 minutes
            // after and lasting an hour also gets 600 px. Equal starts fall through to the plain
            // duration width.
            if (position == 0 && windowStart > program.start) {
                lp.width = (
                    pixelsPerHour.value * (program.end - windowStart) / HOUR_MS
                ).toInt()
            } else if (position == 0 && windowStart < program.start) {
                lp.width = (
                    pixelsPerHour.value * (program.start - windowStart + program.duration) / HOUR_MS
                ).toInt()
            } else {
                lp.width = (pixelsPerHour.value * program.duration / HOUR_MS).toInt()
            }
            holder.itemView.layoutParams = lp
            // absolute is true only for a programme that has already ended while now is within the
            // first hour of the window. Such cells show no title and get no listeners set here.
            val absolute = if (program.end < System.currentTimeMillis() + Clock.offset) {
                val now = System.currentTimeMillis() + Clock.offset
                windowStart <= now && windowStart + HOUR_MS >= now
            } else {
                false
            }
            if (absolute) {
                holder.titleView.text = ""
            } else {
                holder.titleView.text = program.title
            }
            val now = System.currentTimeMillis() + Clock.offset
            // For the programme airing now, the progress bar covers the elapsed part: the cell
            // width minus the remaining time in pixels. A one-hour show with 15 minutes left at
            // 400 px per hour gets 400 − 100 = 300 px.
            if (program.start > now || program.end < now) {
                holder.progress.visibility = View.GONE
            } else {
                holder.progress.visibility = View.VISIBLE
                val progressLp = holder.progress.layoutParams
                progressLp.width = lp.width - (
                    pixelsPerHour.value * (program.end - (System.currentTimeMillis() + Clock.offset)) / HOUR_MS
                ).toInt()
                holder.progress.layoutParams = progressLp
            }
            if (!absolute) {
                holder.itemView.setOnClickListener(EpgClickListener(this, program))
                holder.itemView.setOnKeyListener(EpgKeyListener(this, program))
                holder.itemView.setOnFocusChangeListener(EpgFocusListener(this, absolute, program))
                holder.itemView.setOnLongClickListener(EpgLongClickListener(this, absolute, program))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgItemHolder {
            val inflate = inflater.inflate(R.layout.tv_guide_item_epg, parent, false)
            return EpgItemHolder(inflate)
        }
    }

    /**
     * View lookups for one inflated channel row, done once when the row is built.
     */
    private class ItemHolder(view: View) {
        val root: View = view.findViewById(R.id.tv_guide_item_root)
        val container: View = view.findViewById(R.id.tvg_guide_item_container)
        val icon: ChannelIconView = view.findViewById(R.id.tv_guide_item_icon)
        val title: TextView = view.findViewById(R.id.tv_guide_item_title)
        val items: RecyclerView = view.findViewById(R.id.tv_guide_item_items)
    }

    /**
     * Rebuilds the rows from the current category's channels. A null viewRef or activityRef counts
     * as passing its check; a non-null one requires a window-attached view or an unfinished
     * activity. Any exception is reported rather than propagated out of run.
     */
    private class GuideReloadTask(
        private val viewRef: WeakReference<View>?,
        private val activityRef: WeakReference<Activity>?,
        private val adapter: TvGuideListAdapter,
        private val channel: Channel?
    ) : Runnable {
        override fun run() {
            try {
                if (viewRef == null || viewRef.get()?.let { ViewCompat.isAttachedToWindow(it) } == true) {
                    if (activityRef == null ||
                        (activityRef.get() != null && !activityRef.get()!!.isFinishing)
                    ) {
                        adapter.reloadChannels(
                            AppRepository.source.channels(adapter.currentCategory),
                            channel
                        )
                    }
                }
            } catch (e: Exception) {
                ErrorLog.report(e)
            }
        }
    }

    /**
     * Continues buildChannelRows with the channels after the chunk just built. It uses the same
     * guards as GuideReloadTask plus a requestId check against the adapter's counter.
     */
    private class GuideRefreshTask(
        private val viewRef: WeakReference<View>?,
        private val activityRef: WeakReference<Activity>?,
        private val adapter: TvGuideListAdapter,
        private val requestId: Int,
        private val channels: List<Channel>,
        private val chunk: List<Channel>,
        private val channel: Channel?
    ) : Runnable {
        override fun run() {
            try {
                if (viewRef == null || viewRef.get()?.let { ViewCompat.isAttachedToWindow(it) } == true) {
                    if (activityRef == null ||
                        (activityRef.get() != null && !activityRef.get()!!.isFinishing)
                    ) {
                        if (requestId == adapter.requestCounter.get()) {
                            adapter.buildChannelRows(channels.drop(chunk.size), channel, requestId)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLog.report(e)
            }
        }
    }

    companion object {
        /**
         * Milliseconds per hour, used to convert between time offsets, window bounds and pixel
         * widths.
         */
        private const val HOUR_MS = 3600000L
    }
}
