/*
 * Dispatches a three-argument call on kind, with the payload as the receiver each branch casts to.
 * Kind 0 writes a slice of a byte array to a cast stream's output. Any other kind fills a
 * SectionListView with a title and items, then moves focus. Checked exceptions from either branch
 * escape unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ActionDispatcher5 implements SectionState {
  public final int kind;
  public final Object payload;

  public ActionDispatcher5(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object apply(Object arg1, Object arg2, Object arg3) {
    try {
      Object thisRef = payload;
      switch (kind) {
        case 0: {
          CastServer.CastStreamFactory castStreamFactory = (CastServer.CastStreamFactory) thisRef;
          // The three arguments follow OutputStream.write(byte[], int, int): the array, the start
          // offset and the number of bytes to write.
          byte[] p1 = (byte[]) arg1;
          int p2 = (Integer) arg2;
          int p3 = (Integer) arg3;
          java.io.OutputStream output = castStreamFactory.getOut();
          output.write(p1, p2, p3);
          return Unit.INSTANCE;
        }
        default: {
          SectionListView this$ = (SectionListView) thisRef;
          String title = (String) arg1;
          List items = (List) arg2;
          Object focusedItem = arg3;
          this$.titleView.setText(title);
          DpadListController<Object> it = this$.listController;
          (it == null ? null : it).setItems(items, false);
          // A null focused item leaves the selection wherever setItems put it.
          if (focusedItem != null) {
            DpadListController<Object> it2 = this$.listController;
            (it2 == null ? null : it2).findAndSelect(focusedItem, null);
          }
          // With no items, the description collapses and focus goes to focusView; the list gets
          // focus only if that request is refused.
          if (items.isEmpty()) {
            ShowDescriptionView description = this$.descriptionView;
            if (description != null) {
              description.setExpanded(false);
            }
            if (!this$.focusView.requestFocus()) {
              DpadListController<Object> it3 = this$.listController;
              (it3 != null ? it3 : null).focusRecyclerView();
            }
          } else {
            DpadListController<Object> it4 = this$.listController;
            (it4 != null ? it4 : null).focusRecyclerView();
          }
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (e.g. from the stream write) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
