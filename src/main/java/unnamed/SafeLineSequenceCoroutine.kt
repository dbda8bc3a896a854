/*
 * Yields each line read by ReaderUtils.readLineSafe, ending at the first null.
 */
package unnamed

import java.io.BufferedReader

suspend fun SequenceScope<String>.safeLineSequence(reader: BufferedReader) {
    while (true) {
        val s = ReaderUtils.readLineSafe(reader) ?: return
        yield(s)
    }
}
