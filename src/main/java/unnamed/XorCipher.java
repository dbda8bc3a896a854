/*
 * XORs bytes with a repeating key row taken from a table that Logger5 supplies through a
 * CaseSupplier.
 */
package unnamed;

public final class XorCipher {
    public static final Logger5 KEY_TABLE;

    static {
        Logger5 table;
        CaseSupplier supplier = new CaseSupplier(10);
        table = new Logger5(supplier);
        KEY_TABLE = table;
    }

    public static byte[] xor(byte[] arr) {
        byte[] result = new byte[arr.length];
        Logger5 table = KEY_TABLE;
        byte[][] keyTable = (byte[][]) table.getValue();
        // The row depends only on the input length. For example, length 3 gives the hash of the
        // string 3, which is 51, taken modulo the row count. So calling xor again on the result
        // restores the input.
        Object value = keyTable[String.valueOf(arr.length).hashCode() % keyTable.length];
        int i = 0;
        while (i < arr.length) {
            result[i] = (byte) (arr[i] ^ ((byte[]) value)[i % ((byte[]) value).length]);
            i++;
        }
        return result;
    }
}
