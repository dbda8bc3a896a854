package unnamed;

import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * A screen section with a title, a list, an optional description and a view that takes focus when
 * the list is empty; ActionDispatcher5 (default kind) shows a titled list in it. The screen that
 * builds it is not in this copy.
 */
public class SectionListView {
    public TextView titleView;
    public DpadListController<Object> listController;
    public ShowDescriptionView descriptionView;
    public View focusView;
}
