package unnamed;

import androidx.fragment.app.FragmentActivity;

/** An activity whose content sits in R.id.content_wrapper. */
public abstract class ContentHostActivity extends FragmentActivity {
}
