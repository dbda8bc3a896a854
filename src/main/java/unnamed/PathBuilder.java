/*
 * Records path drawing calls into two growable arrays, one byte code per command plus the floats
 * that command needs, and can later replay them in order to any PathSink. Each drawing method
 * appends its code through addCommand, reserves room with ensureCapacity, and writes its floats at
 * coordinateCount. replay walks both arrays in step, so each code must store exactly the floats
 * replay reads for it: two for codes 0 and 1, six for 2, four for 3, five for arcs and none for 8.
 * replay changes no state, so recording can go on after it.
 */
package unnamed;

public final class PathBuilder implements PathSink
{
    /**
     * Grows by doubling, so the ninth command moves the codes into an array of 16.
     */
    public byte[] commands = new byte[8];
    public int commandCount;
    /**
     * Only the first coordinateCount floats hold data; slots past that are spare capacity.
     */
    public float[] coordinates = new float[16];
    public int coordinateCount;

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2)
    {
        addCommand((byte) 3);
        ensureCapacity(4);
        float[] coords = this.coordinates;
        int n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x1;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y1;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x2;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y2;
    }

    @Override
    public final void moveTo(float x, float y)
    {
        addCommand((byte) 0);
        ensureCapacity(2);
        float[] coords = this.coordinates;
        int n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        addCommand((byte) 2);
        ensureCapacity(6);
        float[] coords = this.coordinates;
        int n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x1;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y1;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x2;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y2;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x3;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y3;
    }

    @Override
    public final void close()
    {
        // Close takes no coordinates, so no room is reserved.
        addCommand((byte) 8);
    }

    /**
     * For example, largeArc true with sweep false gives 2 | 4 | 0, code 6; every arc code lies
     * between 4 and 7, clear of the close code 8.
     */
    @Override
    public final void arcTo(float rx, float ry, float xAxisRotation, boolean largeArc, boolean sweep, float x, float y)
    {
        // Bit 2 marks an arc; bits 1 and 0 carry its two flags
        addCommand((byte) ((largeArc ? 2 : 0) | 4 | (sweep ? 1 : 0)));
        // Five floats follow the arc code (both radii, the rotation, then the end point), in the
        // order replay reads them back.
        ensureCapacity(5);
        float[] coords = this.coordinates;
        int n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = rx;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = ry;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = xAxisRotation;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y;
    }

    @Override
    public final void lineTo(float x, float y)
    {
        addCommand((byte) 1);
        ensureCapacity(2);
        float[] coords = this.coordinates;
        int n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = x;
        n = this.coordinateCount;
        this.coordinateCount = n + 1;
        coords[n] = y;
    }

    public final void addCommand(byte command)
    {
        // The array is checked before each write, so commandCount never passes the array length.
        if (this.commandCount == this.commands.length) {
            byte[] newCommands = new byte[this.commands.length * 2];
            System.arraycopy(this.commands, 0, newCommands, 0, this.commands.length);
            this.commands = newCommands;
        }
        this.commands[this.commandCount++] = command;
    }

    public final void ensureCapacity(int numElements)
    {
        // One doubling is always enough, because the array starts at 16 and no command asks for
        // more than 6 floats. For example, with 14 of 16 slots used, a cubic needing 6 grows the
        // array to 32.
        if (this.coordinates.length < this.coordinateCount + numElements) {
            float[] newCoords = new float[this.coordinates.length * 2];
            System.arraycopy(this.coordinates, 0, newCoords, 0, this.coordinates.length);
            this.coordinates = newCoords;
        }
    }

    public final void replay(PathSink pathInterface) {
        // j is the read position in coordinates and moves forward by the number of floats each
        // command used.
        int j = 0;
        for (int i = 0; i < this.commandCount; i++) {
            byte command = this.commands[i];
            switch (command) {
                case 0: {
                    float[] coords = this.coordinates;
                    pathInterface.moveTo(coords[j], coords[j + 1]);
                    j += 2;
                    break;
                }
                case 1: {
                    float[] coords = this.coordinates;
                    pathInterface.lineTo(coords[j], coords[j + 1]);
                    j += 2;
                    break;
                }
                case 2: {
                    float[] coords = this.coordinates;
                    pathInterface.cubicTo(coords[j], coords[j + 1], coords[j + 2], coords[j + 3], coords[j + 4], coords[j + 5]);
                    j += 6;
                    break;
                }
                case 3: {
                    float[] coords = this.coordinates;
                    pathInterface.quadTo(coords[j], coords[j + 1], coords[j + 2], coords[j + 3]);
                    j += 4;
                    break;
                }
                // Java matches case 8 exactly even though it is written after default, so only the
                // other codes reach this branch; code 6 gives largeArc true and sweep false.
                default: {
                    // Every other command is an arc carrying its flags in the low bits
                    boolean largeArc = (command & 2) != 0;
                    boolean sweep = (command & 1) != 0;
                    float[] coords = this.coordinates;
                    pathInterface.arcTo(coords[j], coords[j + 1], coords[j + 2], largeArc, sweep, coords[j + 3], coords[j + 4]);
                    j += 5;
                    break;
                }
                // Close uses no coordinates, so j is left unchanged.
                case 8:
                    pathInterface.close();
                    break;
            }
        }
    }
}
