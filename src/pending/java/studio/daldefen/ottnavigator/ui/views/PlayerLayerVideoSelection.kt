/*
 * A selection overlay on top of the player lets the viewer switch to another live channel, archive
 * show, favourite channel or search result while playback continues. bind must store the playback
 * state before toggle is called, because showList reads it through a lateinit field. toggle picks
 * a mode, and showList builds a list adapter for that mode and wires grid selection to the
 * description pane. Picking an item hides the overlay, stops the controller and starts the new
 * item through it.
 */
package studio.daldefen.ottnavigator.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout

import studio.daldefen.ottnavigator.R
import studio.daldefen.ottnavigator.settings.AppSettings
import studio.daldefen.ottnavigator.analytics.Analytics
import studio.daldefen.ottnavigator.domain.Channel
import studio.daldefen.ottnavigator.domain.ChannelFilter
import studio.daldefen.ottnavigator.domain.Episode
import studio.daldefen.ottnavigator.ui.ArchiveListAdapter
import studio.daldefen.ottnavigator.ui.BaseListAdapter
import studio.daldefen.ottnavigator.ui.Bread
import studio.daldefen.ottnavigator.ui.LiveListAdapter
import studio.daldefen.ottnavigator.ui.player.PlaybackState
import studio.daldefen.ottnavigator.ui.widget.GridKeyListener
import studio.daldefen.ottnavigator.utils.ListViewUtils
import studio.daldefen.ottnavigator.utils.SearchUtils

internal class PlayerLayerVideoSelection : LinearLayout {
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { setup() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setup() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setup() }
    constructor(context: Context) : super(context) { setup() }

    /**
     * Derived from the view's visibility, so there is no separate flag to keep in sync with show
     * and hide.
     */
    val isShowing get() = visibility == View.VISIBLE

