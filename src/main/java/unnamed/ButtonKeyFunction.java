package unnamed;

import kotlin.jvm.functions.Function1;

/** The part of the programme card's buttons key that one button gives: its label (the buttons are rebuilt when the labels change). */
public final class ButtonKeyFunction implements Function1 {
    public final int kind;

    public ButtonKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object button) {
        return ((ButtonItem) button).label;
    }
}
