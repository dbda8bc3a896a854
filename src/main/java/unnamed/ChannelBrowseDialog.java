/*
 * Shows a themed dialog with a channel list built from a group, an optional channel and a
 * selection key, and hands the user's choice to caller callbacks. The constructor fills the
 * defaulted arguments from a bit mask. show2 builds the dialog, sets up the hide button and passes
 * the data and two closing callbacks to a Holder2. Both callbacks set dismissed before closing,
 * and onShow reads that shared flag to decide whether onCancel runs.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final
class ChannelBrowseDialog
extends ThemedDialog
{
  public final
  ChannelGroup channel;
  public final
  Channel2 programme;
  public final
  Object key;
  public final
  Function22<ChannelGroup, Channel2, Unit> onPlay;
  public final
  SectionState onSelect;
  public final
  Function0<Unit> onCancel;
  public final
  boolean showHeader;

  public boolean dismissed;

  // Bits of defaultsMask mark the arguments that are left at their default values.
  public
  ChannelBrowseDialog(ChannelGroup channel, Channel2 programme, Object key, Function22 onPlay, SectionState onSelect, Function0 onCancel, boolean showHeader, int defaultsMask)
  {
    super(14);

    if ((defaultsMask & 1) != 0)
      channel = null;

    if ((defaultsMask & 2) != 0)
      programme = null;

    // Bit 8 makes the key the programme when there is one, otherwise the channel; for example mask
    // 0x0A first clears programme through bit 2, so key becomes channel.
    if ((defaultsMask & 8) != 0) {
      if (programme == null)
        key = channel;
      else
        key = programme;
    }

    SectionState selectHandler = (defaultsMask & 0x20) != 0 ? null : onSelect;
    Function0 cancelHandler = (defaultsMask & 0x40) != 0 ? null : onCancel;
    // Bit 0x80 forces the header on; without it the passed showHeader is kept, and onPlay is
    // always taken as given.
    boolean header = (defaultsMask & 0x80) != 0 ? true : showHeader;

    this.channel = channel;
    this.programme = programme;
    this.key = key;
    this.onPlay = onPlay;
    this.onSelect = selectHandler;
    this.onCancel = cancelHandler;
    this.showHeader = header;
  }

  @Override
  public final boolean onEvent(KeyCode keyCode) {
    int ordinal = keyCode.ordinal();
    switch(ordinal) {
    case 1: return true;
    case 2: return true;
    case 3: return true;
    case 29: return true;
    case 44: return true;
    default: return false;
    }
  }
  @Override
  public final int getLayoutId()
  {
    return R.layout.player_ch_browse_widget;
  }
  @Override
  public final void onShow() {
    Function0<Unit> cancel;

    // dismissed stays false unless one of the list callbacks in show2 closed the dialog, so
    // onCancel runs only for closes that did not come from a pick, and only when a handler was
    // supplied.
    if (!(this.dismissed))
    {
      cancel = this.onCancel;

      if (cancel != null)
        cancel.invoke();
    }
  }
  @Override
  public final void show2(Activity activity)
  {
    ListWDesc list;

    super.show2(activity);

    // The list holder is looked up from the dialog that super.show2 prepared, before the dialog is
    // shown.
    list = (ListWDesc) this.dialog.findViewById(R.id.list_holder);
    ErrorReporter.sendPair("player", "select");

    this.dialog.show();

    View hideButton = this.dialog.findViewById(R.id.hide_button);

    // The layout may lack the hide button, so it is null-checked before a click listener is
    // attached.
    if (hideButton != null)
    {
      hideButton.setOnClickListener(new ClickListener(7, this));
    }

    UiHelper helper = UiHelper.instance;
    boolean allowed = UiHelper.isPremiumAllowed(helper);

    // Without premium permission the hide button is set to View.GONE, which is 8, so it takes no
    // space.
    if (!(allowed))
    {
      View hidden = this.dialog.findViewById(R.id.hide_button);
      if (hidden != null)
      {
        hidden.setVisibility(8);
      }
    }

    Object companion = Holder2.Companion;

    // A pick closes the dialog as chosen, so onShow does not run onCancel.
    Function22 itemClick = (group, channel) -> {
      this.dismissed = true;
      dismissDialog();
      this.onPlay.invoke((ChannelGroup) group, (Channel2) channel);
      return Unit.INSTANCE;
    };

    // A section pick closes the dialog the same way and returns whatever onSelect gives for group,
    // channel and track; the offset argument is not passed on.
    QuadFunction dismissListener = (group, channel, track, offset) -> {
      this.dismissed = true;
      dismissDialog();
      return this.onSelect.apply(group, channel, track);
    };

    TaskLambda task;
    task = new TaskLambda(27, this);

    ChannelGroup channel = this.channel;

    Channel2 programme = this.programme;

    Object key = this.key;

    boolean header = this.showHeader;

    // Holder2 receives the list, the stored data and the callbacks; the created instance is not
    // kept by this dialog.
    new Holder2(activity, list, true, channel, programme, key, itemClick, dismissListener, task, header);

  }
}
