package unnamed;

import java.util.concurrent.CancellationException;

public interface kz2 extends f42 {
    CancellationException v();
}
