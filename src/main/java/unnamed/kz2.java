/*
 * Extends a coroutine Job with v(), declared to return a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface kz2 extends Job {
    CancellationException v();
}
