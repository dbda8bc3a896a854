/*
 * Supplies a NamedItems entry: a fixed dotted title, plus a new list holding a single 64-character
 * hexadecimal string on each call.
 */
package unnamed;

import java.util.ArrayList;

public final class CarAppSignature extends NamedItems {
    @Override
    public final String getTitle() {
        return "com.huawei.appmarket.car";
    }

    @Override
    public final ArrayList<String> getItems() {
        ArrayList<String> res = new ArrayList<>();
        res.add("38FD5031B1C4C081E382AC2EA7ABE8C107931CB30E15DEE9A8396E104572FFA4");
        return res;
    }
}
