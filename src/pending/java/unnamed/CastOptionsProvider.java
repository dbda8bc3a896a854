package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

/**
 * Supplies the cast options and any additional session providers.
 */
public interface CastOptionsProvider {

  /**
   * Returns the {@link CastOptions} to use.
   */
  @RecentlyNonNull
  CastOptions getCastOptions(@RecentlyNonNull Context appContext);

  /**
   * Returns additional {@link CastContextBase} instances, or null.
   */
  @RecentlyNullable
  List<CastContextBase> getAdditionalSessionProviders(@RecentlyNonNull Context appContext);
}
