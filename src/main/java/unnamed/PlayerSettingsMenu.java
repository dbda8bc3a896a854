/*
 * Builds a player settings menu as a tree of DialogConfig nodes. Each public constructor picks a
 * sixteen-slot argument array, either from pipMenuArguments or from argumentsFor. The private
 * constructor then spreads that array across DialogConfig's sixteen parameters through the generic
 * argument helper. Slot 11 of every array holds the child list, and its elements are further
 * DialogConfig and SettingGroup nodes, some with lists of their own. The default variant places a
 * variant-3 menu among its children, so one construction call can build both trees. Position in
 * the array, not type or name, decides which parameter each handler reaches.
 */
package unnamed;

import java.util.Arrays;

import studio.daldefen.ottnavigator.R;

/**
 * Supplies only constructor arguments to DialogConfig. It declares no fields and no instance
 * methods, so every behaviour of the built menu comes from DialogConfig and the handler objects
 * placed in the slots.
 */
public final class PlayerSettingsMenu extends DialogConfig {

    /**
     * Whatever char is passed, for example 'a' or 'z', the result is the same menu built from
     * pipMenuArguments. Each call still gets its own freshly allocated handlers and child entries.
     */
    public PlayerSettingsMenu(char input) {
        // A this(...) call must be the first statement, and no instance exists while its arguments
        // are evaluated. That is why the array is produced by a static method inside the call
        // rather than prepared in locals or instance methods beforehand.
        this(pipMenuArguments());
    }

    // Variant 3 builds the same menu as the char constructor.
    public PlayerSettingsMenu(int variant) {
        // argumentsFor never returns null and covers every int. Variants 1 and 2 have their own
        // arrays and 3 reuses pipMenuArguments. Any other value, such as 0, -5 or 4, gets the
        // default array. For example, new PlayerSettingsMenu(0) builds the full tree, whose child
        // list contains a further new PlayerSettingsMenu(3).
        this(argumentsFor(variant));
    }

    // Arguments 0..14 go to the matching DialogConfig parameters; argument 15 is the default mask.
    private PlayerSettingsMenu(Object[] arguments) {
        // The array must have at least sixteen elements, or an ArrayIndexOutOfBoundsException is
        // thrown while the arguments are evaluated; anything past index 15 is never read. For each
        // of slots 0 to 14, argument's return type is inferred from the matching DialogConfig
        // parameter. A wrongly typed element therefore fails with a ClassCastException at this
        // call, for any parameter not declared as Object. Slot 15 is cast to Integer explicitly,
        // which succeeds here because every builder stores an autoboxed int literal there.
        super(argument(arguments, 0), argument(arguments, 1), argument(arguments, 2), argument(arguments, 3),
                argument(arguments, 4), argument(arguments, 5), argument(arguments, 6), argument(arguments, 7),
                argument(arguments, 8), argument(arguments, 9), argument(arguments, 10), argument(arguments, 11),
                argument(arguments, 12), argument(arguments, 13), argument(arguments, 14),
                (Integer) arguments[15]);
    }

    /**
     * The cast to T is unchecked because of erasure. Inside the method it is only a return of
     * Object, and the real type check happens where the caller converts the result to the inferred
     * parameter type. The annotation silences the warning for that cast alone.
     */
    @SuppressWarnings("unchecked")
    private static <T> T argument(Object[] arguments, int index) {
        // Returns the stored reference itself, not a copy. For example, the list in slot 11
        // reaches DialogConfig as the very object the builder created. A null element passes any
        // reference cast, which is how the many empty slots arrive at DialogConfig as null.
        return (T) arguments[index];
    }

