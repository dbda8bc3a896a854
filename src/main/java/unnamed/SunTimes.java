package unnamed;

/**
 * Computes sunrise and sunset for a location and whether the sun is up at a given time.
 */
public final class SunTimes {
  public static SunTimes INSTANCE;

  /**
   * The sunset time in ms, or -1 if the sun neither rises nor sets on that day
   */
  public long sunset;
  /**
   * The sunrise time in ms, or -1 if the sun neither rises nor sets on that day
   */
  public long sunrise;
  /**
   * 0 while the sun is up, 1 while it is down
   */
  public int state;

  /**
   * Calculates sunrise and sunset around the given time and updates the state.
   *
   * @param lat         the latitude of the location in degrees
   * @param lon         the longitude of the location in degrees
   * @param millisecond the time in ms for which the values are to be calculated
   */
  public final void calculate(double lat, double lon, long millisecond) {
    // days since 1 Jan 2000 12:00 UTC
    float daysSinceStartof2k = (millisecond - 946728000000L) / 8.64E07F;

    float meanAnomaly = 0.01720197F * daysSinceStartof2k + 6.24006F;
    double meanAnomalyRad = meanAnomaly;

    // ecliptic longitude of the sun from the mean anomaly
    double center1 = Math.sin(meanAnomalyRad) * 0.03341960161924362 + meanAnomalyRad;
    double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
    double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + Math.PI;

    // solar transit (local noon) at this longitude
    double lonFraction = -lon / 360.0;
    double transitBase = Math.round(daysSinceStartof2k - 0.0009F - lonFraction) + 0.0009F + lonFraction;
    double transitCorrected = Math.sin(meanAnomalyRad) * 0.0053 + transitBase;
    double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitCorrected;

    double sunDeclination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(eclipticLongitude));
    double latRad = 0.01745329238474369 * lat;

    double cosSunHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(sunDeclination) * Math.sin(latRad))
        / (Math.cos(sunDeclination) * Math.cos(latRad));

    if (cosSunHourAngle >= 1.0) {
      // the sun never rises on this day
      state = 1;
      sunset = -1L;
      sunrise = -1L;
      return;
    }
    if (cosSunHourAngle <= -1.0) {
      // the sun never sets on this day
      state = 0;
      sunset = -1L;
      sunrise = -1L;
      return;
    }

    double sunHourAngle = (float) (Math.acos(cosSunHourAngle) / 6.283185307179586);

    sunset = Math.round((solarTransit + sunHourAngle) * 8.64E07) + 946728000000L;
    sunrise = Math.round((solarTransit - sunHourAngle) * 8.64E07) + 946728000000L;

    if (sunrise < millisecond && sunset > millisecond) {
      state = 0;
      return;
    }
    state = 1;
  }
}
