package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

/**
 * Recipes for every log-derived block, for both the plain and the stripped log:
 * - two log panels from two logs,
 * - two logs back from two log panels,
 * - stairs, slabs and walls from logs or panels, scaled by the wood's planks per log.
 */
public class ModRecipeProvider extends RecipeProvider {

    public static final int LOG_PANELS_PER_RECIPE = 2;
    public static final int LOGS_PER_PANEL_RECIPE = 2;
    private static final int VANILLA_STAIRS_PER_PLANK_RECIPE = 4;
    private static final int VANILLA_WALLS_PER_PLANK_RECIPE = 6;
    private static final int VANILLA_SLABS_PER_PLANK_RECIPE = 6;

    public ModRecipeProvider(BootstrapContext<Recipe<?>> recipeOutput, BootstrapContext<Advancement> advancementOutput) {
        super(recipeOutput, advancementOutput);
    }

    @Override
    protected void buildRecipes() {
        // Each wood gets two full recipe sets, one built from the plain log and one from the
        // stripped log.
        for (LogWood wood : ModBlocks.WOODS) {
            // The empty prefix keeps plain groups as "log_panel" etc., and "stripped_" keeps
            // stripped recipes in separate groups.
            logRecipes(wood, wood.log(), ModItems.logPanel(wood).get(), ModItems.logStairs(wood).get(), ModItems.logSlab(wood).get(), ModItems.logWall(wood).get(), "");
            logRecipes(wood, wood.strippedLog(), ModItems.strippedLogPanel(wood).get(), ModItems.strippedLogStairs(wood).get(), ModItems.strippedLogSlab(wood).get(), ModItems.strippedLogWall(wood).get(), "stripped_");
        }
    }

    /**
     * Stairs, slabs and walls unlock on the log alone, even though panels also fit their pattern.
     */
    private void logRecipes(LogWood wood, ItemLike log, ItemLike panel, ItemLike stairs, ItemLike slab, ItemLike wall, String groupPrefix) {
        // Two stacked logs make two log panels.
        shaped(RecipeCategory.BUILDING_BLOCKS, panel, LOG_PANELS_PER_RECIPE)
                .define('#', log)
                .pattern("#")
                .pattern("#")
                .group(groupPrefix + "log_panel")
                .unlockedBy(getHasName(log), has(log))
                .save(output);

        // Reverse recipe: two stacked panels give two logs, saved under its own conversion id.
        shaped(RecipeCategory.BUILDING_BLOCKS, log, LOGS_PER_PANEL_RECIPE)
                .define('#', panel)
                .pattern("#")
                .pattern("#")
                .group(groupPrefix + "log_from_log_panel")
                .unlockedBy(getHasName(panel), has(panel))
                .save(output, "log_stairs_slabs_and_walls:" + getConversionRecipeName(log, panel));

        // Logs and panels can be used interchangeably in the shaped recipes below.
        Ingredient logOrPanel = Ingredient.of(log, panel);

        // Six inputs in the stair shape, as in the vanilla stair recipe.
        shaped(RecipeCategory.BUILDING_BLOCKS, stairs, stairsCount(wood))
                .define('#', logOrPanel)
                .pattern("#  ")
                .pattern("## ")
                .pattern("###")
                .group(groupPrefix + "log_stairs")
                .unlockedBy(getHasName(log), has(log))
                .save(output);

        // Three inputs in one row, as in the vanilla slab recipe.
        shaped(RecipeCategory.BUILDING_BLOCKS, slab, slabCount(wood))
                .define('#', logOrPanel)
                .pattern("###")
                .group(groupPrefix + "log_slab")
                .unlockedBy(getHasName(log), has(log))
                .save(output);

        // Walls go under DECORATIONS, while every other recipe here is BUILDING_BLOCKS.
        shaped(RecipeCategory.DECORATIONS, wall, wallCount(wood))
                .define('#', logOrPanel)
                .pattern("###")
                .pattern("###")
                .group(groupPrefix + "log_wall")
                .unlockedBy(getHasName(log), has(log))
                .save(output);
    }

    /** Scales vanilla stair output by the wood's planks per log. */
    public static int stairsCount(LogWood wood) {
        // With 4 planks per log: 4 * 4 = 16 stairs.
        return VANILLA_STAIRS_PER_PLANK_RECIPE * wood.planksPerLog();
    }

    /** Scales vanilla wall output by the wood's planks per log. */
    public static int wallCount(LogWood wood) {
        // With 4 planks per log: 6 * 4 = 24 walls.
        return VANILLA_WALLS_PER_PLANK_RECIPE * wood.planksPerLog();
    }

    /** Scales vanilla slab output by the wood's planks per log. */
    public static int slabCount(LogWood wood) {
        // With 4 planks per log: 6 * 4 = 24 slabs.
        return VANILLA_SLABS_PER_PLANK_RECIPE * wood.planksPerLog();
    }
}
