/*
 * Empty abstract base typed by a Google Play services Result subtype.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public abstract class BaseResult<R extends Result> {}