    /**
     * Set only by bind; any toggle before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var state: PlaybackState

    private lateinit var list: GridView
    private lateinit var desc: ShowDescriptionView

    // 1 = live, 2 = archive, 3 = favourite channels, 4 = search
    private var mode: Int = 1

    private fun setup() {
        orientation = LinearLayout.HORIZONTAL
        weightSum = 100f

        val v = inflate(context, R.layout.player_layer_video_selection, this)

        list = v.findViewById(R.id.switch_selection_list)
        desc = v.findViewById(R.id.switch_selection_description)

        // With more than two columns the description pane is removed and the grid gets the full
        // weight, e.g. 3 columns gives the list 100 of the weightSum 100.
        if (AppSettings.ListViewColumns.intValue() > 2) {
            desc.visibility = View.GONE
            val weightLP = list.layoutParams as LinearLayout.LayoutParams
            weightLP.weight = 100f
            list.layoutParams = weightLP
        }

        list.choiceMode = GridView.CHOICE_MODE_SINGLE
        list.setOnKeyListener(GridKeyListener(null, list))
        list.numColumns = AppSettings.ListViewColumns.intValue()
    }

    fun bind(state: PlaybackState) {
        this.state = state
    }

    private fun showList(query: String?) {
        // This local breadcrumb is used only to find the item to scroll to; selection callbacks
        // receive their own breadcrumb from the adapter.
        var breadcrumb: Bread = state.toBread()
        val adapter: BaseListAdapter
        when (mode) {
            1 -> {
                desc.setSectionHeading(resources.getString(R.string.browse_description_header_live))
                adapter = object : LiveListAdapter(state.activity, list) {
                    override fun onChannelSelected(channel: Channel, breadcrumb: Bread?) {
                        Analytics.setValue("live_channel", channel.name())
                        this@PlayerLayerVideoSelection.hide()
                        state.activity.controller.stop()
                        // The first play argument is 0 for live channels and 1 for archive shows,
                        // matching the state.type == 1 check that toggle uses to default to
                        // archive mode.
                        state.activity.controller.play(0, null, channel, breadcrumb, 0)
                    }
                }
            }
            2 -> {
                desc.setSectionHeading(resources.getString(R.string.browse_description_header_archive))
                adapter = object : ArchiveListAdapter(state.activity, list) {
                    override fun onShowSelected(show: Episode, channel: Channel, breadcrumb: Bread?) {
                        Analytics.setValue("archive_channel", channel.name())
                        Analytics.setValue("archive_show", show.title())
                        this@PlayerLayerVideoSelection.hide()
                        state.activity.controller.stop()
                        state.activity.controller.play(1, show, channel, breadcrumb, 0)
                    }
                }
            }
            3 -> {
                // Favourites mode builds its breadcrumb as the favourite-channels category
                // followed by the current channel, so positionOf can find the playing channel in
                // that list.
                breadcrumb = Bread().push(Bread.Type.Category, ChannelFilter(Bread.Type.FavChannels)).push(Bread.Type.Channel, state.channel)
                desc.setSectionHeading(resources.getString(R.string.browse_description_header_live))
                adapter = object : LiveListAdapter(state.activity, list) {
                    override fun onChannelSelected(channel: Channel, breadcrumb: Bread?) {
                        Analytics.setValue("live_channel", channel.name())
                        this@PlayerLayerVideoSelection.hide()
                        state.activity.controller.stop()
                        state.activity.controller.play(0, null, channel, breadcrumb, 0)
                    }
                }
            }
            4 -> {
                desc.setSectionHeading(resources.getString(R.string.menu_search))
                adapter = object : ArchiveListAdapter(state.activity, list) {
                    override fun onShowSelected(show: Episode, channel: Channel, breadcrumb: Bread?) {
                        Analytics.setValue("archive_channel", channel.name())
                        Analytics.setValue("archive_show", show.title())
                        this@PlayerLayerVideoSelection.hide()
                        state.activity.controller.stop()
                        state.activity.controller.play(1, show, channel, breadcrumb, 0)
                    }
                }
                (adapter as ArchiveListAdapter).setSearchQuery(query!!)
                // Search results are added to the adapter right away from a single-term query
                // list.
                adapter.addAll(SearchUtils.search(listOf(query)))
            }
            else -> return
        }

        // Any mode outside 1 to 4 has already returned, leaving the overlay hidden and nothing
        // logged.
        setVisibility(View.VISIBLE)
        Analytics.logEvent(null, "player", "select")
        list.adapter = adapter

        list.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Positions outside the adapter's range, such as -1, give no item, so the pane is
                // cleared.
                val item = if (position >= 0 && position < adapter.getCount()) adapter.getItem(position) else null
                // In archive mode a highlighted channel is not described, so the pane is cleared;
                // every other non-null item is bound.
                if (item != null && (item !is Channel || mode != 2)) desc.bind(item, null) else desc.clear(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                desc.clear(false)
            }
        }

        list.setOnItemLongClickListener(object : AdapterView.OnItemLongClickListener {

            override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
                val item = adapter.getItem(position)
                if (item != null && (item !is Channel || mode != 2)) desc.bind(item, null) else desc.clear(false)
                // Returning true consumes the long click so no normal click follows it.
                return true
            }
        })

        // show selected
        ListViewUtils.scrollTo(list, if (mode != 4) adapter.positionOf(breadcrumb) else 0)
        // Search results open at the top because a playback breadcrumb has no place in them. Focus
        // moves to the grid so remote key presses go to it.
        list.requestFocus()
    }

    /**
     * A requested value of -1 means "choose from playback"; for example, with state.type 1 and no
     * request the overlay opens in archive mode 2.
     */
    fun toggle(requested: Int = -1, query: String? = null) {
        // Reported on both opening and closing, so any interaction with the overlay counts.
        state.activity.controls.onInteraction()
        if (isShowing) {
            hide()
        } else {
            // without an explicit mode: archive while playing an archive show, live otherwise
            mode = if (requested != -1) requested else (if (state.type == 1) 2 else 1)
            showList(query)
        }
    }

    fun toggleDefault() = toggle()

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Returns true only when something was hidden, so a caller can tell whether the call had any
     * effect.
     */
    fun hideIfShowing(): Boolean {
        if (isShowing) {
            hide()
            return true
        }
        return false
    }

}