    /**
     * Every call allocates a new array and new entry objects. Two menus built from this method
     * never share handler or child instances. The child list starts with seven titled entries, one
     * per position label, each bound to its own Settings2 key. Plain DialogConfig entries then
     * follow, interleaved with SettingGroup headers.
     */
    private static Object[] pipMenuArguments() {
        // Exactly sixteen slots are filled. Slot 0 holds an OptionLabelProvider, slot 1 a
        // ResourceStringResolver and slot 3 a RemoteKeyLabel. Slot 10 holds
        // SettingsDefaults.defaultAction, slot 11 the child list and slot 15 the mask. Slots 2, 4
        // to 9 and 12 to 14 are null. Moving any element shifts it into a different DialogConfig
        // parameter.
        return new Object[]{
                new OptionLabelProvider(22),
                new ResourceStringResolver(25),
                null,
                new RemoteKeyLabel(29),
                null, null,
                null, null,
                null, null,
                SettingsDefaults.defaultAction,
                Arrays.asList(new DialogConfig[]{
                        SettingItems.titled(R.string.settings_player_pip_position_tl, Settings2.keyK4),
                        SettingItems.titled(R.string.pos_center_top, Settings2.keyL4),
                        SettingItems.titled(R.string.settings_player_pip_position_tr, Settings2.keyM4),
                        SettingItems.titled(R.string.pos_center_center, Settings2.keyN4),
                        SettingItems.titled(R.string.settings_player_pip_position_bl, Settings2.keyO4),
                        SettingItems.titled(R.string.pos_center_bottom, Settings2.keyP4),
                        SettingItems.titled(R.string.settings_player_pip_position_br, Settings2.keyQ4),
                        new SettingGroup(new OptionLabelProvider(15)),
                        new DialogConfig(new RemoteKeyLabel(22), null, null, new SettingsFunction(18), null, Settings2.keyF0, null, new EntryCallbacks(20), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ConfigValueFactory(21), null, null, new OptionLabelProvider(20), null, Settings2.keyG0, null, new RemoteKeyLabel(28), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryFunctions(27), null, null, new SettingsFunction(24), null, Settings2.keyH0, null, new EntryResolvers(25), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ResourceStringResolver(19), null, null, new RemoteKeyLabel(24), null, Settings2.keyI0, null, new EntryFunctions(23), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new SettingsFunction(21), null, null, new EntryResolvers(23), null, Settings2.keyJ0, null, new EntryCallbacks(24), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryCallbacks(25), null, null, new ConfigOptionProvider(23), null, Settings2.keyK0, null, new ConfigValueFactory(25), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ResourceStringResolver(18), null, null, new EntryFunctions(20), null, Settings2.keyL0, null, new SettingsFunction(17), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryResolvers(18), null, null, new EntryCallbacks(18), null, Settings2.keyM0, null, new ConfigOptionProvider(16), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ConfigValueFactory(18), null, null, new EntryHandlers(18), null, Settings2.keyN0, null, new OptionLabelProvider(16), null, null, null, null, null, null, null, 16776557),
                        new SettingGroup(new RemoteKeyLabel(23), new EntryFunctions(21)),
                        new DialogConfig(new EntryResolvers(19), null, null, new EntryCallbacks(19), null, Settings2.keyV3, null, new ConfigOptionProvider(17), null, null, new ConfigValueFactory(19), null, null, null, null, 16772461),
                        new DialogConfig(new EntryHandlers(19), null, null, new OptionLabelProvider(17), null, Settings2.keyW3, null, new ResourceStringResolver(20), null, null, new EntryFunctions(22), null, null, null, null, 16772461),
                        new SettingGroup(new SettingsFunction(19)),
                        new DialogConfig(new EntryResolvers(20), null, null, new ConfigOptionProvider(18), null, Settings2.keyB4, null, new ConfigValueFactory(20), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryHandlers(20), null, null, new OptionLabelProvider(18), null, Settings2.keyC4, null, new ResourceStringResolver(21), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new RemoteKeyLabel(25), null, null, new SettingsFunction(20), null, Settings2.keyZ3, null, new EntryResolvers(21), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryCallbacks(21), null, null, new ConfigOptionProvider(19), null, Settings2.keyA4, null, new EntryHandlers(21), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new OptionLabelProvider(19), null, null, new ResourceStringResolver(22), null, Settings2.keyX3, null, new RemoteKeyLabel(26), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryFunctions(24), null, null, new EntryResolvers(22), null, Settings2.keyY3, null, new EntryCallbacks(22), null, null, null, null, null, null, null, 16776557),
                        new SettingGroup(new ConfigOptionProvider(20)),
                        new DialogConfig(new ConfigValueFactory(22), null, null, new EntryHandlers(22), null, Settings2.keyF4, null, new ResourceStringResolver(23), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new RemoteKeyLabel(27), null, null, new EntryFunctions(25), null, Settings2.keyG4, null, new SettingsFunction(22), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryCallbacks(23), null, null, new ConfigOptionProvider(21), null, Settings2.keyD4, null, new ConfigValueFactory(23), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryHandlers(23), null, null, new OptionLabelProvider(21), null, Settings2.keyE4, null, new ResourceStringResolver(24), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new EntryFunctions(26), null, null, new SettingsFunction(23), null, Settings2.keyH4, null, new EntryResolvers(24), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ConfigOptionProvider(22), null, null, new ConfigValueFactory(24), null, Settings2.keyI4, null, new EntryHandlers(24), null, null, null, null, null, null, null, 16776557)
                }),
                null, null, null,
                16764905
        };
    }

