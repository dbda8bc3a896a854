package unnamed;

/**
 * How the seasons card lays out its episodes (SeasonsController.cardStyle): as rows on a narrow
 * screen, wide cards otherwise.
 */
public enum SeasonsStyle {
    Rows,
    Wide
}
