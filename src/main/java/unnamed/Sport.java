package unnamed;

/** The kinds of sport that SportDetector recognises in programme and channel titles. */
public enum Sport {
    FOOTBALL,
    AMERICAN_FOOTBALL,
    BASKETBALL,
    BASEBALL,
    HOCKEY,
    TENNIS,
    VOLLEYBALL,
    HANDBALL,
    RUGBY,
    CRICKET,
    GOLF,
    MOTOR,
    COMBAT,
    WINTER,
    OTHER
}
