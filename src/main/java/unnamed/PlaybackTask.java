/*
 * Runnable that starts a channel on the session's activity with the stored track, position and
 * flags. It reports any exception through Clock.report instead of letting it propagate.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Task that starts playback on the player and reports any failure.
 */
public final class PlaybackTask implements Runnable {
  public final PlaybackErrorHandler service;
  public final Channel2 item;
  public final MediaTrack2 source;
  public final Bread bread;
  public final long position;
  public final boolean replace;

  public PlaybackTask(PlaybackErrorHandler service, Channel2 item, MediaTrack2 source, Bread bread,
                      long position, boolean replace) {
    this.service = service;
    this.item = item;
    this.source = source;
    this.bread = bread;
    this.position = position;
    this.replace = replace;
  }

  @Override
  public final void run() {
    try {
      // The fifth argument is always true, while replace comes from the constructor.
      service.session.activity.startChannel(item, source, bread, position, true, replace);
    } catch (Exception e) {
      Logger5 instance = Clock.instance;
      // After reporting, run returns normally, so the failure does not reach whatever thread runs
      // this task.
      Clock.report(e, null);
    }
  }
}
