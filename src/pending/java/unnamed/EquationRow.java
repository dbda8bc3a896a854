/*
 * A row of a linear system of the form constantVariable = constant + the sum of coefficient times
 * variable, with terms kept in an ArrayBackedRow when built with a cache. The create methods fill
 * a row from three variables and an amount. setConstantVariable pivots the row onto a variable.
 * updateFromVariable and updateFromRow substitute a known variable or another row into it, and
 * flag the LinearSystem when the row ends up empty. getPivotCandidate picks the slack or error
 * variable with the most negative coefficient.
 */
package unnamed;

import java.util.ArrayList;

public class EquationRow implements Base64Codec {
    /**
     * Null until setConstantVariable runs; toString shows 0 in its place.
     */
    public SolverVariable constantVariable = null;
    public float constant = 0;
    public final ArrayList<SolverVariable> unusedVariables = new ArrayList<>();
    /**
     * Null after the no-argument constructor, yet every method here dereferences it, so it must be
     * set before use.
     */
    public Base64Codec variables;
    /**
     * Set by the update methods when a row runs out of terms; it is separate from isEmpty(), which
     * checks the current state.
     */
    public boolean isEmpty = false;

    public EquationRow() {
    }

    public EquationRow(SolverCache cache) {
        variables = new ArrayBackedRow(this, cache);
    }

    @Override
    public SolverVariable pickPivot(boolean[] exclude) {
        // Delegates with no variable ignored.
        return getPivotCandidate(exclude, null);
    }

    public final void addSingleVariable(LinearSystem linearSystem, int index) {
        SolverVariable variable = linearSystem.getVariable(index);
        Base64Codec row = variables;
        row.addVariable(variable, 1);
        row.addVariable(linearSystem.getVariable(index), -1);
    }

    /**
     * A negative amount is made positive and flips the sign of every coefficient, so the constant
     * stays non-negative. For example, amount -3 gives constant 3 with first +1, second -1 and
     * third -1. Amount 0 leaves constant unchanged.
     */
    public final void createRowGreaterThan(SolverVariable first, SolverVariable second, SolverVariable third, int amount) {
        int inverted = 0;
        if(amount != 0) {
            if(amount < 0) {
                amount *= -1;
                inverted = 1;
            }

            constant = ((float)amount);
        }

        Base64Codec row = variables;
        if(inverted == 0) {
            row.addVariable(first, -1);
            row.addVariable(second, 1);
            row.addVariable(third, 1);
        }
        else {
            row.addVariable(first, 1);
            row.addVariable(second, -1);
            row.addVariable(third, -1);
        }
    }

    /**
     * Uses the same sign handling as createRowGreaterThan; only the third variable's coefficient
     * has the opposite sign.
     */
    public final void createRowLowerThan(SolverVariable first, SolverVariable second, SolverVariable third, int amount) {
        int inverted = 0;
        if(amount != 0) {
            if(amount < 0) {
                amount *= -1;
                inverted = 1;
            }

            constant = ((float)amount);
        }

        Base64Codec row = variables;
        if(inverted == 0) {
            row.addVariable(first, -1);
            row.addVariable(second, 1);
            row.addVariable(third, -1);
        }
        else {
            row.addVariable(first, 1);
            row.addVariable(second, -1);
            row.addVariable(third, 1);
        }
    }

    public boolean isEmpty() {
        return constantVariable == null && constant == 0 && variables.size() == 0;
    }

    /**
     * Only negative coefficients qualify, and lowest starts at 0, so the result has the most
     * negative coefficient; ties keep the first one found. It returns null when no variable
     * qualifies. For example, slack variables at -1 and -3 give the -3 one, and a -5 on a variable
     * of another type is skipped. blacklist is indexed by variable id.
     */
    public final SolverVariable getPivotCandidate(boolean[] blacklist, SolverVariable ignore) {
        SolverVariable toReturn = null;
        Base64Codec row = variables;
        int numVars = row.size();
        float lowest = 0;
        for(int i = 0; i < numVars; i++) {
            float currentValue = row.getCoefficientAt(i);
            if(currentValue < 0) {
                SolverVariable current = row.getVariableAt(i);
                if(((blacklist == null || !blacklist[current.id]) && current != ignore) &&
                        (current.type == Base64Codec.SLACK || current.type == Base64Codec.ERROR) && currentValue < lowest) {
                    lowest = currentValue;
                    toReturn = current;
                }
            }
        }

        return toReturn;
    }

