/*
 * Builds and solves the vertical part of a widget's layout dependency graph: start, end and center
 * are the top, bottom and baseline nodes, and dimension is the height. computeDependencies links
 * these nodes to anchor targets, to the parent's vertical run and to the horizontal run's
 * dimension. It uses constant offsets when the height is already known and dimension-scaled links
 * otherwise, and it sets the readiness flags and targets that applyConstraints relies on.
 * applyConstraints fills in the height and positions once the needed nodes are ready, and
 * applyDimension writes the resolved top into widget.y. reset tears the wiring down, while
 * resetResolution keeps runGroup and the dimension's links.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * Baseline node: it sits baselineDistance from start, or takes a baseline anchor's target
     * directly when that anchor drives placement.
     */
    public final DependencyNode center = new DependencyNode(this);
    /**
     * Set to a BaselineDimension in computeDependencies only while the height is unresolved and
     * the widget has a baseline; it serves as the scaled offset between start and center.
     */
    public BaselineDimension chainDependency = null;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        this.start.type = 6;
        this.end.type = 7;
        this.center.type = 8;
        orientation = 1;
    }

    @Override
    public final void applyConstraints(Dependency system) {
        int wrapValue;
        // For the run type whose ordinal is 3, placement is handed entirely to updateRunCenter
        // with the top and bottom anchors, and no height or bias solving follows.
        if (RunTypes.ordinal(this.runType) == 3) {
            updateRunCenter(this.widget.topAnchor, this.widget.bottomAnchor, 1);
            return;
        }
        DimensionDependency dimension = this.dimension;
        // A ready but unresolved MATCH_CONSTRAINT height may be derived here from another resolved
        // dimension, before positions are attempted below.
        if (dimension.readyToSolve && !dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget = this.widget;
            int dim = widget.matchConstraintDefaultHeight;
            if (dim != 2) {
                // Mode 3 follows the resolved horizontal size by dimensionRatio: side 0
                // multiplies, side 1 or -1 divides, and any other side yields 0. A width of 300
                // with ratio 1.5 gives 450 or 200, and adding 0.5 before truncation rounds halves
                // up for positive sizes.
                if (dim == 3) {
                    DependencyNode resolved = widget.horizontalRun.dimension;
                    if (resolved.resolved) {
                        int matchConstraintsType = widget.dimensionRatioSide;
                        if (matchConstraintsType != -1) {
                            if (matchConstraintsType == 0) {
                                wrapValue = (int) (resolved.value * widget.dimensionRatio + 0.5F);
                            } else if (matchConstraintsType == 1) {
                                wrapValue = (int) (resolved.value / widget.dimensionRatio + 0.5F);
                            } else {
                                wrapValue = 0;
                            }
                        } else {
                            wrapValue = (int) (resolved.value / widget.dimensionRatio + 0.5F);
                        }
                        dimension.resolve(wrapValue);
                    }
                }
            } else {
                // Mode 2 takes a share of the parent's resolved height: 800 × 0.25 + 0.5 truncates
                // to 200. With no parent, or while the parent's height is unresolved, nothing
                // happens.
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    if (parentDimension.resolved) {
                        dimension.resolve((int) (parentDimension.value * widget.matchConstraintPercentHeight + 0.5F));
                    }
                }
            }
        }
        // Nothing is placed until the top node is ready, and the method also ends without change
        // if the bottom node is not ready.
        DependencyNode start = this.start;
        if (!start.readyToSolve) {
            return;
        }
        DependencyNode end = this.end;
        if (end.readyToSolve) {
            // Skips all work once start, end and height are all resolved.
            if (!start.resolved || !end.resolved || !dimension.resolved) {
                ArrayList startTargets = start.targets;
                ArrayList endTargets = end.targets;
                // Only an unresolved MATCH_CONSTRAINT height with matchConstraintDefaultWidth 0
                // outside a vertical chain skips this block and stretches between its targets
                // below; every other case places by bias or leaves the nodes pending.
                if (dimension.resolved || this.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.matchConstraintDefaultWidth != 0 || this.widget.isInVerticalChain()) {
                    // With matchConstraintsMode 1 the height is the smaller of the gap between
                    // targets and the wrap value: targets 100 and 500 with margins 10 and -10
                    // leave 380, so a wrap of 200 is used.
                    if (!dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsMode == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                        int available = (((DependencyNode) endTargets.get(0)).value + end.margin) - (((DependencyNode) startTargets.get(0)).value + start.margin);
                        int wrapSize = dimension.wrapValue;
                        if (available < wrapSize) {
                            dimension.resolve(available);
                        } else {
                            dimension.resolve(wrapSize);
                        }
                    }
                    // The top goes at startPos plus bias times the free space, with truncation
                    // after +0.5, and the bottom at top plus height: 110 to 490 with height 200
                    // and bias 0.3 gives top 164 and bottom 364.
                    if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value + start.margin;
                        int endPos = endTarget.value + end.margin;
                        float bias = this.widget.verticalBiasPercent;
                        // When both edges target the same node, the margins are dropped and the
                        // bias is forced to 0.5, centering the widget on that node: node 300 with
                        // height 100 gives 250 to 350.
                        if (startTarget == endTarget) {
                            startPos = startTarget.value;
                            endPos = endTarget.value;
                            bias = 0.5f;
                        }
                        start.resolve((int) (((float) startPos) + 0.5f + (((float) ((endPos - startPos) - dimension.value)) * bias)));
                        end.resolve(start.value + dimension.value);
                        return;
                    }
                    // While the height is unknown or a target list is empty, the nodes are left
                    // unresolved.
                    return;
                }
                // Stretch case: both edges take their first target plus margin and the height is
                // their difference, so both target lists must be non-empty.
                int startPos = ((DependencyNode) startTargets.get(0)).value + start.margin;
                int endPos = ((DependencyNode) endTargets.get(0)).value + end.margin;
                start.resolve(startPos);
                end.resolve(endPos);
                dimension.resolve(endPos - startPos);
            }
        }
    }

    @Override
    public final void computeDependencies() {
        ConstraintWidget widget = this.widget;
        // A measured widget fixes its height at once, which sends it down the constant-offset
        // wiring after the following checks.
        if (widget.measured) {
            this.dimension.resolve(widget.getHeight());
        }
        DimensionDependency dimension = this.dimension;
        if (!dimension.resolved) {
            ConstraintWidget widget2 = this.widget;
            // The behaviour is only captured while the height is unresolved, so a measured widget
            // keeps whatever dimensionBehavior already held.
            this.dimensionBehavior = widget2.dimensionBehaviors[1];
            if (widget2.hasBaseline) {
                this.chainDependency = new BaselineDimension(this);
            }
            ConstraintWidget.DimensionBehaviour behaviour = this.dimensionBehavior;
            // MATCH_PARENT under a FIXED-height parent pins both edges to the parent's edges with
            // the anchor margins and resolves the height at once: a parent of 600 with margins 16
            // and 24 gives 560.
            if (behaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.FIXED) {
                        int parentHeight = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        addTarget(this.start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        addTarget(this.end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimension.resolve(parentHeight);
                        return;
                    }
                }
                // A FIXED height resolves to the widget's own height, and other non-match
                // behaviours stay unresolved here.
                if (behaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    dimension.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget widget2 = this.widget;
            ConstraintWidget parent = widget2.parent;
            if (parent != null && parent.dimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.FIXED) {
                addTarget(this.start, parent.verticalRun.start, widget2.topAnchor.getMargin());
                addTarget(this.end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean dimensionResolved = dimension.resolved;
        // Resolved height on a measured widget: the links use the height as a fixed offset, and
        // each branch returns, so the dependency wiring below is skipped.
        if (dimensionResolved) {
            ConstraintWidget widget3 = this.widget;
            if (widget3.measured) {
                ConstraintAnchor[] anchors = widget3.anchors;
                ConstraintAnchor anchorTop = anchors[2];
                boolean topTargeted = anchorTop.target != null;
                // When anchors 2 and 3 both have targets, a widget in a vertical chain only stores
                // the margins on start and end; otherwise each edge links to its target and both
                // are flagged delegateToWidgetRun.
                if (topTargeted && anchors[3].target != null) {
                    if (widget3.isInVerticalChain()) {
                        this.start.margin = this.widget.anchors[2].getMargin();
                        this.end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        DependencyNode target = getTarget(this.widget.anchors[2]);
                        if (target != null) {
                            addTarget(this.start, target, this.widget.anchors[2].getMargin());
                        }
                        DependencyNode target2 = getTarget(this.widget.anchors[3]);
                        if (target2 != null) {
                            addTarget(this.end, target2, -this.widget.anchors[3].getMargin());
                        }
                        this.start.delegateToWidgetRun = true;
                        this.end.delegateToWidgetRun = true;
                    }
                    if (this.widget.hasBaseline) {
                        addTarget(this.center, this.start, this.widget.baselineDistance);
                    }
                    return;
                }
                // Only anchor 2 targeted: start follows its target plus margin and end is linked
                // to start with the resolved height as offset, so a height of 100 puts end 100
                // past start.
                if (topTargeted) {
                    DependencyNode target3 = getTarget(anchorTop);
                    if (target3 != null) {
                        addTarget(this.start, target3, this.widget.anchors[2].getMargin());
                        addTarget(this.end, this.start, dimension.value);
                        if (this.widget.hasBaseline) {
                            addTarget(this.center, this.start, this.widget.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor anchorBottom = anchors[3];
                // Only anchor 3 targeted: end follows its target minus margin and start is linked
                // to end with the negated height, and the baseline link is added even if that
                // target lookup fails.
                if (anchorBottom.target != null) {
                    DependencyNode target4 = getTarget(anchorBottom);
                    if (target4 != null) {
                        addTarget(this.end, target4, -this.widget.anchors[3].getMargin());
                        addTarget(this.start, this.end, -dimension.value);
                    }
                    if (this.widget.hasBaseline) {
                        addTarget(this.center, this.start, this.widget.baselineDistance);
                    }
                    return;
                }
                ConstraintAnchor anchorBaseline = anchors[4];
                // Baseline anchor 4 drives placement: center takes its target, start is offset
                // from center by minus baselineDistance, and end by the height from start.
                if (anchorBaseline.target != null) {
                    DependencyNode target5 = getTarget(anchorBaseline);
                    if (target5 != null) {
                        addTarget(this.center, target5, 0);
                        addTarget(this.start, this.center, -this.widget.baselineDistance);
                        addTarget(this.end, this.start, dimension.value);
                    }
                    return;
                }
                // Fallback for a non-helper widget with a parent and no CENTER target: start is
                // offset from the parent's start by getY, keeping the widget at its current y.
                if (!(widget3 instanceof HelperWidget) && widget3.parent != null && widget3.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                    ConstraintWidget widget4 = this.widget;
                    addTarget(this.start, widget4.parent.verticalRun.start, widget4.getY());
                    addTarget(this.end, this.start, dimension.value);
                    if (this.widget.hasBaseline) {
                        addTarget(this.center, this.start, this.widget.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // From here the height is unresolved or the widget unmeasured, so links go through the
        // dimension node instead of constant offsets.
        ArrayList targets = dimension.targets;
        // Unresolved MATCH_CONSTRAINT heights depend on another dimension: mode 2 on the parent's
        // vertical height, and mode 3 on this widget's horizontal dimension unless the widget is
        // in a vertical chain or its width is also in mode 3. Whenever such a link is made, start
        // and end are added as dependents of the height.
        if (!dimensionResolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget3 = this.widget;
            int dim = widget3.matchConstraintDefaultHeight;
            ArrayList dependencies = dimension.dependencies;
            if (dim != 2) {
                if (dim == 3 && !widget3.isInVerticalChain()) {
                    ConstraintWidget widget4 = this.widget;
                    if (widget4.matchConstraintDefaultWidth != 3) {
                        DependencyNode horizontalDimension = widget4.horizontalRun.dimension;
                        targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dependencies.add(this.start);
                        dependencies.add(this.end);
                    }
                }
            } else {
                ConstraintWidget parent = widget3.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dependencies.add(this.start);
                    dependencies.add(this.end);
                }
            }
        } else {
            // Any other height makes this run a dependent of its own dimension node.
            dimension.addDependency(this);
        }
        ConstraintWidget widget5 = this.widget;
        ConstraintAnchor[] anchors = widget5.anchors;
        ConstraintAnchor anchorTop = anchors[2];
        boolean topTargeted = anchorTop.target != null;
        // With anchors 2 and 3 both targeted, a chain member only stores margins; otherwise the
        // run itself depends on both targets and runType becomes 4, instead of the edges being
        // linked directly.
        if (topTargeted && anchors[3].target != null) {
            if (widget5.isInVerticalChain()) {
                this.start.margin = this.widget.anchors[2].getMargin();
                this.end.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode target = getTarget(this.widget.anchors[2]);
                DependencyNode target2 = getTarget(this.widget.anchors[3]);
                if (target != null) {
                    target.addDependency(this);
                }
                if (target2 != null) {
                    target2.addDependency(this);
                }
                this.runType = 4;
            }
            if (this.widget.hasBaseline) {
                // The baseline follows start, scaled by chainDependency.
                addScaledTarget(this.center, this.start, 1, this.chainDependency);
            }
        } else if (topTargeted) {
            DependencyNode target3 = getTarget(anchorTop);
            if (target3 != null) {
                addTarget(this.start, target3, this.widget.anchors[2].getMargin());
                addScaledTarget(this.end, this.start, 1, dimension);
                if (this.widget.hasBaseline) {
                    addScaledTarget(this.center, this.start, 1, this.chainDependency);
                }
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintWidget widget6 = this.widget;
                    if (widget6.dimensionRatio > 0.0F) {
                        WidgetRun horizRun = widget6.horizontalRun;
                        if (horizRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                            horizRun.dimension.dependencies.add(dimension);
                            targets.add(this.widget.horizontalRun.dimension);
                            dimension.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor anchorBottom = anchors[3];
            if (anchorBottom.target != null) {
                DependencyNode target4 = getTarget(anchorBottom);
                if (target4 != null) {
                    addTarget(this.end, target4, -this.widget.anchors[3].getMargin());
                    // Only anchor 3: start is end minus one dimension, with the -1 scale flipping
                    // the direction.
                    addScaledTarget(this.start, this.end, -1, dimension);
                    if (this.widget.hasBaseline) {
                        addScaledTarget(this.center, this.start, 1, this.chainDependency);
                    }
                }
            } else {
                ConstraintAnchor anchorBaseline = anchors[4];
                if (anchorBaseline.target != null) {
                    DependencyNode target5 = getTarget(anchorBaseline);
                    if (target5 != null) {
                        // Baseline-driven: center takes the target, start is center minus
                        // chainDependency, and end is start plus the height.
                        addTarget(this.center, target5, 0);
                        addScaledTarget(this.start, this.center, -1, this.chainDependency);
                        addScaledTarget(this.end, this.start, 1, dimension);
                    }
                } else if (!(widget5 instanceof HelperWidget)) {
                    ConstraintWidget parent = widget5.parent;
                    if (parent != null) {
                        addTarget(this.start, parent.verticalRun.start, widget5.getY());
                        addScaledTarget(this.end, this.start, 1, dimension);
                        if (this.widget.hasBaseline) {
                            addScaledTarget(this.center, this.start, 1, this.chainDependency);
                        }
                        if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                            ConstraintWidget widget6 = this.widget;
                            if (widget6.dimensionRatio > 0.0F) {
                                WidgetRun horizRun2 = widget6.horizontalRun;
                                if (horizRun2.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                                    horizRun2.dimension.dependencies.add(dimension);
                                    targets.add(this.widget.horizontalRun.dimension);
                                    dimension.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets waits on nothing, so it is marked ready to solve; the mode 2
        // and ratio links above add a target and so skip this.
        if (targets.size() == 0) {
            dimension.readyToSolve = true;
        }
    }

    @Override
    public final void applyDimension() {
        // Only a resolved top is copied into widget.y, and the height is not written here.
        DependencyNode node = this.start;
        if (node.resolved) {
            this.widget.y = node.value;
        }
    }

    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.center.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override
    public final boolean isWrapDependent() {
        // False only for a MATCH_CONSTRAINT height with a non-zero matchConstraintDefaultHeight,
        // such as modes 2 and 3 handled above.
        if (this.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.matchConstraintDefaultHeight == 0) {
            return true;
        }
        return false;
    }

    public final void resetResolution() {
        // Keeps runGroup and clears start, end and center, explicitly unsetting each resolved
        // flag; the dimension node only loses its resolved flag and keeps its value and links.
        this.resolved = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.center.clear();
        this.center.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }
}
