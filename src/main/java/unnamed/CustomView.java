/*
 * View class that forwards its two constructors to AttributeSetBase and adds no behaviour of its
 * own.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class CustomView extends AttributeSetBase {

  public CustomView() {
    super();
  }

  public CustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
