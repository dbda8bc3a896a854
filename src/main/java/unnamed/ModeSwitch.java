package unnamed;

/** The switch of the input mode the program suggests: to the TV (remote) layout or to touch. */
public enum ModeSwitch {
    ToTv,
    ToTouch
}
