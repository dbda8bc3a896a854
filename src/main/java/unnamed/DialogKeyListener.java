package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.concurrent.Semaphore;

/**
 * Key listener for a ThemedDialog: a key mapped to a player action that the dialog
 * accepts closes the dialog; other keys go to the dialog's own key handling.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
  public final ThemedDialog host;

  public DialogKeyListener(ThemedDialog host) {
    this.host = host;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    ThemedDialog host = this.host;

    if (host.stateHolder.handleKey(keyCode, event))
      return true;

    if (event.getAction() != KeyEvent.ACTION_DOWN)
      return host.onKey(keyCode, event);
    if (KeyCodeSets.backKeys.contains(keyCode))
      return host.onKey(keyCode, event);
    if (KeyCodeSets.volumeKeys.contains(keyCode))
      return host.onKey(keyCode, event);
    if (!host.dialog.isShowing())
      return host.onKey(keyCode, event);

    Semaphore actionSemaphore = ActionHelper.lock;
    KeyCode playerAction = ActionHelper.actionForKey(keyCode, null);

    if (playerAction != KeyCode.NONE) {
      if (host.onEvent(playerAction)) {
        host.dialog.dismiss();
        return true;
      }
    }

    return host.onKey(keyCode, event);
  }
}
