/*
 * Solves the horizontal extent of one ConstraintWidget in a dependency-graph layout, where start,
 * end and dimension are DependencyNode values for the left edge, right edge and width.
 * resolveDependencies sets type from dimensionBehaviors[0]. It then either resolves nodes at once
 * or links them to parent, anchor or vertical-run nodes. applyConstraints derives the width from a
 * percent, an aspect ratio or the targets, and places start and end by bias. applyToWidget copies
 * a resolved start into widget.x, and clearState and invalidate reset the nodes for a new pass.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalWidgetRun extends WidgetRun {
    /**
     * Scratch pair [width, height] filled by computeDimensions and shared by every instance. Each
     * caller reads it right after the call, before another call can overwrite it.
     */
    public static final int[] RESULT_BUFFER = new int[2];

    public HorizontalWidgetRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Fits a ratio-constrained box into the spans left..right and top..bottom. Side 0 keeps the
     * height and sets width = height * ratio, side 1 keeps the width and sets height = width *
     * ratio, and any other side except -1 writes nothing. For -1 the box keeps the full height if
     * height * ratio fits the width, else the full width with height = width / ratio. For example,
     * 400 by 300 with ratio 2 gives 600 > 400, so the result is 400 by 200.
     */
    public static void computeDimensions(int[] result, int left, int right, int top, int bottom, float ratio, int side) {
        int width = right - left;
        int height = bottom - top;
        if (side != -1) {
            if (side == 0) {
                result[0] = (int) ((height * ratio) + 0.5f);
                result[1] = height;
                return;
            } else if (side == 1) {
                result[0] = width;
                result[1] = (int) ((width * ratio) + 0.5f);
                return;
            } else {
                return;
            }
        }
        int ratioWidth = (int) ((height * ratio) + 0.5f);
        int ratioHeight = (int) ((width / ratio) + 0.5f);
        // If neither candidate fits, result keeps whatever the previous call left in it.
        if (ratioWidth <= width) {
            result[0] = ratioWidth;
            result[1] = height;
        } else if (ratioHeight <= height) {
            result[0] = width;
            result[1] = ratioHeight;
        }
    }

    @Override // unnamed.WidgetRun
    public final void applyConstraints(LinearSystem linearSystem) {
        // A run whose state has ordinal 3 is handled by applyChain on the left and right anchors
        // instead of the steps below.
        if (this.state.ordinal() != 3) {
            DimensionDependency dimension = this.dimension;
            BaseCurve matchConstraint = BaseCurve.MATCH_CONSTRAINT;
            DependencyNode start = this.start;
            DependencyNode end = this.end;
            // Only an unresolved match-constraint width is derived here: horizontalMode 2 takes a
            // share of the parent's width, and mode 3 derives it from the aspect ratio.
            if (!dimension.resolved && this.type == matchConstraint) {
                ConstraintWidget constraintWidget = this.widget;
                int horizontalMode = constraintWidget.horizontalMode;
                if (horizontalMode != 2) {
                    if (horizontalMode == 3) {
                        int verticalMode = constraintWidget.verticalMode;
                        // When the vertical mode is neither 0 nor 3, the width comes straight from
                        // the current height. Side 0 divides by dimensionRatio, sides -1 and 1
                        // multiply, and other sides give 0; height 200 with ratio 1.5 and side -1
                        // gives 300.
                        if (verticalMode != 0 && verticalMode != 3) {
                            int ratioSide = constraintWidget.dimensionRatioSide;
                            int size;
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    size = (int) (constraintWidget.verticalRun.dimension.value / constraintWidget.dimensionRatio + 0.5f);
                                } else if (ratioSide != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (constraintWidget.verticalRun.dimension.value * constraintWidget.dimensionRatio + 0.5f);
                                }
                            } else {
                                size = (int) (constraintWidget.verticalRun.dimension.value * constraintWidget.dimensionRatio + 0.5f);
                            }
                            dimension.resolve(size);
                        } else {
                            WidgetRun verticalRun = constraintWidget.verticalRun;
                            DependencyNode verticalStart = verticalRun.start;
                            DependencyNode verticalEnd = verticalRun.end;
                            boolean hasLeft = constraintWidget.leftAnchor.target != null;
                            boolean hasTop = constraintWidget.topAnchor.target != null;
                            boolean hasRight = constraintWidget.rightAnchor.target != null;
                            boolean hasBottom = constraintWidget.bottomAnchor.target != null;
                            int ratioSide = constraintWidget.dimensionRatioSide;
                            // With all four anchors connected, an axis whose edges are already
                            // resolved supplies its own edge values. The other axis supplies its
                            // target values plus margins, and computeDimensions then sets both the
                            // width and the vertical run's height.
                            if (hasLeft && hasTop && hasRight && hasBottom) {
                                float ratio = constraintWidget.dimensionRatio;
                                ArrayList verticalStartTargets = verticalStart.targets;
                                int[] buffer = RESULT_BUFFER;
                                // Vertical edges resolved: both results are applied only if the
                                // horizontal edges are ready, and the method returns either way.
                                if (verticalStart.resolved && verticalEnd.resolved) {
                                    if (start.readyToSolve && end.readyToSolve) {
                                        computeDimensions(buffer,
                                                ((DependencyNode) start.targets.get(0)).value + start.margin,
                                                ((DependencyNode) end.targets.get(0)).value - end.margin,
                                                verticalStart.value + verticalStart.margin,
                                                verticalEnd.value - verticalEnd.margin, ratio, ratioSide);
                                        dimension.resolve(buffer[0]);
                                        this.widget.verticalRun.dimension.resolve(buffer[1]);
                                        return;
                                    }
                                    return;
                                }
                                // Horizontal edges resolved: there is no return, so when all four
                                // nodes are also ready, the general computation below runs as
                                // well, using target values for both axes.
                                if (start.resolved && end.resolved) {
                                    if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                        return;
                                    }
                                    computeDimensions(buffer, start.value + start.margin, end.value - end.margin,
                                            ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.margin,
                                            ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                            ratio, ratioSide);
                                    dimension.resolve(buffer[0]);
                                    this.widget.verticalRun.dimension.resolve(buffer[1]);
                                }
                                // General case: every edge must be ready, and all four spans are
                                // read from each node's first target plus or minus its margin.
                                if (!start.readyToSolve || !end.readyToSolve || !verticalStart.readyToSolve
                                        || !verticalEnd.readyToSolve) {
                                    return;
                                }
                                computeDimensions(buffer,
                                        ((DependencyNode) start.targets.get(0)).value + start.margin,
                                        ((DependencyNode) end.targets.get(0)).value - end.margin,
                                        ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.margin,
                                        ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin,
                                        ratio, ratioSide);
                                dimension.resolve(buffer[0]);
                                this.widget.verticalRun.dimension.resolve(buffer[1]);
                            } else if (hasLeft && hasRight) {
                                if (!start.readyToSolve || !end.readyToSolve) {
                                    return;
                                }
                                float ratio = constraintWidget.dimensionRatio;
                                int left = ((DependencyNode) start.targets.get(0)).value + start.margin;
                                int right = ((DependencyNode) end.targets.get(0)).value - end.margin;
                                if (ratioSide != -1 && ratioSide != 0) {
                                    if (ratioSide == 1) {
                                        int width = clampSpan(right - left, 0);
                                        int height = (int) (width / ratio + 0.5f);
                                        int clampedHeight = clampSpan(height, 1);
                                        dimension.resolve(height != clampedHeight ? (int) (clampedHeight * ratio + 0.5f) : width);
                                        this.widget.verticalRun.dimension.resolve(clampedHeight);
                                    }
                                } else {
                                    int width = clampSpan(right - left, 0);
                                    int height = (int) (width * ratio + 0.5f);
                                    int clampedHeight = clampSpan(height, 1);
                                    dimension.resolve(height != clampedHeight ? (int) (clampedHeight / ratio + 0.5f) : width);
                                    this.widget.verticalRun.dimension.resolve(clampedHeight);
                                }
                            } else if (hasTop && hasBottom) {
                                if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                    return;
                                }
                                float ratio = constraintWidget.dimensionRatio;
                                int top = ((DependencyNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                                int bottom = ((DependencyNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                                if (ratioSide == 0) {
                                    int height = clampSpan(bottom - top, 1);
                                    int width = (int) (height * ratio + 0.5f);
                                    int clampedWidth = clampSpan(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) (clampedWidth / ratio + 0.5f) : height;
                                    dimension.resolve(clampedWidth);
                                    this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                } else if (ratioSide == -1 || ratioSide == 1) {
                                    int height = clampSpan(bottom - top, 1);
                                    int width = (int) (height / ratio + 0.5f);
                                    int clampedWidth = clampSpan(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) (clampedWidth * ratio + 0.5f) : height;
                                    dimension.resolve(clampedWidth);
                                    this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                }
                            }
                        }
                    }
                } else {
                    // Percent mode: once the parent's width is resolved, width = parent width *
                    // percent, rounded half up, so 400 * 0.25 gives 100. Without a parent nothing
                    // is set.
                    ConstraintWidget parentWidget = constraintWidget.parentWidget;
                    if (parentWidget != null) {
                        DependencyNode parentDimension = parentWidget.horizontalRun.dimension;
                        if (parentDimension.resolved) {
                            dimension.resolve((int) (parentDimension.value * constraintWidget.percent + 0.5f));
                        }
                    }
                }
            }
            boolean startReady = start.readyToSolve;
            ArrayList startTargets = start.targets;
            if (startReady) {
                boolean endReady = end.readyToSolve;
                ArrayList endTargets = end.targets;
                // Positioning needs both edges ready and at least one of start, end or dimension
                // still unresolved.
                if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && this.type == matchConstraint) {
                        ConstraintWidget constraintWidget = this.widget;
                        // Outside a chain in horizontalMode 0, the edges sit on their targets plus
                        // margins and the width is their difference. end.margin is stored negated,
                        // so targets 0 and 500 with margins of 16 give start 16, end 484 and width
                        // 468.
                        if (constraintWidget.horizontalMode == 0 && !constraintWidget.isInChain()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startValue = startTarget.value + start.margin;
                            int endValue = endTarget.value + end.margin;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }
                    // matchConstraintsType 1: the available span, capped by
                    // dimension.maxDimension, is raised to matchMinDimension and then capped by
                    // matchMaxDimension when that is positive. Available 300, min 100 and max 250
                    // give 250.
                    if (!dimension.resolved && this.type == matchConstraint && this.matchConstraintsType == 1
                            && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value + start.margin;
                        int available = Math.min(endTarget.value + end.margin - startValue, dimension.maxDimension);
                        ConstraintWidget constraintWidget = this.widget;
                        int matchMaxDimension = constraintWidget.matchMaxDimension;
                        int wrapContentSize = Math.max(constraintWidget.matchMinDimension, available);
                        dimension.resolve(matchMaxDimension > 0 ? Math.min(matchMaxDimension, wrapContentSize) : wrapContentSize);
                    }
                    // Places a resolved width by horizontalBias: start = (endPos - startPos -
                    // width) * bias + startPos, rounded. With edges 0 and 500, width 100 and bias
                    // 0.3, start is 120 and end is 220.
                    if (dimension.resolved) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPosition = startTarget.value;
                        int startWithMargin = start.margin + startPosition;
                        int endPosition = endTarget.value;
                        int endWithMargin = end.margin + endPosition;
                        float bias = this.widget.horizontalBias;
                        // When both sides point at the same node, the bias is forced to 0.5 and
                        // the raw target value is used for both sides, ignoring margins.
                        if (startTarget == endTarget) {
                            bias = 0.5f;
                        } else {
                            startPosition = startWithMargin;
                            endPosition = endWithMargin;
                        }
                        start.resolve((int) ((endPosition - startPosition - dimension.value) * bias + (startPosition + 0.5f)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget constraintWidget3 = this.widget;
        applyChain(constraintWidget3.leftAnchor, constraintWidget3.rightAnchor, 0);
    }

    @Override // unnamed.WidgetRun
    public final void applyToWidget() {
        // widget.x changes only when start is resolved; otherwise the previous x stays.
        DependencyNode dependencyNode = this.start;
        if (dependencyNode.resolved) {
            this.widget.x = dependencyNode.value;
        }
    }

    @Override // unnamed.WidgetRun
    public final void clearState() {
        // Unlike invalidate, this also drops the run group.
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override // unnamed.WidgetRun
    public final boolean isDependencyResolved() {
        if (this.type == BaseCurve.MATCH_CONSTRAINT) {
            return this.widget.horizontalMode == 0;
        }
        return true;
    }

    /**
     * Resets the edges, the width and the resolved flag for another solve while keeping runGroup,
     * unlike clearState.
     */
    public final void invalidate() {
        this.resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.clear();
        dependencyNode.resolved = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.clear();
        dependencyNode2.resolved = false;
        this.dimension.resolved = false;
    }

    @Override // unnamed.WidgetRun
    public final void resolveDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        DimensionDependency dimension = this.dimension;
        // A widget with hasResolvedDimension gets its width from getWrapContentSize() before
        // anything else.
        if (constraintWidget.hasResolvedDimension) {
            dimension.resolve(constraintWidget.getWrapContentSize());
        }
        boolean resolved = dimension.resolved;
        ArrayList dependents = dimension.dependents;
        ArrayList targets = dimension.targets;
        BaseCurve matchParent = BaseCurve.MATCH_PARENT;
        BaseCurve matchConstraint = BaseCurve.MATCH_CONSTRAINT;
        BaseCurve fixed = BaseCurve.FIXED;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!resolved) {
            ConstraintWidget constraintWidget2 = this.widget;
            // type is taken from dimensionBehaviors[0] only while the width is still unresolved.
            BaseCurve behavior = constraintWidget2.dimensionBehaviors[0];
            this.type = behavior;
            if (behavior != matchConstraint) {
                if (behavior == matchParent) {
                    ConstraintWidget parentWidget = constraintWidget2.parentWidget;
                    if (parentWidget != null) {
                        BaseCurve parentBehavior = parentWidget.dimensionBehaviors[0];
                        // A match-parent width inside a fixed or match-parent parent is the
                        // parent's size minus both margins, with the edges tied to the parent's
                        // edges. A parent of 1080 with margins of 24 and 24 gives 1032.
                        if (parentBehavior == fixed || parentBehavior == matchParent) {
                            int width = parentWidget.getWrapContentSize() - this.widget.leftAnchor.getMargin()
                                    - this.widget.rightAnchor.getMargin();
                            WidgetRun.connect(start, parentWidget.horizontalRun.start, this.widget.leftAnchor.getMargin());
                            WidgetRun.connect(end, parentWidget.horizontalRun.end, -this.widget.rightAnchor.getMargin());
                            dimension.resolve(width);
                            return;
                        }
                    }
                }
                if (behavior == fixed) {
                    dimension.resolve(constraintWidget2.getWrapContentSize());
                }
            }
        } else if (this.type == matchParent) {
            ConstraintWidget constraintWidget2 = this.widget;
            ConstraintWidget parentWidget = constraintWidget2.parentWidget;
            if (parentWidget != null) {
                BaseCurve parentBehavior = parentWidget.dimensionBehaviors[0];
                if (parentBehavior == fixed || parentBehavior == matchParent) {
                    WidgetRun.connect(start, parentWidget.horizontalRun.start, constraintWidget2.leftAnchor.getMargin());
                    WidgetRun.connect(end, parentWidget.horizontalRun.end, -this.widget.rightAnchor.getMargin());
                    return;
                }
            }
        }
        // Resolved width on a widget with hasResolvedDimension: the edges are linked from the
        // anchors, and every path returns before the match-constraint wiring below.
        if (dimension.resolved) {
            ConstraintWidget constraintWidget3 = this.widget;
            if (constraintWidget3.hasResolvedDimension) {
                ConstraintAnchor[] anchors = constraintWidget3.anchors;
                ConstraintAnchor leftAnchor = anchors[0];
                ConstraintAnchor leftTarget = leftAnchor.target;
                if (leftTarget != null && anchors[1].target != null) {
                    boolean inChain = constraintWidget3.isInChain();
                    ConstraintWidget constraintWidget4 = this.widget;
                    // In a chain only the margins are recorded, the right one negated, and no
                    // links are made.
                    if (inChain) {
                        start.margin = constraintWidget4.anchors[0].getMargin();
                        end.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    DependencyNode startTarget = WidgetRun.getTargetNode(constraintWidget4.anchors[0]);
                    if (startTarget != null) {
                        WidgetRun.connect(start, startTarget, this.widget.anchors[0].getMargin());
                    }
                    DependencyNode endTarget = WidgetRun.getTargetNode(this.widget.anchors[1]);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, -this.widget.anchors[1].getMargin());
                    }
                    start.delegateToWidgetRun = true;
                    end.delegateToWidgetRun = true;
                    return;
                }
                if (leftTarget != null) {
                    DependencyNode startTarget = WidgetRun.getTargetNode(leftAnchor);
                    if (startTarget != null) {
                        WidgetRun.connect(start, startTarget, this.widget.anchors[0].getMargin());
                        // Left anchor only: the right edge follows the left edge at a distance
                        // equal to the width.
                        WidgetRun.connect(end, start, dimension.value);
                        return;
                    }
                    return;
                }
                ConstraintAnchor rightAnchor = anchors[1];
                if (rightAnchor.target != null) {
                    DependencyNode endTarget = WidgetRun.getTargetNode(rightAnchor);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, -this.widget.anchors[1].getMargin());
                        // Right anchor only: the left edge sits one width before the right edge.
                        WidgetRun.connect(start, end, -dimension.value);
                        return;
                    }
                    return;
                }
                // No horizontal anchor: a non-group child with a parent and an unconnected CENTER
                // anchor is placed from the parent's left edge by getSideMargin().
                if (!(constraintWidget3 instanceof GroupNode) && constraintWidget3.parentWidget != null
                        && constraintWidget3.getAnchor(BaseCurve.CENTER).target == null) {
                    ConstraintWidget constraintWidget4 = this.widget;
                    WidgetRun.connect(start, constraintWidget4.parentWidget.horizontalRun.start, constraintWidget4.getSideMargin());
                    WidgetRun.connect(end, start, dimension.value);
                    return;
                }
                return;
            }
        }
        // Match-constraint wiring: percent mode (2) makes the width wait on a parent dimension
        // node, and ratio mode (3) ties it to the vertical run. Other modes add no links here.
        if (this.type == matchConstraint) {
            ConstraintWidget constraintWidget5 = this.widget;
            int horizontalMode = constraintWidget5.horizontalMode;
            if (horizontalMode != 2) {
                if (horizontalMode == 3) {
                    // Both axes in ratio mode: this run takes ownership of both edges, the width
                    // and both vertical edges. In a two-way chain it also owns the vertical width,
                    // and the width waits on the vertical width and edges. In a horizontal chain
                    // the vertical width waits on this one, registered on both sides; otherwise
                    // only the vertical width's targets gain this width.
                    if (constraintWidget5.verticalMode == 3) {
                        start.owner = this;
                        end.owner = this;
                        WidgetRun verticalRun = constraintWidget5.verticalRun;
                        verticalRun.start.owner = this;
                        verticalRun.end.owner = this;
                        dimension.owner = this;
                        if (constraintWidget5.isInChainBoth()) {
                            targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependents.add(dimension);
                            WidgetRun verticalRun2 = this.widget.verticalRun;
                            verticalRun2.dimension.owner = this;
                            targets.add(verticalRun2.start);
                            targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependents.add(dimension);
                            this.widget.verticalRun.end.dependents.add(dimension);
                        } else {
                            boolean inChain = this.widget.isInChain();
                            ConstraintWidget constraintWidget6 = this.widget;
                            if (inChain) {
                                constraintWidget6.verticalRun.dimension.targets.add(dimension);
                                dependents.add(this.widget.verticalRun.dimension);
                            } else {
                                constraintWidget6.verticalRun.dimension.targets.add(dimension);
                            }
                        }
                    } else {
                        // Vertical axis not in ratio mode: the width waits on the vertical width
                        // and edges, and the horizontal edges in turn wait on the width.
                        DependencyNode verticalDimension = constraintWidget5.verticalRun.dimension;
                        targets.add(verticalDimension);
                        verticalDimension.dependents.add(dimension);
                        this.widget.verticalRun.start.dependents.add(dimension);
                        this.widget.verticalRun.end.dependents.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dependents.add(start);
                        dependents.add(end);
                        start.targets.add(dimension);
                        end.targets.add(dimension);
                    }
                }
            } else {
                ConstraintWidget parentWidget = constraintWidget5.parentWidget;
                if (parentWidget != null) {
                    DependencyNode parentDimension = parentWidget.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependents.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        }
        ConstraintWidget constraintWidget7 = this.widget;
        ConstraintAnchor[] anchors = constraintWidget7.anchors;
        ConstraintAnchor leftAnchor = anchors[0];
        ConstraintAnchor leftTarget = leftAnchor.target;
        // Both anchors connected: in a chain only the margins are stored. Otherwise this run is
        // registered on both target nodes and state becomes CENTER.
        if (leftTarget != null && anchors[1].target != null) {
            boolean inChain = constraintWidget7.isInChain();
            ConstraintWidget constraintWidget8 = this.widget;
            if (inChain) {
                start.margin = constraintWidget8.anchors[0].getMargin();
                end.margin = -this.widget.anchors[1].getMargin();
                return;
            }
            DependencyNode targetNode = WidgetRun.getTargetNode(constraintWidget8.anchors[0]);
            DependencyNode targetNode2 = WidgetRun.getTargetNode(this.widget.anchors[1]);
            if (targetNode != null) {
                targetNode.addDependency(this);
            }
            if (targetNode2 != null) {
                targetNode2.addDependency(this);
            }
            this.state = BaseCurve.CENTER;
            return;
        }
        if (leftTarget != null) {
            DependencyNode targetNode3 = WidgetRun.getTargetNode(leftAnchor);
            if (targetNode3 != null) {
                WidgetRun.connect(start, targetNode3, this.widget.anchors[0].getMargin());
                // Passes end, start, factor 1 and the width node to addDependency, tying the right
                // edge to the left edge plus the width.
                addDependency(end, start, 1, dimension);
                return;
            }
        } else {
            ConstraintAnchor rightAnchor = anchors[1];
            if (rightAnchor.target != null) {
                DependencyNode targetNode4 = WidgetRun.getTargetNode(rightAnchor);
                if (targetNode4 != null) {
                    WidgetRun.connect(end, targetNode4, -this.widget.anchors[1].getMargin());
                    // The mirror case with factor -1 places the left edge one width before the
                    // right edge.
                    addDependency(start, end, -1, dimension);
                    return;
                }
            } else if (!(constraintWidget7 instanceof GroupNode)) {
                ConstraintWidget parentWidget = constraintWidget7.parentWidget;
                if (parentWidget != null) {
                    WidgetRun.connect(start, parentWidget.horizontalRun.start, constraintWidget7.getSideMargin());
                    addDependency(end, start, 1, dimension);
                }
            }
        }
    }

    @Override // unnamed.WidgetRun
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }
}
