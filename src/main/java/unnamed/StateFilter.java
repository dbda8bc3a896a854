/*
 * Moves a FilterState through a primary and then a secondary check from a CurvePoint delegate.
 * Each passed stage is recorded on the state, and a failed check marks the state rejected.
 */
package unnamed;

public final class StateFilter implements CountableFilter {
    public final CurvePoint delegate;
    public final boolean checkKeyframes;

    public StateFilter(CurvePoint delegate, boolean checkKeyframes) {
        this.delegate = delegate;
        this.checkKeyframes = checkKeyframes;
    }

    @Override
    public final Countable filter(Countable obj) {
        // An input that is not a FilterState is replaced by a fresh FilterState instead of being
        // updated.
        FilterState mediaState = obj instanceof FilterState ? (FilterState) obj : null;
        FilterState item = mediaState == null ? new FilterState() : mediaState;

        // A rejected state comes back unchanged, and passed stages are not checked again. Each
        // delegate check therefore runs at most once for the same state object.
        if (!item.rejected) {
            CurvePoint delegate = this.delegate;
            if (!item.primaryPassed) {
                // With checkKeyframes true the primary stage passes without asking the delegate.
                if (checkKeyframes || delegate.passesPrimary()) {
                    item.primaryPassed = true;
                } else {
                    item.rejected = true;
                }
            }

            // The secondary check runs only after the primary has passed, in this call or an
            // earlier one. Example: checkKeyframes false and passesPrimary false rejects the state
            // without calling passesSecondary.
            if (!item.rejected) {
                if (!item.secondaryPassed) {
                    if (delegate.passesSecondary()) {
                        item.secondaryPassed = true;
                    } else {
                        item.rejected = true;
                    }
                }
            }
        }

        return item;
    }
}
