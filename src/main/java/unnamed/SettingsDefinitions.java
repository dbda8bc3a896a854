/*
 * Builds a fixed tree of DialogConfig entries for a settings dialog. The constructor hands its
 * superclass a root config whose twelfth argument is the list from createSections(), and each
 * section keeps its own items in that same twelfth slot. Entries are built bottom-up: items first,
 * then their list, then the section that wraps it, and the root list last, so every child exists
 * before its parent is constructed. Sections 3 and 5 are single objects with no item list. Apart
 * from two slots read from SettingsDefaults, each call builds new objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Extends DialogConfig so the whole tree can be passed around as one root entry. It adds nothing
 * beyond its constructor.
 */
public final class SettingsDefinitions extends DialogConfig
{
    public SettingsDefinitions()
    {
        // In the root config, slots 1 and 4 hold lambdas, slot 11 holds the default SettingsSlot
        // and slot 12 holds the section list; every other reference slot is null. Each new
        // instance calls createSections() once, so no two instances share item lists.
        super(
            new SettingsLambdas1(16),
            null,
            null,
            new SettingsValueFunction(13),
            null, null, null, null, null, null,
            SettingsDefaults.defaultSlot,
            createSections(),
            null, null, null,
            16764909
        );
    }

    // Builds the top-level entries; a constructor may not run statements before super()
    private static List<DialogConfig> createSections()
    {
        /*
         * -------------------------
         * Section 1
         * -------------------------
         */
        DialogConfig section1Item1 = new DialogConfig(new SettingsLambdas3(15), null, null, new SettingsLambdas3(14),
                null, null, SettingsRootRows.KEY_SECTION1_ITEM1, new SettingsLambdas4(18), null, null, null, null,
                new SettingsLambdas5(20), null, null, 16760045);
        // Arguments are positional. A setting goes in the sixth slot and a stored key in the
        // seventh (SettingsRootRows), and no entry here fills both. The sixteenth argument is always
        // an int.
        DialogConfig section1Item2 = new DialogConfig(new SettingsActionFunction(18), null, null, new SettingsLambdas3(19),
                null, null, SettingsRootRows.KEY_SECTION1_ITEM2, new SettingsLambdas4(20), null, null,
                new SettingsLambdas7(20), null, null, null, null, 16772333);
        // Item 3 has a stored key but no lambda in slot 4 or slot 8. Its second lambda goes in
        // slot 11, the slot item 2 also uses, so it fills only slots 1, 7 and 11.
        DialogConfig section1Item3 = new DialogConfig(new SettingsLambdas8(16), null, null, null, null, null,
                SettingsRootRows.KEY_SECTION1_ITEM3, null, null, null, new SettingsValueFunction(15), null, null, null, null,
                16772861);
        // Items 4 and 5 fill the same slots (1, 4, 7 and 8) and the same trailing int. They differ
        // only in their lambda types.
        DialogConfig section1Item4 = new DialogConfig(new SettingsActionFunction(16), null, null, new SettingsLambdas3(18),
                null, null, SettingsRootRows.KEY_SECTION1_ITEM4, new SettingsLambdas9(16), null, null, null, null, null, null,
                null, 16776429);
        DialogConfig section1Item5 = new DialogConfig(new SettingsLambdas1(22), null, null, new SettingsLambdas8(21),
                null, null, SettingsRootRows.KEY_SECTION1_ITEM5, new SettingsValueFunction(19), null, null, null, null, null, null,
                null, 16776429);
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws UnsupportedOperationException. Items keep the array order, 1 to 6. The sixth
        // item, built inline, fills only slot 1 and the key slot 7.
        List<DialogConfig> section1Items = Arrays.asList(new DialogConfig[]{section1Item1, section1Item2,
                section1Item3, section1Item4, section1Item5,
                new DialogConfig(new SettingsActionFunction(19), null, null, null, null, null, SettingsRootRows.KEY_SECTION1_ITEM6,
                        null, null, null, null, null, null, null, null, 15728381)});
        // Section 1 leaves slots 6 and 7 empty and puts its items in slot 12; every section that
        // has an item list follows this shape. Among the sections, only 1, 4 and 6 also fill slot
        // 2.
        DialogConfig section1 = new DialogConfig(new SettingsLambdas8(15), new SettingsActionFunction(13), null,
                new SettingsLambdas3(14), null, null, null, null, null, null, null, section1Items, null, null, null,
                16244713);

        /*
         * -------------------------
         * Section 2
         * -------------------------
         */
        DialogConfig section2Item1 = new DialogConfig(new SettingsLambdas9(11), null, null, new SettingsLambdas4(15),
                null, SettingsRootRows.SECTION2_ITEM1, null, new SettingsLambdas7(15), null, null, null, null, null,
                null, null, 16252269);
        // Section 2 mixes both kinds of row. Items 1, 2, 4 and 6 put a setting in slot 6, while
        // item 3 uses a stored key in slot 7.
        DialogConfig section2Item2 = new DialogConfig(new SettingsLambdas5(16), null, null, new SettingsLambdas10(15),
                null, SettingsRootRows.SECTION2_ITEM2, null, new SettingsLambdas1(17), null, null, null, null, null,
                null, null, 16252269);
        DialogConfig section2Item3 = new DialogConfig(new SettingsValueFunction(14), null, null, new SettingsActionFunction(14),
                null, null, SettingsRootRows.KEY_SECTION2_ITEM3, new SettingsLambdas9(12), null, null, null, null, null, null,
                null, 16252141);
        // Item 4 skips slots 4 and 8 and carries its extra lambda in slot 11, like section 1's
        // third item, but with a setting rather than a key.
        DialogConfig section2Item4 = new DialogConfig(new SettingsLambdas4(16), null, null, null, null,
                SettingsRootRows.SECTION2_ITEM4, null, null, null, null, new SettingsLambdas7(16), null, null, null,
                null, 16248701);
        // A SettingGroup is a DialogConfig built from just two lambdas, so it can sit in an
        // item list beside full entries.
        DialogConfig section2Item5 = new SettingGroup(new SettingsLambdas5(17), new SettingsLambdas10(16));
        // Item 6 puts its extra lambda in slot 13, the slot section 1's first item also uses.
        DialogConfig section2Item6 = new DialogConfig(new SettingsLambdas1(18), null, null, null, null,
                SettingsRootRows.SECTION2_ITEM6, null, null, null, null, null, null, new SettingsLambdas8(17), null,
                null, 16236413);
        // The seventh item fills neither slot 6 nor slot 7. Besides slots 1 and 4, its only lambda
        // is in slot 14.
        List<DialogConfig> section2Items = Arrays.asList(new DialogConfig[]{section2Item1, section2Item2,
                section2Item3, section2Item4, section2Item5, section2Item6,
                new DialogConfig(new SettingsActionFunction(15), null, null, new SettingsLambdas3(16), null, null, null,
                        null, null, null, null, null, null, new SettingsLambdas9(13), null, 16220141)});
        // Section 2 leaves slot 2 null, unlike section 1. Otherwise it keeps the section shape:
        // lambdas in slots 1 and 4 and items in slot 12.
        DialogConfig section2 = new DialogConfig(new SettingsLambdas4(17), null, null, new SettingsLambdas7(17), null,
                null, null, null, null, null, null, section2Items, null, null, null, 16244717);

        /*
         * -------------------------
         * Section 3
         * -------------------------
         */
        DialogConfig section3 = new FixedSettingsEntry();

        /*
         * -------------------------
         * Section 4
         * -------------------------
         */
        DialogConfig section4Item1 = new DialogConfig(new SettingsLambdas5(18), null, null, new SettingsLambdas10(17),
                null, SettingsRootRows.SECTION4_ITEM1, null, new SettingsLambdas1(19), null, null, null, null, null,
                null, null, 16252269);
        // Section 4 repeats section 2's opening pattern. Items 1 and 3 fill slots 1, 4, 6 and 8,
        // and item 2 fills slots 1, 6 and 11.
        DialogConfig section4Item2 = new DialogConfig(new SettingsLambdas8(18), null, null, null, null,
                SettingsRootRows.SECTION4_ITEM2, null, null, null, null, new SettingsValueFunction(16), null, null, null,
                null, 16248701);
        DialogConfig section4Item3 = new DialogConfig(new SettingsLambdas3(17), null, null, new SettingsLambdas8(21),
                null, SettingsRootRows.SECTION4_ITEM3, null, new SettingsLambdas9(14), null, null, null, null, null,
                null, null, 16252269);
        // Item 4 has only slot 1 and the key in slot 7, the same minimal shape as section 1's
        // sixth item.
        DialogConfig section4Item4 = new DialogConfig(new SettingsLambdas7(18), null, null, null, null, null,
                SettingsRootRows.KEY_SECTION4_ITEM4, null, null, null, null, null, null, null, null, 16252669);
        // Like section 2, section 4 has a two-lambda SettingGroup in fifth place in its list.
        DialogConfig section4Item5 = new SettingGroup(new SettingsLambdas5(19), new SettingsLambdas10(18));
        // Item 6 fills both slot 11 and slot 13, which item 7 below does as well.
        DialogConfig section4Item6 = new DialogConfig(new SettingsLambdas1(20), null, null, null, null,
                SettingsRootRows.SECTION4_ITEM6, null, null, null, null, new SettingsLambdas8(19), null,
                new SettingsValueFunction(17), null, null, 16232317);
        // The list holds eight entries. The last is an IndexedSettingsEntry, a DialogConfig
        // subtype built from a single int rather than the sixteen positional arguments.
        List<DialogConfig> section4Items = Arrays.asList(new DialogConfig[]{section4Item1, section4Item2,
                section4Item3, section4Item4, section4Item5, section4Item6,
                new DialogConfig(new SettingsActionFunction(17), null, null, null, null, SettingsRootRows.SECTION4_ITEM7, null,
                        null, null, null, new SettingsLambdas9(15), null, new SettingsLambdas4(19), null, null,
                        16232317),
                new IndexedSettingsEntry(1)});
        // Section 4 fills slot 2 as section 1 does, and shares section 1's trailing int.
        DialogConfig section4 = new DialogConfig(new SettingsLambdas7(19), new SettingsLambdas10(19), null,
                new SettingsLambdas1(21), null, null, null, null, null, null, null, section4Items, null, null, null,
                16244713);

        /*
         * -------------------------
         * Section 5
         * -------------------------
         */
        DialogConfig section5 = new SettingGroup(new SettingsLambdas8(20), new SettingsValueFunction(18));

        /*
         * -------------------------
         * Section 6
         * -------------------------
         */
        DialogConfig section6Item1 = new DialogConfig(new SettingsLambdas11(23), null, null, null, null,
                SettingsRootRows.SECTION6_ITEM1, null, null, null, null, new SettingsLabelLambda(25), null, null, null,
                null, 15724413);
        // Items 2 to 4 of section 6 use slots 1, 4 and 8. Items 3 and 4 also fill slot 11; item 2
        // does not.
        DialogConfig section6Item2 = new DialogConfig(new SettingsValueFunction(25), null, null, new SettingsLambdas14(24),
                null, SettingsRootRows.SECTION6_ITEM2, null, new ConfigItemLambda(26), null, null, null, null, null,
                null, null, 16776557);
        DialogConfig section6Item3 = new DialogConfig(new SettingsLambdas16(26), null, null, new SettingsLambdas17(26),
                null, SettingsRootRows.SECTION6_ITEM3, null, new SettingsLambdas18(23), null, null,
                new SettingsLambdas11(24), null, null, null, null, 16772461);
        DialogConfig section6Item4 = new DialogConfig(new SettingsLabelLambda(26), null, null, new SettingsLambdas19(22),
                null, SettingsRootRows.SECTION6_ITEM4, null, new SettingsLambdas20(26), null, null,
                new SettingsValueFunction(26), null, null, null, null, 16772461);
        // Items 5 and 6 carry only a title lambda and a setting in slot 6. They share a trailing
        // int that differs from the other items here.
        DialogConfig section6Item5 = new DialogConfig(new SettingsLambdas14(25), null, null, null, null,
                SettingsRootRows.SECTION6_ITEM5, null, null, null, null, null, null, null, null, null, 16777085);
        DialogConfig section6Item6 = new DialogConfig(new ConfigItemLambda(27), null, null, null, null,
                SettingsRootRows.SECTION6_ITEM6, null, null, null, null, null, null, null, null, null, 16777085);
        // Like items 2 and 3, the seventh item fills slots 1, 4, 6 and 8 and leaves slot 11 empty.
        List<DialogConfig> section6Items = Arrays.asList(new DialogConfig[]{section6Item1, section6Item2,
                section6Item3, section6Item4, section6Item5, section6Item6,
                new DialogConfig(new SettingsLambdas16(27), null, null, new SettingsLambdas17(27), null,
                        SettingsRootRows.SECTION6_ITEM7, null, new SettingsLambdas18(24), null, null, null, null, null,
                        null, null, 15727981)});
        // SettingsSection6 takes the same sixteen positional arguments as DialogConfig, so it has
        // the section shape: slot 2 filled and items in slot 12.
        DialogConfig section6 = new SettingsSection6(new SettingsLambdas11(25), new SettingsLambdas19(21), null,
                new SettingsLambdas20(25), null, null, null, null, null, null, null, section6Items, null, null, null,
                16244713);

        /*
         * -------------------------
         * Section 7
         * -------------------------
         */
        DialogConfig section7Item1 = new DialogConfig(new SettingsLambdas21(15), null, null, null, null,
                SettingsRootRows.SECTION7_ITEM1, null, null, null, null, null, null, null, null, null, 16777085);
        // Items 2, 4 and 6 share a shape (slots 1, 6 and 11) and a trailing int. Item 3 and the
        // inline seventh item add slots 4 and 8.
        DialogConfig section7Item2 = new DialogConfig(new SettingsOptionProvider(13), null, null, null, null,
                SettingsRootRows.SECTION7_ITEM2, null, null, null, null, new SettingsLabelLambda(14), null, null, null,
                null, 16772989);
        DialogConfig section7Item3 = new DialogConfig(new SettingsLambdas24(15), null, null, new SettingsLambdas14(19),
                null, SettingsRootRows.SECTION7_ITEM3, null, new SettingsLambdas25(15), null, null,
                new SettingsLambdas26(17), null, null, null, null, 16772461);
        DialogConfig section7Item4 = new DialogConfig(new SettingsLambdas27(15), null, null, null, null,
                SettingsRootRows.SECTION7_ITEM4, null, null, null, null, new SettingsOptionProvider(12), null, null, null,
                null, 16772989);
        // Item 5 is the only entry in section 7 that stores a key in slot 7. Every other item
        // there uses a setting in slot 6.
        DialogConfig section7Item5 = new DialogConfig(new SettingsLambdas28(13), null, null, null, null, null,
                SettingsRootRows.KEY_SECTION7_ITEM5, null, null, null, new SettingsLambdas29(15), null, null, null, null,
                16772861);
        DialogConfig section7Item6 = new DialogConfig(new SettingsLambdas30(12), null, null, null, null,
                SettingsRootRows.SECTION7_ITEM6, null, null, null, null, new SettingsLambdas21(16), null, null, null,
                null, 16772989);
        List<DialogConfig> section7Items = Arrays.asList(new DialogConfig[]{section7Item1, section7Item2,
                section7Item3, section7Item4, section7Item5, section7Item6,
                new DialogConfig(new SettingsLabelLambda(15), null, null, new SettingsOptionProvider(9), null,
                        SettingsRootRows.SECTION7_ITEM7, null, new SettingsLambdas24(16), null, null,
                        new SettingsLambdas25(16), null, null, null, null, 16772461)});
        // SettingsSection7 is built with the section argument layout, slot 2 empty as in section
        // 2, but with its own trailing int.
        DialogConfig section7 = new SettingsSection7(new SettingsLambdas26(18), null, null, new SettingsLambdas27(16),
                null, null, null, null, null, null, null, section7Items, null, null, null, 16179181);

        /*
         * -------------------------
         * Section 8
         * -------------------------
         */
        SettingsLambdas31 section8Title = new SettingsLambdas31(25);
        // The slot is read once into a local, so items 1, 2 and 4 all receive the same object in
        // slot 11. Item 3 has its own lambda there instead.
        SettingsSlot sharedSlot = SettingsDefaults.sharedSlot;
        DialogConfig section8Item1 = new DialogConfig(section8Title, null, null, null, null,
                SettingsRootRows.SECTION8_ITEM1, null, null, null, null, sharedSlot, null, null, null, null, 16772989);
        DialogConfig section8Item2 = new DialogConfig(new SettingsLambdas32(26), null, null, new SettingsLambdas14(24),
                null, SettingsRootRows.SECTION8_ITEM2, null, new SettingsLambdas33(24), null, null, sharedSlot, null,
                null, null, null, 16772461);
        DialogConfig section8Item3 = new DialogConfig(new SettingsLambdas34(26), null, null, new SettingsLambdas20(25),
                null, SettingsRootRows.SECTION8_ITEM3, null, new SettingsLambdas35(25), null, null,
                new SettingsLambdas36(23), null, null, null, null, 16772461);
        // No section variable wraps this list. It goes straight into the SettingsSection8 built
        // inline as the eighth and last root entry.
        List<DialogConfig> section8Items = Arrays.asList(new DialogConfig[]{section8Item1, section8Item2,
                section8Item3,
                new DialogConfig(new SettingsLambdas37(27), null, null, null, null, SettingsRootRows.SECTION8_ITEM4,
                        null, null, null, null, sharedSlot, null, null, null, null, 16772989)});

        /*
         * -------------------------
         * Root List
         * -------------------------
         */
        return Arrays.asList(new DialogConfig[]{section1, section2, section3, section4, section5, section6, section7,
                new SettingsSection8(new SettingsLambdas38(1), null, null, new SettingsLambdas39(26), null, null,
                        null, null, null, null, null, section8Items, null, null, null, 16244717)});
    }
}