    public final void setConstantVariable(SolverVariable constantVariable) {
        SolverVariable oldVar = this.constantVariable;
        Base64Codec variables = this.variables;
        // A previous constantVariable goes back into the terms with coefficient -1, and its index
        // is reset to -1.
        if(oldVar != null) {
            variables.addVariable(oldVar, -1);
            this.constantVariable.index = -1;
            // It was ownered before, reset the variable to dead
            this.constantVariable = null;
        }

        // value is the negated coefficient that the new variable had. When that coefficient is -1,
        // value is 1 and nothing is rescaled. Coefficient 2 gives value -2, so a constant of 6
        // becomes -3, and variables.scale is applied with -2.
        float value = -1*variables.removeVariable(constantVariable, true);
        this.constantVariable = constantVariable;

        if (value != 1.0f){
            constant/= value;
            variables.scale(value);
        }
    }

    /**
     * Only active variables are substituted. Their coefficient times weight is added to constant
     * before the term is removed; for example, coefficient 2 and weight 3 add 6. When no terms
     * remain, isEmpty is set and the system's hasChanged flag is raised.
     */
    public final void updateFromVariable(LinearSystem linearSystem, SolverVariable variable, boolean removeFromDefinition) {
        if(variable.active) {
            float variableValue = variables.getCoefficient(variable);
            float constantDiff = variableValue*variable.weight;
            float oldConstant = constant;
            constant = oldConstant + constantDiff;
            variables.removeVariable(variable, removeFromDefinition);
            if(removeFromDefinition) {
                // With removeFromDefinition, the variable also stops referring to this row.
                variable.removeFromRow(this);
            }

            if(variables.size() == 0) {
                isEmpty = true;
                linearSystem.hasChanged = true;
            }
        }
    }

    public void updateFromRow(LinearSystem linearSystem, EquationRow equationRow, boolean removeFromDefinition) {
        Base64Codec variables = this.variables;
        // addRow merges equationRow's terms and returns the factor used, which also scales that
        // row's constant into this one.
        float amount = variables.addRow(equationRow, removeFromDefinition);
        float oldConstant = constant;
        constant = oldConstant + equationRow.constant*amount;
        // equationRow must have a constantVariable whenever removeFromDefinition is true.
        if(removeFromDefinition) {
            equationRow.constantVariable.removeFromRow(this);
        }

        // Unlike updateFromVariable, emptiness is flagged only when this row has a
        // constantVariable.
        if(constantVariable != null && variables.size() == 0) {
            isEmpty = true;
            linearSystem.hasChanged = true;
        }
    }

    /**
     * Prints the first term with a leading "- " when negative and later terms with " + " or " - ".
     * It omits coefficients of 1 and skips null variables and zero coefficients. For example, x
     * with constant 2, y at -1 and z at 3 prints "x = 2.0 - y + 3.0 z". A row with no constant and
     * no terms ends in "0.0".
     */
    @Override
    public String toString() {
        String result = constantVariable == null ? "0" : "" + (constantVariable);
        result = result + " = ";
        int termCount = 0;
        float currentConstant = constant;
        if(currentConstant != 0.0f) {
            result = result + this.constant;
            termCount = 1;
        }

        Base64Codec row = this.variables;
        int count = row.size();
        int i = 0;
        while(i < count) {
            SolverVariable variable = row.getVariableAt(i);
            if(variable == null) {
            }
            else {
                float coefficient = row.getCoefficientAt(i);
                if(coefficient == 0.0f) {
                }
                else {
                    String variableName = variable.toString();
                    if(termCount == 0) {
                        if(coefficient < 0.0f) {
                            result = result + "- ";
                            coefficient *= -1.0f;
                        }
                    }
                    else if(coefficient > 0.0f) {
                        result = result + " + ";
                    }
                    else {
                        result = result + " - ";
                        coefficient *= -1.0f;
                    }

                    if(coefficient == 1.0f) {
                        result = result + variableName;
                    }
                    else {
                        result += coefficient + " " + variableName;
                    }

                    ++termCount;
                }
            }

            ++i;
        }

        if(termCount == 0) {
            result = result + "0.0";
        }

        return result;
    }
}
