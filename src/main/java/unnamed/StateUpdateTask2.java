/*
 * Deferred task that wraps a UrlComponents request in a UrlRequest built with 6. When invoked, it
 * passes that request to the owning TreeIndex's loadImporter with the stored listener, progress
 * callback and force flag.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateTask2 implements Function0 {
  public final TreeIndex owner;
  public final UrlComponents request;
  public final LoadContext listener;
  public final EpgProgress callback;
  public final boolean force;

  public StateUpdateTask2(TreeIndex owner, UrlComponents request, LoadContext listener, EpgProgress callback, boolean force) {
    this.owner = owner;
    this.request = request;
    this.listener = listener;
    this.callback = callback;
    this.force = force;
  }

  @Override
  public final Object invoke() {
    UrlRequest query = new UrlRequest(request, 6);
    this.owner.loadImporter(query, listener, callback, force);
    return Unit.INSTANCE;
  }
}
