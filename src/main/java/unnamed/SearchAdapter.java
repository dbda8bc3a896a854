/*
 * Binds one search result row into its holder. First it decides whether the row starts a new
 * group, and if so shows a header with the group name and a count of further items. Then it fills
 * the icon, title and subtitle according to the item's type: recent query, channel, programme
 * track, archive entry, chapter node or recording. Last, it attaches click and long-click
 * handlers. The header decision reads the previous row from the panel adapter's item list, and the
 * group size comes from the controller's repository.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecPictureKt;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;

public final class SearchAdapter extends AbstractViewBinder<SearchItemHolder, SearchRow> {
    public final SearchController controller;

    public SearchAdapter(SearchController cn) {
        super(R.layout.search_item, new SearchHolderFactory(cn));
        this.controller = cn;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder h, Object item) {
        SearchItemHolder holder = (SearchItemHolder) h;
        SearchRow row = (SearchRow) item;

        boolean showHead;
        holder.item = row.item;
        // The binding position is used so the header check compares against the row now directly
        // above in the adapter list.
        int pos = holder.getBindingAdapterPosition();
        // While one filter group is selected no headers show. Otherwise a header appears on the
        // first row and wherever the group differs from the previous row's group, compared by
        // reference.
        if (this.controller.currentGroup != null) {
            showHead = false;
        } else if (pos > 0) {
            SearchRow s = (SearchRow) CollectionUtils.getOrNull(pos - 1, this.controller.panel.adapter.items);
            // A missing previous row counts as group null, so a grouped row after it still gets a
            // header.
            showHead = (s != null ? s.group : null) != row.group;
        } else {
            showHead = true;
        }

        holder.header.setVisibility(showHead ? View.VISIBLE : View.GONE);
        if (showHead) {
            // A null group, or a group whose label provider returns null, falls back to the
            // category_recent_channels string.
            String label = row.group != null ? (String) row.group.labelProvider.invoke() : null;
            holder.group.setText(label != null ? label
                    : App.instance.getString(R.string.category_recent_channels));
            int count = 0;
            if (row.group != null) {
                GroupItems groupItems = this.controller.repository.getItemsFor(row.group);
                // Counts the items beyond the first five. For example, cachedSize 8 gives 3, while
                // sizes up to 5 or missing group items give 0 and an empty label.
                count = Math.max(0, (groupItems != null ? groupItems.cachedSize : 0) - 5);
            }
            holder.more.setText(count > 0 ? DispatchingAction.concatWithInt(count, "+") : "");
        }

        Object item2 = holder.item;
        // Recent queries show no subtitle; every other type does.
        holder.subtitle.setVisibility(item2 instanceof RecentItem ? View.GONE : View.VISIBLE);
        if (item2 instanceof RecentItem) {
            holder.icon.setVisibility(View.VISIBLE);
            // Recent entries show a fixed built-in icon instead of a picture.
            holder.icon.showIcon(729);
            holder.title.setText(((RecentItem) item2).text);
        } else if (item2 instanceof Channel2) {
            holder.icon.setVisibility(View.VISIBLE);

            Channel2 channel = (Channel2) item2;
            holder.icon.loadChannelPicture(channel);
            holder.title.setText(channel.displayName());

            Clock.postDeferred(new DispatchingCallable(item2, holder, 2));
            // The subtitle joins the TV glyph and the channel's group name with " » ".
            holder.subtitle.setText(CollectionUtils.joinToString(ArrayUtils.nonNullList("\uD83D\uDCFA",  // 📺
                    channel.group != null ? channel.group.name : null), " \u00BB ", null, null, null, 62));
        } else if (item2 instanceof MediaTrack2) {
            // Programme tracks look up their channel by the id in info.separator. Without a match
            // the icon becomes INVISIBLE, which keeps its space so titles stay aligned.
            Channel2 channel = ChannelRepository.getChannel(AppState2.repository,
                    ((MediaTrack2) item2).info.separator);
            if (channel != null) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.loadChannelPicture(channel);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
            // The title reads as name, then " — ", the weekday-formatted local start time, then
            // the relative time.
            holder.title.setText(Helpers2.concat5(((MediaTrack2) item2).getDisplayName(), " — ", ((SimpleDateFormat) TimeFormatUtils.weekdayFormat.get()).format(Long.valueOf(TimeFormatUtils.toLocalTime(((MediaTrack2) item2).info.startTime))), ", ", TimeFormatUtils.formatRelativeTime(((MediaTrack2) item2).info.startTime, this.controller.activity.getResources())));
            // Timer glyph, then the channel's group name and the channel name when a channel was
            // found.
            holder.subtitle.setText(CollectionUtils.joinToString(ArrayUtils.nonNullList("\u23F2",  // ⏲️
                    channel != null && channel.group != null ? channel.group.name : null,
                    channel != null ? channel.displayName() : null), " \u00BB ", null, null, null, 62));
        } else if (item2 instanceof ChannelEntry) {
            holder.icon.setVisibility(View.VISIBLE);
            ChannelEntry e = (ChannelEntry) item2;
            // Archive entries prefer a stored frame image for their start position and fall back
            // to the source channel's picture when no path is returned.
            String thumbPath = FrameArchiver.INSTANCE.resolveFramePath(e.loader.index, e.start);
            if (thumbPath != null) {
                holder.icon.loadUrl(thumbPath);
            } else {
                holder.icon.loadChannelPicture(e.source);
            }
            holder.title.setText(e.label);
            holder.subtitle.setText("\u23F2 " + ArchiveHelper.buildTileTitle(e.start, e.count, e.limit, e.loader, e.source));
        } else if (item2 instanceof ChapterNode) {
            holder.icon.setVisibility(View.VISIBLE);
            ChapterNode n = (ChapterNode) item2;
            holder.icon.loadUrl(n.metadata.iconUrl);
            holder.title.setText(n.metadata.prefix);
            // The chapter subtitle is the node's ancestor path joined with " » ".
            holder.subtitle.setText(CollectionUtils.joinToString(n.getAncestors(), " \u00BB ", null, null, new ItemMapper(7), 30));
        } else if (item2 instanceof Recording) {
            String poster = null;
            // resolve poster
            String cPath = ((Recording) item2).id;
            boolean cached;
            synchronized (RecPictureKt.lock) {
                // The cached-name set is read under RecPictureKt.lock.
                cached = RecPictureKt.loadCachedNames().contains(cPath);
            }
            // Poster order: cached picture first, then a non-blank iconUrl, and the channel
            // picture only when neither exists.
            if (cached) {
                poster = RecPictureKt.pictureFile(((Recording) item2).id).getAbsolutePath();
            } else if (((Recording) item2).iconUrl != null && !StringUtils.isBlank(((Recording) item2).iconUrl)) {
                poster = ((Recording) item2).iconUrl;
            }
            // resolve channel
            Channel2 channel = ChannelRepository.getChannel(AppState2.repository, ((Recording) item2).channelId);

            // The icon stays visible if either a poster or a channel picture can be shown; with
            // neither, its space is kept but left empty.
            holder.icon.setVisibility(poster != null || channel != null ? View.VISIBLE : View.INVISIBLE);
            if (poster != null) {
                holder.icon.loadUrl(poster);
            } else if (channel != null) {
                holder.icon.loadChannelPicture(channel);
            }
            holder.title.setText(((Recording) item2).title);
            // The subtitle joins the localized recordings label, the recording's own subtitle and
            // the info built by RecordingMenus with " » ".
            holder.subtitle.setText(CollectionUtils.joinToString(Arrays.asList(new String[]{App.instance.getString(R.string.recordings),
                    ((Recording) item2).subtitle, RecordingMenus.buildRecordingInfo(this.controller.activity, (Recording) item2)
            }), " \u00BB ", null, null, null, 62));
        }
        // Listeners are set again on every bind because holders are recycled and must point at the
        // item now bound.
        holder.itemView.setOnClickListener(new ItemClickListener3(this.controller, item2, 3));
        holder.itemView.setOnLongClickListener(new LongClickHandler3(item2, this.controller, 1));
    }
}
