package unnamed;

import com.google.android.gms.cast.framework.SessionProvider;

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
   * Returns additional {@link SessionProvider} instances, or null.
   */
  @RecentlyNullable
  List<SessionProvider> getAdditionalSessionProviders(@RecentlyNonNull Context appContext);
}
