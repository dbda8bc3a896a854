package unnamed;

/** The categories a CategoryDialogState chooses from; lost in this copy. */
public final class CategoryChoices {
   public final ChannelGroup getSelected() {
      throw new IllegalStateException("CategoryChoices.getSelected is lost in this copy");
   }

   public final ChannelGroup getFallback() {
      throw new IllegalStateException("CategoryChoices.getFallback is lost in this copy");
   }
}
