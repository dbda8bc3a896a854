/*
 * Groups child transitions and runs them either together or one after another, as chosen by
 * setOrdering(0 or 1). Duration, interpolator, motion curve, propagation and callback given to the
 * set are pushed to the current children and, through bits in flags, to children added later.
 * Capture, pause, resume, cancel and animator creation are forwarded to the children. play()
 * counts child ends through one shared ChildCountListener and, in sequential mode, chains children
 * with StartNextListener. For seeking, prepareSeeking() computes totalDuration and each sequential
 * child's seekOffset, and setPlayTime() passes times to the children that cover them.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {
    /**
     * Order matters: sequential play and seek offsets follow this list.
     */
    public ArrayList<Transition> children = new ArrayList();
    /**
     * Bits record settings given to the set (1 interpolator, 2 propagation, 4 motion curve, 8
     * callback) so addTransition can copy them to later children.
     */
    public int flags = 0;
    /**
     * Set to the number of children in play().
     */
    public int pendingChildren;
    /**
     * True runs all children at once; false runs them in list order.
     */
    public boolean playTogether = true;
    public boolean started = false;
    private CompositeCallback callback;

    /**
     * The set resumes itself first, then every child with the same view.
     */
    public final void resume(View view) {
        super.resume(view);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).resume(view);
        }
    }

    /**
     * An empty set starts and ends at once, so its listeners still get both events.
     */
    public final void play() {
        if (this.children.isEmpty()) {
            start();
            end();
            return;
        }
        // One listener is shared by all children, so the set ends only after the last child ends.
        ChildCountListener childCountListener = new ChildCountListener();
        childCountListener.owner = this;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(childCountListener);
        }
        // Starts at the full child count before any child plays.
        this.pendingChildren = this.children.size();
        if (this.playTogether) {
            Iterator it2 = this.children.iterator();
            while (it2.hasNext()) {
                ((Transition) it2.next()).play();
            }
        } else {
            // Worked example: for children A, B, C, A gets a listener that runs B and B one that
            // runs C; only A is played directly.
            for (int i = 1; i < this.children.size(); i++) {
                ((Transition) this.children.get(i - 1)).addListener(new StartNextListener((Transition) this.children.get(i)));
            }
            Transition transition = (Transition) this.children.get(0);
            if (transition != null) {
                transition.play();
            }
        }
    }

    /**
     * j is the new play time and j2 the previous one; z is true when moving backwards.
     */
    public final void setPlayTime(long j, long j2) {
        long totalDuration = this.totalDuration;
        // A nested set skips times where both values lie before 0 or both lie after totalDuration.
        // For example, with a total of 300, j = 400 and j2 = 350 do nothing.
        if (this.parent == null || ((j >= 0 || j2 >= 0) && (j <= totalDuration || j2 <= totalDuration))) {
            boolean z = j < j2;
            // Start is announced when crossing into the range: forwards past 0, or backwards from
            // after the end.
            if ((j >= 0 && j2 < 0) || (j <= totalDuration && j2 > totalDuration)) {
                this.ended = false;
                notifyListeners(this, TransformationList.ON_START, z);
            }
            if (this.playTogether) {
                for (int i = 0; i < this.children.size(); i++) {
                    ((Transition) this.children.get(i)).setPlayTime(j, j2);
                }
            } else {
                int i2;
                long j3;
                long j4;
                // Children run one after another: find the last child whose offset is not past the new time
                int i3 = 1;
                while (i3 < this.children.size()) {
                    if (((Transition) this.children.get(i3)).seekOffset > j2) {
                        break;
                    }
                    i3++;
                }
                // Worked example: offsets 0, 100, 250 and j2 = 120 stop the loop at 2 (250 > 120),
                // and the decrement gives child 1. The loop starts at 1, so child 0 is the lowest
                // result.
                i3--;
                // Forwards: from that child on, each child gets times relative to its seekOffset
                // until one starts after j. With j = 260: child 1 gets (160, 20), child 2 gets
                // (10, -130).
                if (j >= j2) {
                    while (i3 < this.children.size()) {
                        Transition transition = (Transition) this.children.get(i3);
                        j3 = transition.seekOffset;
                        long j5 = j - j3;
                        if (j5 < 0) {
                            break;
                        }
                        transition.setPlayTime(j5, j2 - j3);
                        i3++;
                    }
                } else {
                    // Backwards: children are visited downwards until one whose relative new time
                    // is not negative. With j = 50, j2 = 120: child 1 gets (-50, 20), then child 0
                    // gets (50, 120) and the loop stops.
                    for (i2 = i3; i2 >= 0; i2--) {
                        Transition transition2 = (Transition) this.children.get(i2);
                        j3 = transition2.seekOffset;
                        j4 = j - j3;
                        transition2.setPlayTime(j4, j2 - j3);
                        if (j4 >= 0) {
                            break;
                        }
                    }
                }
            }
            // End is announced when leaving the range, and ended is set only when leaving past
            // totalDuration.
            if (this.parent != null && ((j > totalDuration && j2 <= totalDuration) || (j < 0 && j2 >= 0))) {
                if (j > totalDuration) {
                    this.ended = true;
                }
                notifyListeners(this, TransformationList.ON_END, z);
            }
        }
    }

    /**
     * Only non-negative durations are pushed to children; a negative one is stored on the set
     * alone.
     */
    public final void setDuration(long j) {
        this.duration = j;
        if (j >= 0) {
            ArrayList arrayList = this.children;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Transition) this.children.get(i)).setDuration(j);
                }
            }
        }
    }

    public final void setCallback(CompositeCallback compositeCallback) {
        // Bit 8 lets addTransition pass this callback to children added later.
        this.flags |= 8;
        this.callback = compositeCallback;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).setCallback(compositeCallback);
        }
    }

    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.flags |= 1;
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.children.get(i)).setInterpolator(timeInterpolator);
            }
        }
        // The set's own interpolator is stored after the children have received it.
        this.interpolator = timeInterpolator;
    }

    public final void setMotionCurve(MotionCurve motionCurve) {
        super.setMotionCurve(motionCurve);
        // Bit 4 is recorded after the set's own curve is stored by super.
        this.flags |= 4;
        if (this.children != null) {
            for (int i = 0; i < this.children.size(); i++) {
                ((Transition) this.children.get(i)).setMotionCurve(motionCurve);
            }
        }
    }

    public final void enablePropagation() {
        // Bit 2 lets children added later also get propagation.
        this.flags |= 2;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).enablePropagation();
        }
    }

    /**
     * Only stored here; createAnimators adds it to the children's delays.
     */
    public final void setStartDelay(long j) {
        this.startDelay = j;
    }

    /**
     * Worked example: each child is described on its own line with two more spaces of indent, so
     * with prefix "" children use "  " and grandchildren "    ".
     */
    public final String describe(String str) {
        String result = super.describe(str);
        for (int i = 0; i < this.children.size(); i++) {
            StringBuilder builder = Keys.newBuilder(result, "\n");
            builder.append(((Transition) this.children.get(i)).describe(str.concat("  ")));
            result = builder.toString();
        }
        return result;
    }

    /**
     * Sets the child's parent, then copies the duration if it is non-negative and each setting
     * whose bit is set in flags.
     */
    public final void addTransition(Transition transition) {
        this.children.add(transition);
        transition.parent = this;
        long j = this.duration;
        if (j >= 0) {
            transition.setDuration(j);
        }
        if ((this.flags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.flags & 2) != 0) {
            transition.enablePropagation();
        }
        if ((this.flags & 4) != 0) {
            transition.setMotionCurve(this.motionCurve);
        }
        if ((this.flags & 8) != 0) {
            // A child added later gets the callback passed earlier.
            transition.setCallback(this.callback);
        }
    }

    /**
     * Only 0 (together) and 1 (sequential) are accepted; any other value throws.
     */
    public final void setOrdering(int i) {
        if (i == 0) {
            this.playTogether = true;
        } else if (i == 1) {
            this.playTogether = false;
        } else {
            throw new AndroidRuntimeException(DispatchingAction.concatWithInt(i, "Invalid parameter for TransitionSet ordering: "));
        }
    }

    /**
     * The view becomes a target of every child and of the set itself.
     */
    public final void addTarget(View view) {
        for (int i = 0; i < this.children.size(); i++) {
            ((Transition) this.children.get(i)).addTarget(view);
        }
        this.targets.add(view);
    }

    /**
     * The set cancels itself first, then each child.
     */
    public final void cancel() {
        super.cancel();
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).cancel();
        }
    }

    /**
     * Only runs when the view is a target of the set; each child that also accepts it captures
     * into the same TransitionValues and is added to its listeners list.
     */
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.listeners.add(transition);
                }
            }
        }
    }

    /**
     * Forwarded to every child without a target check.
     */
    public final void capturePropagationValues(TransitionValues transitionValues) {
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).capturePropagationValues(transitionValues);
        }
    }

    /**
     * Same filtering as captureEndValues, for start values.
     */
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                Transition transition = (Transition) it.next();
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.listeners.add(transition);
                }
            }
        }
    }

    /**
     * Children are cloned too, and each clone's parent points to the new set, so the copy shares
     * no children with this set.
     */
    public final Transition clone() {
        TransitionSet transitionSet = (TransitionSet) super.clone();
        transitionSet.children = new ArrayList();
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            Transition clone = ((Transition) this.children.get(i)).clone();
            transitionSet.children.add(clone);
            clone.parent = transitionSet;
        }
        return transitionSet;
    }

    public final void createAnimators(ViewGroup viewGroup, CallbackBatcher callbackBatcher, CallbackBatcher callbackBatcher2, ArrayList arrayList, ArrayList arrayList2) {
        long j = this.startDelay;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            Transition transition = (Transition) this.children.get(i);
            // The set's delay goes to all children when they play together, but only to the first
            // when sequential, since later ones start after the previous one ends. For example, a
            // set delay of 100 with a child delay of 50 gives 150, and with a child delay of 0
            // gives 100.
            if (j > 0 && (this.playTogether || i == 0)) {
                long j2 = transition.startDelay;
                if (j2 > 0) {
                    transition.setStartDelay(j2 + j);
                } else {
                    transition.setStartDelay(j);
                }
            }
            transition.createAnimators(viewGroup, callbackBatcher, callbackBatcher2, arrayList, arrayList2);
        }
    }

    public final Transition removeTarget(View view) {
        throw null;
    }

    /**
     * True as soon as one child supports seeking; an empty set gives false.
     */
    public final boolean supportsSeeking() {
        for (int i = 0; i < this.children.size(); i++) {
            if (((Transition) this.children.get(i)).supportsSeeking()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The set pauses itself first, then every child.
     */
    public final void pause(View view) {
        super.pause(view);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.children.get(i)).pause(view);
        }
    }

    /**
     * Recomputes totalDuration from zero. Together, durations 200 and 300 give 300; in sequence
     * they give offsets 0 and 200 and a total of 500.
     */
    public final void prepareSeeking() {
        this.totalDuration = 0;
        TransitionListener listener = new TransitionListener() {
            // A cancelled child is dropped; once no remaining child supports seeking, the set
            // reports cancel, marks itself ended and reports end.
            public final void onCancel(Transition transition) {
                TransitionSet transitionSet = TransitionSet.this;
                transitionSet.children.remove(transition);
                if (!transitionSet.supportsSeeking()) {
                    transitionSet.notifyListeners(transitionSet, TransformationList.ON_CANCEL, false);
                    transitionSet.ended = true;
                    transitionSet.notifyListeners(transitionSet, TransformationList.ON_END, false);
                }
            }
        };
        for (int i = 0; i < this.children.size(); i++) {
            Transition transition = (Transition) this.children.get(i);
            transition.addListener(listener);
            // Each child prepares first, so a nested set's totalDuration is up to date before it
            // is read.
            transition.prepareSeeking();
            long j = transition.totalDuration;
            if (this.playTogether) {
                this.totalDuration = Math.max(this.totalDuration, j);
            } else {
                transition.seekOffset = this.totalDuration;
                this.totalDuration += j;
            }
        }
    }

    /**
     * Returns this set so calls can be chained.
     */
    public final Transition removeListener(ChannelRequest channelRequest) {
        super.removeListener(channelRequest);
        return this;
    }
}
