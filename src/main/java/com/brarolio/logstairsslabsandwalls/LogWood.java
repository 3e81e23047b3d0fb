/*
 * Lists the twelve vanilla woods the mod builds its shapes from. Each constant holds a base name,
 * English and Japanese display names, and the stripped Japanese name. It also holds the vanilla
 * log, stripped log and slab, the logs tag, planks per log and a burn flag. Every shape and
 * stripped name is built by adding a suffix or prefix to the base name, so changing a base name
 * renames every block and item of that wood. Values are fixed when the class loads, and each
 * accessor returns a stored value or a string derived from one.
 */
package com.brarolio.logstairsslabsandwalls;

import net.minecraft.tags.BlockItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The twelve vanilla woods, each with its log, stripped log, slab and logs tag. Block and item
 * names start from the vanilla log's name, for example oak_log_panel or crimson_stem_wall.
 */
public enum LogWood {
    /**
     * Arguments run: base name, English name, Japanese name, stripped Japanese name, log, stripped
     * log, vanilla slab, logs tag, planks per log, flammable.
     */
    OAK("oak_log", "Oak Log", "オークの原木", "樹皮を剥いだオークの原木",
            Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG, Blocks.OAK_SLAB, BlockItemTags.OAK_LOGS, 4, true),
    SPRUCE("spruce_log", "Spruce Log", "トウヒの原木", "樹皮を剥いだトウヒの原木",
            Blocks.SPRUCE_LOG, Blocks.STRIPPED_SPRUCE_LOG, Blocks.SPRUCE_SLAB, BlockItemTags.SPRUCE_LOGS, 4, true),
    BIRCH("birch_log", "Birch Log", "シラカバの原木", "樹皮を剥いだシラカバの原木",
            Blocks.BIRCH_LOG, Blocks.STRIPPED_BIRCH_LOG, Blocks.BIRCH_SLAB, BlockItemTags.BIRCH_LOGS, 4, true),
    JUNGLE("jungle_log", "Jungle Log", "ジャングルの原木", "樹皮を剥いだジャングルの原木",
            Blocks.JUNGLE_LOG, Blocks.STRIPPED_JUNGLE_LOG, Blocks.JUNGLE_SLAB, BlockItemTags.JUNGLE_LOGS, 4, true),
    ACACIA("acacia_log", "Acacia Log", "アカシアの原木", "樹皮を剥いだアカシアの原木",
            Blocks.ACACIA_LOG, Blocks.STRIPPED_ACACIA_LOG, Blocks.ACACIA_SLAB, BlockItemTags.ACACIA_LOGS, 4, true),
    DARK_OAK("dark_oak_log", "Dark Oak Log", "ダークオークの原木", "樹皮を剥いだダークオークの原木",
            Blocks.DARK_OAK_LOG, Blocks.STRIPPED_DARK_OAK_LOG, Blocks.DARK_OAK_SLAB, BlockItemTags.DARK_OAK_LOGS, 4, true),
    MANGROVE("mangrove_log", "Mangrove Log", "マングローブの原木", "樹皮を剥いだマングローブの原木",
            Blocks.MANGROVE_LOG, Blocks.STRIPPED_MANGROVE_LOG, Blocks.MANGROVE_SLAB, BlockItemTags.MANGROVE_LOGS, 4, true),
    CHERRY("cherry_log", "Cherry Log", "サクラの原木", "樹皮を剥いだサクラの原木",
            Blocks.CHERRY_LOG, Blocks.STRIPPED_CHERRY_LOG, Blocks.CHERRY_SLAB, BlockItemTags.CHERRY_LOGS, 4, true),
    PALE_OAK("pale_oak_log", "Pale Oak Log", "ペールオークの原木", "樹皮を剥いだペールオークの原木",
            Blocks.PALE_OAK_LOG, Blocks.STRIPPED_PALE_OAK_LOG, Blocks.PALE_OAK_SLAB, BlockItemTags.PALE_OAK_LOGS, 4, true),
    /**
     * The stems keep "stem" in their base name, so crimson gives crimson_stem_panel and
     * crimson_stem_wall. They are the only constants with flammable false.
     */
    CRIMSON("crimson_stem", "Crimson Stem", "真紅の幹", "表皮を剥いだ真紅の幹",
            Blocks.CRIMSON_STEM, Blocks.STRIPPED_CRIMSON_STEM, Blocks.CRIMSON_SLAB, BlockItemTags.CRIMSON_STEMS, 4, false),
    WARPED("warped_stem", "Warped Stem", "歪んだ幹", "表皮を剥いだ歪んだ幹",
            Blocks.WARPED_STEM, Blocks.STRIPPED_WARPED_STEM, Blocks.WARPED_SLAB, BlockItemTags.WARPED_STEMS, 4, false),
    /**
     * Bamboo's base name is bamboo_block, giving bamboo_block_stairs. It is the only constant with
     * 2 planks per log.
     */
    BAMBOO("bamboo_block", "Bamboo Block", "竹のブロック", "表皮を剥いだ竹のブロック",
            Blocks.BAMBOO_BLOCK, Blocks.STRIPPED_BAMBOO_BLOCK, Blocks.BAMBOO_SLAB, BlockItemTags.BAMBOO_BLOCKS, 2, true);

