/*
 * Supplies English and Japanese names for each wood's four blocks and four stripped items, plus
 * the title of the item group. Both providers walk ModBlocks.WOODS in the same way and differ only
 * in locale and in how the names are joined. Blocks are named through addBlock and stripped
 * variants through addItem, matching how the other providers handle stripped variants as items.
 */
package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class ModLanguageProvider {

    /**
     * Only a holder for the two nested providers and never instantiated.
     */
    private ModLanguageProvider() {}

    public static final class English extends LanguageProvider {

        public English(PackOutput output) {
            super(output, "log_stairs_slabs_and_walls", "en_us");
        }

        @Override
        protected void addTranslations() {
            for (LogWood wood : ModBlocks.WOODS) {
                addBlock(ModBlocks.logPanel(wood), wood.englishName() + " Panel");
                addBlock(ModBlocks.logStairs(wood), wood.englishName() + " Stairs");
                addBlock(ModBlocks.logSlab(wood), wood.englishName() + " Slab");
                addBlock(ModBlocks.logWall(wood), wood.englishName() + " Wall");
                // The stripped names prefix "Stripped " to the plain English name, while the
                // Japanese provider takes a separate strippedJapaneseName().
                addItem(ModItems.strippedLogPanel(wood), "Stripped " + wood.englishName() + " Panel");
                addItem(ModItems.strippedLogStairs(wood), "Stripped " + wood.englishName() + " Stairs");
                addItem(ModItems.strippedLogSlab(wood), "Stripped " + wood.englishName() + " Slab");
                addItem(ModItems.strippedLogWall(wood), "Stripped " + wood.englishName() + " Wall");
            }
            add("itemGroup.log_stairs_slabs_and_walls", "Log Stairs, Slabs and Walls");
        }
    }

    public static final class Japanese extends LanguageProvider {

        public Japanese(PackOutput output) {
            super(output, "log_stairs_slabs_and_walls", "ja_jp");
        }

        @Override
        protected void addTranslations() {
            for (LogWood wood : ModBlocks.WOODS) {
                // The panel name joins the wood name directly, while the stairs, slab and wall
                // names insert "の" between them.
                addBlock(ModBlocks.logPanel(wood), wood.japaneseName() + "パネル");
                addBlock(ModBlocks.logStairs(wood), wood.japaneseName() + "の階段");
                addBlock(ModBlocks.logSlab(wood), wood.japaneseName() + "のハーフブロック");
                addBlock(ModBlocks.logWall(wood), wood.japaneseName() + "の塀");
                addItem(ModItems.strippedLogPanel(wood), wood.strippedJapaneseName() + "パネル");
                addItem(ModItems.strippedLogStairs(wood), wood.strippedJapaneseName() + "の階段");
                addItem(ModItems.strippedLogSlab(wood), wood.strippedJapaneseName() + "のハーフブロック");
                addItem(ModItems.strippedLogWall(wood), wood.strippedJapaneseName() + "の塀");
            }
            // The group title is the same English string for ja_jp as for en_us.
            add("itemGroup.log_stairs_slabs_and_walls", "Log Stairs, Slabs and Walls");
        }
    }
}
