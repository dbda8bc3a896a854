/*
 * Chooses the next LZMA symbol with a fast greedy heuristic. The result is a literal (return 1,
 * chosenDistance -1), a repeat of one of four recent distances (chosenDistance 0 to 3), or a new
 * match (chosenDistance = distance + 4). Repeat matches are weighed against the last entry from
 * buildDistances. A peek one position ahead falls back to a literal when a clearly better match
 * starts there.
 */
package unnamed;

public final class LzmaOptimalMatchFinder extends MatchFinderBase {
    public WireBuffer distanceHistory;

    @Override
    public final int findOptimalMatch() {
        if (this.cachedPos == -1) {
            this.distanceHistory = buildDistances();
        }
        this.chosenDistance = -1;
        BaseMatchFinder matchFinder = this.matchFinder;
        // At most 273 bytes are considered; with fewer than 2 left, only a literal fits.
        int available = Math.min(matchFinder.limit - matchFinder.position, 273);
        if (available < 2) {
            return 1;
        }
        int repLen = 0;
        int repIndex = 0;
        int i = 0;
        while (true) {
            if (i < 4) {
                // A repeat match reaching niceLength is taken at once; otherwise the longest of
                // the four is remembered.
                int len = CodeValidator.matchLength(matchFinder.buffer, matchFinder.position, this.repDistances[i] + 1, 0, available);
                if (len >= 2) {
                    if (len >= this.niceLength) {
                        this.chosenDistance = i;
                        skip(len - 1);
                        return len;
                    }
                    if (len > repLen) {
                        repIndex = i;
                        repLen = len;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        int mainLen = 0;
        int matchDistance = 0;
        if (this.distanceHistory.pos > 0) {
            // cache holds candidate lengths and buffer their distances; the last entry serves as
            // the main match.
            mainLen = ((int[]) this.distanceHistory.cache)[this.distanceHistory.pos - 1];
            matchDistance = ((int[]) this.distanceHistory.buffer)[this.distanceHistory.pos - 1];
            if (mainLen >= this.niceLength) {
                this.chosenDistance = matchDistance + 4;
                skip(mainLen - 1);
                return mainLen;
            }
            while (true) {
                // Steps back to a match one byte shorter whose distance is over 128 times smaller.
                // For example, length 5 at 20000 gives way to length 4 at 100, since 20000 >>> 7 =
                // 156. A length-2 match at distance 128 or more is dropped.
                if (this.distanceHistory.pos > 1 && mainLen == ((int[]) this.distanceHistory.cache)[this.distanceHistory.pos - 2] + 1 && ((int[]) this.distanceHistory.buffer)[this.distanceHistory.pos - 2] < matchDistance >>> 7) {
                    this.distanceHistory.pos--;
                    mainLen = ((int[]) this.distanceHistory.cache)[this.distanceHistory.pos - 1];
                    matchDistance = ((int[]) this.distanceHistory.buffer)[this.distanceHistory.pos - 1];
                } else {
                    if (mainLen == 2 && matchDistance >= 128) {
                        mainLen = 1;
                    }
                    break;
                }
            }
        }
        // The repeat match wins when it is at most one byte shorter, two bytes shorter with a main
        // distance of at least 512, or three with at least 32768. For example, rep 3 against main
        // 5 at 600 picks the rep.
        if (repLen >= 2 && (repLen + 1 >= mainLen || (repLen + 2 >= mainLen && matchDistance >= 512) || (repLen + 3 >= mainLen && matchDistance >= 32768))) {
            this.chosenDistance = repIndex;
            skip(repLen - 1);
            return repLen;
        }
        if (mainLen < 2 || available <= 2) {
            return 1;
        }
        // The next position is examined. A longer match there, an equally long but closer one, or
        // a nearly as long and much closer one makes this step emit a literal.
        this.distanceHistory = buildDistances();
        if (this.distanceHistory.pos > 0) {
            int newLen = ((int[]) this.distanceHistory.cache)[this.distanceHistory.pos - 1];
            int newDist = ((int[]) this.distanceHistory.buffer)[this.distanceHistory.pos - 1];
            if (newLen >= mainLen && newDist < matchDistance) {
                return 1;
            }
            if (newLen == mainLen + 1 && matchDistance >= newDist >>> 7) {
                return 1;
            }
            if (newLen > mainLen + 1) {
                return 1;
            }
            if (newLen + 1 >= mainLen && mainLen >= 3 && newDist < matchDistance >>> 7) {
                return 1;
            }
        }
        int maxLength = Math.max(mainLen - 1, 2);
        // A literal is also chosen when some repeat distance matches maxLength bytes here.
        for (int rep = 0; rep < 4; rep++) {
            int repDistance = this.repDistances[rep];
            if (CodeValidator.matchLength(matchFinder.buffer, matchFinder.position, repDistance + 1, 0, maxLength) == maxLength) {
                return 1;
            }
        }
        this.chosenDistance = matchDistance + 4;
        // The skip is one shorter than on the other match paths, matching the extra buildDistances
        // call above.
        skip(mainLen - 2);
        return mainLen;
    }

    public LzmaOptimalMatchFinder(Encoder encoder, BaseMatchFinder matchFinder, int nextStateIsChar, int i, int i2, int i3) {
        super(encoder, matchFinder, nextStateIsChar, i, i2, i3);
    }
}