    /**
     * Prefix for every block and item name of this wood. The four shape methods only append a
     * suffix to it.
     */
    private final String logName;
    private final String englishName;
    private final String japaneseName;
    /**
     * The stripped Japanese name is stored whole rather than derived from japaneseName, because
     * its prefix differs between the logs and the stems and bamboo.
     */
    private final String strippedJapaneseName;
    private final Block log;
    private final Block strippedLog;
    /**
     * The creative tab test expects each wood's eight items to follow this slab in the building
     * blocks tab.
     */
    private final Block vanillaSlab;
    private final BlockItemTags logsTag;
    private final int planksPerLog;
    private final boolean flammable;

    LogWood(String logName, String englishName, String japaneseName, String strippedJapaneseName, Block log,
            Block strippedLog, Block vanillaSlab, BlockItemTags logsTag, int planksPerLog, boolean flammable) {
        this.logName = logName;
        this.englishName = englishName;
        this.japaneseName = japaneseName;
        this.strippedJapaneseName = strippedJapaneseName;
        this.log = log;
        this.strippedLog = strippedLog;
        this.vanillaSlab = vanillaSlab;
        this.logsTag = logsTag;
        this.planksPerLog = planksPerLog;
        this.flammable = flammable;
    }

    /**
     * For OAK this gives oak_log_panel, and for BAMBOO bamboo_block_panel.
     */
    public String logPanelName() {
        return logName + "_panel";
    }

    public String logStairsName() {
        return logName + "_stairs";
    }

    public String logSlabName() {
        return logName + "_slab";
    }

    public String logWallName() {
        return logName + "_wall";
    }

    /** The stripped item's name for a block name, for example stripped_oak_log_panel. */
    public static String strippedName(String name) {
        // The prefix goes on any name, with no check. For example,
        // strippedName(CRIMSON.logWallName()) gives stripped_crimson_stem_wall.
        return "stripped_" + name;
    }

    public String englishName() {
        return englishName;
    }

    public String japaneseName() {
        return japaneseName;
    }

    public String strippedJapaneseName() {
        return strippedJapaneseName;
    }

    public Block log() {
        return log;
    }

    public Block strippedLog() {
        return strippedLog;
    }

    /**
     * The same vanilla slab block is stored per constant. Code compares an item against its
     * asItem() to find which wood a slab belongs to.
     */
    public Block vanillaSlab() {
        return vanillaSlab;
    }

    /** The vanilla tag holding this wood's logs, as a block tag and an item tag. */
    public BlockItemTags logsTag() {
        return logsTag;
    }

    /** Planks one log crafts into: 4, or 2 for bamboo. */
    public int planksPerLog() {
        return planksPerLog;
    }

    /** Crimson and warped stems don't burn. */
    public boolean flammable() {
        // The block classes read this flag to choose between their fire values and 0.
        return flammable;
    }
}
