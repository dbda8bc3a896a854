package unnamed;

/**
 * A view that shows one selected VOD node (ActionJob kind 23 re-selects it while it is still the
 * selected one). The view itself is lost in this copy.
 */
public final class NodeSelectionView {
   public ChapterNode selectedNode;

   public final void select(ChapterNode node) {
      throw new IllegalStateException("NodeSelectionView.select is lost in this copy");
   }
}
