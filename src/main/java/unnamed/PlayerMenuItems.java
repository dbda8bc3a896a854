/*
 * Holds a fixed table of player menu styles: each entry binds a string key to a view id and an
 * item layout, plus a supplier object for one further value.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class PlayerMenuItems {

    /**
     * Several keys share one id and layout ("edget", "grid" and "edgeb" all use the plain grid and
     * cell) and differ only in their supplier. Arrays.asList gives a fixed-size list, so adding or
     * removing entries at runtime throws UnsupportedOperationException, while set still works.
     */
    public static final List<MenuEntry<String, Pair3<Integer, Integer>, Function0<String>>> menuItems = Arrays.asList(
            new MenuEntry<>("list",
                    new Pair3<>(R.id.player_menu_list, R.layout.player_menu_item_row),
                    new ConfigValueSupplier(0)
            ),
            new MenuEntry<>("edget2",
                    new Pair3<>(R.id.player_menu_grid_edge2, R.layout.player_menu_item_cell_edge2),
                    new InitValueProvider(26)
            ),
            new MenuEntry<>("edget",
                    new Pair3<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new ValueSupplier(24)
            ),
            new MenuEntry<>("grid",
                    new Pair3<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new SwitchTask4(26)
            ),
            new MenuEntry<>("edgeb",
                    new Pair3<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new IndexedValueFactory(2)
            ),
            new MenuEntry<>("edgeb2",
                    new Pair3<>(R.id.player_menu_grid_edge2, R.layout.player_menu_item_cell_edge2),
                    new ConfigSupplier(0)
            ),
            new MenuEntry<>("edgeb3",
                    new Pair3<>(R.id.player_menu_grid_edge3, R.layout.player_menu_item_cell_edge3),
                    new SdfFactory2(24)
            )
    );
}