    /**
     * Returns a newly built sixteen-slot array on every call, so two menus of the same variant
     * never share handler or entry objects created with new. Values read from static fields, such
     * as the Settings2 and OptionKeys keys and the SettingsDefaults actions, are the same objects
     * for every variant and every call.
     */
    private static Object[] argumentsFor(int variant) {
        // Every case ends in a return, so no case falls through into the next. The default label
        // comes after case 3 and catches every value other than 1, 2 and 3.
        switch (variant) {
            // At the top level variant 1 fills slots 0, 3 and 10, while slots 1, 2 and 4 to 9 stay
            // null.
            case 1:
                // The four entries all key slot 5 with a Settings2 field but differ in their
                // optional slots. The first fills slots 7 and 12, the second slots 10 and 13, and
                // the last two only slot 12. The last two share mask 16760685, while the first two
                // each have their own. Arrays.asList gives a fixed-size list backed by this array,
                // so adding or removing children through it throws UnsupportedOperationException.
                return new Object[]{
                        new ItemBinders(10),
                        null, null,
                        new ItemHooks(10),
                        null, null,
                        null, null,
                        null, null,
                        new ItemListeners(10),
                        Arrays.asList(new DialogConfig[]{
                                new DialogConfig(new ItemFunctions(9), null, null, new ItemHandlers(8), null, Settings2.keyO1, null, new ItemCallbacks(12), null, null, null, null, new ItemProviders(8), null, null, 16760173),
                                new DialogConfig(new TitleLabelFunction(11), null, null, new ItemResolvers(9), null, Settings2.keyL1, null, null, null, null, new ItemBinders(9), null, null, new ItemHooks(9), null, 16740205),
                                new DialogConfig(new ItemListeners(9), null, null, new ItemHandlers(7), null, Settings2.keyN1, null, null, null, null, null, null, new ItemFunctions(10), null, null, 16760685),
                                new DialogConfig(new ItemProviders(9), null, null, new TitleLabelFunction(12), null, Settings2.keyM1, null, null, null, null, null, null, new ItemResolvers(10), null, null, 16760685)
                        }),
                        null, null, null,
                        15716333
                };
            // Variant 2 sets only slot 0 at the top level. Slots 3 and 10 stay null here, unlike
            // the other variants.
            case 2:
                // Three of the five entries put a Settings2 key in slot 5. The third and fifth
                // instead leave slot 5 null and put an OptionKeys key in slot 6, and those two
                // share mask 16776957. Because the key's position decides which DialogConfig
                // parameter receives it, moving a key between slots 5 and 6 changes its meaning.
                // The first entry fills only slots 0, 5 and 15.
                return new Object[]{
                        new ResourceStringResolver(15),
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        Arrays.asList(new DialogConfig[]{
                                new DialogConfig(new RemoteKeyLabel(18), null, null, null, null, Settings2.keyF3, null, null, null, null, null, null, null, null, null, 16777085),
                                new DialogConfig(new EntryFunctions(16), null, null, new ItemProviders(17), null, Settings2.keyE3, null, new SettingsFunction(13), null, null, null, null, null, null, null, 16776557),
                                new DialogConfig(new EntryResolvers(14), null, null, null, null, null, OptionKeys.keyE, null, null, null, null, null, null, null, null, 16776957),
                                new DialogConfig(new EntryCallbacks(14), null, null, null, null, Settings2.keyD3, null, null, null, null, null, null, new ConfigOptionProvider(12), null, null, 16760701),
                                new DialogConfig(new ConfigValueFactory(14), null, null, null, null, null, OptionKeys.keyD, null, null, null, null, null, null, null, null, 16776957)
                        }),
                        null, null, null,
                        16769021
                };
            // Variant 3 has no array of its own.
            case 3:
                // Both this case and the char constructor read from one builder, so any edit to
                // pipMenuArguments changes both menus alike. That array contains no
                // PlayerSettingsMenu, so building it never recurses.
                return pipMenuArguments();
            // The top level has handlers only in slots 0 and 3; slot 10 is null. The child list
            // holds exactly two entries. The first is a DialogConfig carrying its own list
            // and its own mask. The second is the picture-in-picture menu.
            default:
                // The first child fills slots 0, 1 and 3 and puts SettingsDefaults.groupAction in
                // slot 10. Its entries, passed through ListUtils.listOf in slot 11, are split into
                // runs by two SettingGroup headers. Its slot 15 value, 16764905, equals the
                // top-level mask that pipMenuArguments uses. Most entries key slot 5 with a
                // Settings2 field, but the last two leave it null and fill slot 13 instead. The
                // second child, new PlayerSettingsMenu(3), ends the recursion because variant 3
                // holds no PlayerSettingsMenu. Replacing that 3 with any value other than 1, 2 or
                // 3 would re-enter this branch endlessly and overflow the stack.
                return new Object[]{
                        new SettingLabelProvider(20),
                        null, null,
                        new MenuHandlers(24),
                        null, null,
                        null, null,
                        null, null,
                        null,
                        Arrays.asList(new DialogConfig[]{
                                new DialogConfig(new EntryHandlers(7), new OptionLabelProvider(6), null, new RemoteKeyLabel(11), null, null, null, null, null, null, SettingsDefaults.groupAction,
                                        ListUtils.listOf(new DialogConfig[]{
                                                new DialogConfig(new OptionSuppliers(24), null, null, new ConfigValueFactory(7), null, Settings2.keyT2, null, new OptionLabelProvider(8), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new RemoteKeyLabel(14), null, null, new SettingsFunction(10), null, Settings2.keyN2, null, new OptionBinders(28), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new ResourceStringResolver(0), null, null, new RemoteKeyLabel(3), null, Settings2.keyO2, null, new OptionListeners(29), null, null, SettingsDefaults.sharedAction, null, null, null, null, 16772461),
                                                new DialogConfig(new EntryCallbacks(2), null, null, new OptionBinders(29), null, Settings2.keyC2, null, new OptionLabelProvider(2), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new RemoteKeyLabel(8), null, null, new SettingsFunction(4), null, Settings2.keyD2, null, new EntryCallbacks(7), null, null, SettingsDefaults.sharedAction, null, null, null, null, 16772461),
                                                new DialogConfig(new EntryFunctions(9), null, null, new SettingsFunction(6), null, Settings2.keyK2, null, new EntryResolvers(7), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new EntryCallbacks(8), null, null, new ConfigOptionProvider(5), null, Settings2.keyL2, null, new EntryHandlers(8), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new OptionLabelProvider(7), null, null, new ResourceStringResolver(9), null, Settings2.keyA2, null, new EntryFunctions(10), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new SettingsFunction(7), null, null, new EntryResolvers(8), null, Settings2.keyX2, null, new EntryCallbacks(9), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new ConfigOptionProvider(6), null, null, new ConfigValueFactory(8), null, Settings2.keyB2, null, new EntryHandlers(9), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new ResourceStringResolver(10), null, null, new RemoteKeyLabel(13), null, Settings2.keyW2, null, new SettingsFunction(8), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new EntryResolvers(9), null, null, new EntryCallbacks(10), null, Settings2.keyI2, null, new ConfigOptionProvider(7), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new ConfigValueFactory(9), null, null, new EntryHandlers(10), null, Settings2.keyJ2, null, new OptionLabelProvider(9), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new ResourceStringResolver(11), null, null, new EntryFunctions(12), null, Settings2.keyF2, null, new EntryResolvers(10), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new EntryCallbacks(11), null, null, new ConfigOptionProvider(8), null, Settings2.keyLowI2, null, new ConfigValueFactory(10), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new EntryHandlers(11), null, null, new OptionLabelProvider(10), null, Settings2.keyS2, null, new ResourceStringResolver(12), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new RemoteKeyLabel(15), null, null, new EntryFunctions(13), null, Settings2.keyQ22, null, new OptionFunctions(26), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new OptionBinders(27), null, null, new OptionHandlers(26), null, Settings2.keyLowK2, null, new OptionCallbacks(28), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new RemoteKeyLabel(0), null, null, new OptionProviders(28), null, Settings2.keyLowJ2, null, new OptionListeners(25), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new OptionHooks(26), null, null, new OptionResolvers(27), null, Settings2.keyZ2, null, new OptionSuppliers(25), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new OptionHandlers(27), null, null, new OptionCallbacks(29), null, Settings2.keyY2, null, new RemoteKeyLabel(1), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new OptionProviders(29), null, null, new OptionListeners(26), null, Settings2.keyV2, null, new OptionHooks(27), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new OptionResolvers(28), null, null, new OptionSuppliers(26), null, Settings2.keyH2, null, new OptionFunctions(28), null, null, null, null, null, null, null, 16252269),
                                                new DialogConfig(new OptionHandlers(28), null, null, new RemoteKeyLabel(2), null, Settings2.keyG2, null, new EntryFunctions(0), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new OptionListeners(27), null, null, new OptionHooks(28), null, Settings2.keyH2Alt, null, new OptionResolvers(29), null, null, null, null, null, null, null, 16776557),
                                                new SettingGroup(new OptionSuppliers(27)),
                                                new DialogConfig(new OptionSuppliers(24), null, null, new OptionFunctions(29), null, Settings2.keyU2, null, new EntryHandlers(0), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new ResourceStringResolver(1), null, null, new EntryFunctions(1), null, Settings2.keyP2, null, new OptionListeners(28), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new OptionHooks(29), null, null, new EntryCallbacks(0), null, Settings2.keyE2, null, new OptionSuppliers(28), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new ConfigValueFactory(0), null, null, new EntryHandlers(1), null, Settings2.keyL2Alt, null, new OptionLabelProvider(0), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new RemoteKeyLabel(4), null, null, new EntryFunctions(2), null, Settings2.keyM2, null, new EntryResolvers(0), null, null, null, null, null, null, null, 16776557),
                                                new DialogConfig(new EntryCallbacks(1), null, null, new OptionSuppliers(29), null, Settings2.keyR2, null, new ConfigValueFactory(1), null, null, null, null, null, null, null, 16776557),
                                                new SettingGroup(new EntryHandlers(2)),
                                                new DialogConfig(new OptionLabelProvider(1), null, null, null, null, Settings2.keyW1, null, null, null, null, null, null, null, null, null, 15728509),
                                                new DialogConfig(new ResourceStringResolver(3), null, null, null, null, Settings2.keyT, null, null, null, null, null, null, null, null, null, 15728509),
                                                new DialogConfig(new EntryFunctions(3), null, null, new SettingsFunction(0), null, Settings2.keyM2Alt, null, new EntryResolvers(1), null, null, new ConfigOptionProvider(0), null, null, null, null, 15723885),
                                                new DialogConfig(new ConfigValueFactory(3), null, null, new EntryHandlers(5), null, Settings2.keyN2Alt, null, new OptionLabelProvider(5), null, null, new ResourceStringResolver(8), null, null, null, null, 15723885),
                                                new DialogConfig(new RemoteKeyLabel(12), null, null, new EntryFunctions(11), null, Settings2.keyO2Alt, null, new SettingsFunction(9), null, null, new EntryResolvers(11), null, null, null, null, 15723885),
                                                new DialogConfig(new OptionFunctions(27), null, null, new OptionHandlers(29), null, Settings2.keyP2Alt, null, new ResourceStringResolver(2), null, null, new RemoteKeyLabel(5), null, null, null, null, 15723885),
                                                new DialogConfig(new RemoteKeyLabel(6), null, null, new EntryFunctions(4), null, Settings2.keyQ2, null, new SettingsFunction(1), null, null, new EntryResolvers(2), null, null, null, null, 15723885),
                                                new DialogConfig(new EntryCallbacks(3), null, null, new ConfigValueFactory(2), null, Settings2.keyR2Alt, null, new EntryHandlers(3), null, null, new ResourceStringResolver(4), null, null, null, null, 15723885),
                                                new DialogConfig(new RemoteKeyLabel(7), null, null, new EntryFunctions(5), null, Settings2.keyS2Alt, null, new SettingsFunction(2), null, null, new EntryResolvers(3), null, null, null, null, 15723885),
                                                new DialogConfig(new EntryCallbacks(4), null, null, new ConfigOptionProvider(1), null, Settings2.keyT2Alt, null, new EntryHandlers(4), null, null, new OptionLabelProvider(3), null, null, null, null, 15723885),
                                                new DialogConfig(new ResourceStringResolver(5), null, null, new EntryFunctions(6), null, Settings2.keyU2Alt, null, new SettingsFunction(3), null, null, new EntryResolvers(4), null, null, null, null, 15723885),
                                                new DialogConfig(new EntryCallbacks(5), null, null, new ConfigOptionProvider(2), null, Settings2.keyV2Alt, null, new ConfigValueFactory(4), null, null, new OptionLabelProvider(4), null, null, null, null, 15723885),
                                                new DialogConfig(new ResourceStringResolver(6), null, null, new RemoteKeyLabel(9), null, Settings2.keyW2Alt, null, new EntryFunctions(7), null, null, new EntryResolvers(5), null, null, null, null, 15723885),
                                                new DialogConfig(new EntryCallbacks(6), null, null, new ConfigOptionProvider(3), null, Settings2.keyX2Alt, null, new ConfigValueFactory(5), null, null, new EntryHandlers(6), null, null, null, null, 15723885),
                                                new DialogConfig(new ResourceStringResolver(7), null, null, new RemoteKeyLabel(10), null, null, null, null, null, null, null, null, null, new EntryFunctions(8), null, 16220141),
                                                new DialogConfig(new SettingsFunction(5), null, null, new EntryResolvers(6), null, null, null, null, null, null, new ConfigOptionProvider(4), null, null, new ConfigValueFactory(6), null, 16216045)
                                        }),
                                        null, null, null, 16764905),
                                new PlayerSettingsMenu(3)
                        }),
                        null, null, null,
                        16244717
                };
        }
    }
}
