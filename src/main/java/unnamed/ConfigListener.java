/*
 * Contract for registering and unregistering callbacks that receive Android Configuration objects.
 */
package unnamed;

import androidx.core.util.Consumer;

import android.content.res.Configuration;

public interface ConfigListener {

    void addListener(Consumer<Configuration> configHolder);

    void removeListener(Consumer<Configuration> configHolder);

}
