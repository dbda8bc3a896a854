package unnamed;

/**
 * A category choice with its dialog (TaskLambda kind 4): when the dialog closes, the chosen
 * category becomes current (the selection, else the saved one, else the fallback).
 */
public final class CategoryDialogState {
   public DialogHost pendingDialog;
   public CategoryChoices categories;
   public ChannelGroup savedCategory;
   public ChannelGroup currentCategory;
}
