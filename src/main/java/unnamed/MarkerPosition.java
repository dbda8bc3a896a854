/*
 * Point with a direction that accumulates the unit vectors of segments or markers joined at it,
 * turning an exact reversal into a perpendicular and flagging it.
 */
package unnamed;

public final class MarkerPosition {
    public final float x;
    public final float y;
    public boolean hasReversal = false;
    public float dirX = 0f;
    public float dirY = 0f;

    public MarkerPosition(float x, float y, float toX, float toY)
    {
        this.x = x;
        this.y = y;
        double len = Math.sqrt(toX * toX + toY * toY);
        if (len != 0)
        { //Normalize the direction vector
            dirX = (float) (toX / len);
            dirY = (float) (toY / len);
        }
    }

    public final void addSegment(float toX, float toY)
    {
        float newDirX = toX - x;
        float newDirY = toY - y;
        //Normalize last segment
        double len = Math.sqrt(newDirX * newDirX + newDirY * newDirY);
        if (len != 0)
        {
            newDirX = (float) (newDirX / len);
            newDirY = (float) (newDirY / len);
        }

        // Exact float comparison: only an exactly opposite unit vector counts, and since a zero
        // vector equals its negation, a zero-length segment against a zero direction also lands
        // here. Direction (1,0) followed by a segment pointing (-1,0) becomes (0,-1).
        if (newDirX == -dirX && newDirY == -dirY)
        { //Reversal!
            hasReversal = true;
            dirX = -newDirY;
            dirY = newDirX;
        }
        else
        { //No reversal
            // The sum is not renormalized, so two aligned segments give a direction of length 2.
            dirX += newDirX;
            dirY += newDirY;
        }
    }

    public final void addMarker(MarkerPosition p)
    {
        if (p.dirX == -dirX && p.dirY == -dirY)
        { //Reversal!
            hasReversal = true;
            dirX = -p.dirY;
            dirY = p.dirX;
        }
        else
        { //No reversal
            dirX += p.dirX;
            dirY += p.dirY;
        }
    }

    @Override
    public final String toString()
    {
        // position followed by direction
        return "("+x+","+y+" "+dirX+","+dirY+")";
    }
}
