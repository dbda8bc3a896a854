package unnamed;

import android.content.res.Configuration;

public interface ConfigListener {

    void addListener(ConfigHolder<Configuration> configHolder);

    void removeListener(ConfigHolder<Configuration> configHolder);

}
