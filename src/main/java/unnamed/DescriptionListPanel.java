package unnamed;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/** A list panel with an optional description view that LambdaTask kind 5 binds. */
public final class DescriptionListPanel {
   public ShowDescriptionView descriptionView;
}
