/*
 * Game tests for the mod's log panel, stairs, slab and wall blocks, covering recipes, axe
 * stripping of single faces, stripped variants, drops, pick results, save and load, and structure
 * rotation. Each test is a method reference registered in TEST_FUNCTIONS, and bootstrapInstances
 * turns every registered entry into a test instance that shares one structure, environment and
 * tick limit. Inside a test, blocks are set in the test area and driven through the server's
 * recipe manager, simulated clicks by a mock player, drop computation, structure templates or
 * block entity serialization. Checks use helper.assertTrue, which throws on failure, and every
 * test ends with succeed. Shared helpers turn a hit point inside the block into an absolute hit,
 * tally drops by item, and require an input to match exactly one crafting recipe.
 */
package com.brarolio.logstairsslabsandwalls.gametest;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlockEntities;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;
import com.brarolio.logstairsslabsandwalls.block.LogPanelBlock;
import com.brarolio.logstairsslabsandwalls.block.LogSlabBlock;
import com.brarolio.logstairsslabsandwalls.block.LogStairBlock;
import com.brarolio.logstairsslabsandwalls.block.LogWallBlock;
import com.brarolio.logstairsslabsandwalls.block.StrippedFace;
import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;
import com.brarolio.logstairsslabsandwalls.datagen.ModRecipeProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestEnvironments;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInstance;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * In-game functional tests. Recipes are checked against the recipe manager of the server the
 * test runs on.
 */
public final class ModGameTests {
    /**
     * Holds every test function under the mod namespace. Each register call below adds one entry,
     * and bootstrapInstances makes one test instance per entry, so a new test needs only a new
     * register line here. Calling bootstrapInstances initializes this class first, so all of these
     * register calls have run before it reads the entries.
     */
    public static final DeferredRegister<Consumer<GameTestHelper>> TEST_FUNCTIONS = DeferredRegister.create(
        Registries.TEST_FUNCTION, "log_stairs_slabs_and_walls");

    /**
     * Each holder pairs a path with a method reference. The same path becomes both the function id
     * and the test instance key.
     */
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> LOG_PANEL_RECIPES =
        TEST_FUNCTIONS.register("log_panel_recipes", () -> ModGameTests::logPanelRecipes);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIP_EACH_FACE =
        TEST_FUNCTIONS.register("strip_each_face", () -> ModGameTests::stripEachFace);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIP_STRIPPED_FACE =
        TEST_FUNCTIONS.register("strip_stripped_face", () -> ModGameTests::stripStrippedFace);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> LOG_SLAB_RECIPE =
        TEST_FUNCTIONS.register("log_slab_recipe", () -> ModGameTests::logSlabRecipe);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIP_SLAB_FACES =
        TEST_FUNCTIONS.register("strip_slab_faces", () -> ModGameTests::stripSlabFaces);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> LOG_STAIRS_RECIPE =
        TEST_FUNCTIONS.register("log_stairs_recipe", () -> ModGameTests::logStairsRecipe);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIP_STAIRS_FACES =
        TEST_FUNCTIONS.register("strip_stairs_faces", () -> ModGameTests::stripStairsFaces);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIPPED_FACES_SAVE_LOAD =
        TEST_FUNCTIONS.register("stripped_faces_save_load", () -> ModGameTests::strippedFacesSaveLoad);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> DOUBLE_SLAB_KEEPS_SIDES =
        TEST_FUNCTIONS.register("double_slab_keeps_sides", () -> ModGameTests::doubleSlabKeepsSides);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> ALL_WOODS_REGISTERED =
        TEST_FUNCTIONS.register("all_woods_registered", () -> ModGameTests::allWoodsRegistered);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIPPED_PLACE_AND_DROP =
        TEST_FUNCTIONS.register("stripped_place_and_drop", () -> ModGameTests::strippedPlaceAndDrop);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIPPED_SLAB_ON_SLAB =
        TEST_FUNCTIONS.register("stripped_slab_on_slab", () -> ModGameTests::strippedSlabOnSlab);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIPPED_RECIPES =
        TEST_FUNCTIONS.register("stripped_recipes", () -> ModGameTests::strippedRecipes);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRUCTURE_ROTATION =
        TEST_FUNCTIONS.register("structure_rotation", () -> ModGameTests::structureRotation);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> LOG_WALL_RECIPE =
        TEST_FUNCTIONS.register("log_wall_recipe", () -> ModGameTests::logWallRecipe);
    public static final DeferredHolder<Consumer<GameTestHelper>, Consumer<GameTestHelper>> STRIP_WALL_FACES =
        TEST_FUNCTIONS.register("strip_wall_faces", () -> ModGameTests::stripWallFaces);

    /**
     * Structure id used as the test area for every instance. The tests below place blocks at fixed
     * relative positions such as (1,1,1) and (2,1,2) inside it.
     */
    private static final Identifier TEST_AREA = Identifier.fromNamespaceAndPath("log_stairs_slabs_and_walls",
        "test_area");
    /**
     * Tick limit given to every test. The tests here reach succeed or throw in their first run, so
     * the limit only ends a test that does neither.
     */
    private static final int MAX_TICKS = 20;

    /**
     * Static members only; never instantiated.
     */
    private ModGameTests() {
    }

    /**
     * Registers a {@link FunctionGameTestInstance} for every function above.
     */
    public static void bootstrapInstances(final BootstrapContext<GameTestInstance> context) {
        // Looks up the environment registry so the default environment can be referenced.
        // getOrThrow stops the bootstrap if that environment is missing.
        final HolderGetter<TestEnvironmentDefinition<?>> environments = context.lookup(Registries.TEST_ENVIRONMENT);
        for (final DeferredHolder<Consumer<GameTestHelper>, ? extends Consumer<GameTestHelper>> function
            : TEST_FUNCTIONS.getEntries()) {
            // The instance key reuses the function's id, so each instance is named after the test
            // it runs.
            final ResourceKey<GameTestInstance> key = ResourceKey.create(Registries.TEST_INSTANCE, function.getId());
            // Each instance gets the default environment, the shared test area, MAX_TICKS, zero
            // setup ticks and is marked required.
            context.register(key, new FunctionGameTestInstance(
                function.getKey(),
                new TestData(environments.getOrThrow(GameTestEnvironments.DEFAULT_KEY), TEST_AREA, MAX_TICKS, 0, true)));
        }
    }

    /**
     * For every wood, a 1-wide, 2-tall column of two logs must make 2 panels, and two panels must
     * turn back into 2 logs. Each input must match exactly one recipe.
     */
    private static void logPanelRecipes(final GameTestHelper helper) {
        for (final LogWood wood : ModBlocks.WOODS) {
            final Item panel = ModItems.logPanel(wood).get();
            assertOnlyRecipe(
                helper,
                CraftingInput.of(1, 2, Collections.nCopies(2, new ItemStack(wood.log()))),
                panel,
                2);
            assertOnlyRecipe(
                helper,
                CraftingInput.of(1, 2, Collections.nCopies(2, new ItemStack(panel))),
                wood.log(),
                2);
        }
        // The plank recipe is checked for oak only. One panel on its own must make 4 oak planks.
        assertOnlyRecipe(
            helper,
            CraftingInput.of(1, 1, List.of(new ItemStack(ModItems.logPanel(LogWood.OAK).get()))),
            Items.OAK_PLANKS,
            4);
        helper.succeed();
    }

    /**
     * For every wood, a 3-wide row of three logs, three panels, or log, panel, log must each make
     * that wood's slab count.
     */
    private static void logSlabRecipe(final GameTestHelper helper) {
        for (final LogWood wood : ModBlocks.WOODS) {
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 1, Collections.nCopies(3, new ItemStack(wood.log()))),
                ModItems.logSlab(wood).get(),
                ModRecipeProvider.slabCount(wood));

            final ItemStack panel = new ItemStack(ModItems.logPanel(wood).get());
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 1, Collections.nCopies(3, panel)),
                ModItems.logSlab(wood).get(),
                ModRecipeProvider.slabCount(wood));
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 1, List.of(new ItemStack(wood.log()), panel, new ItemStack(wood.log()))),
                ModItems.logSlab(wood).get(),
                ModRecipeProvider.slabCount(wood));
        }
        // The loop compares against slabCount itself, so it would pass with any value. This line
        // pins the numbers: 24 for oak and 12 for bamboo.
        helper.assertTrue(
            ModRecipeProvider.slabCount(LogWood.OAK) == 24 && ModRecipeProvider.slabCount(LogWood.BAMBOO) == 12,
            "slab counts should be 24 and 12");
        helper.succeed();
    }

    /**
     * The 3x3 input is row-major: the top row is log, empty, empty; the middle row is mixed,
     * panel, empty; the bottom row is log, mixed, panel.
     */
    private static void logStairsRecipe(final GameTestHelper helper) {
        for (final LogWood wood : ModBlocks.WOODS) {
            final ItemStack log = new ItemStack(wood.log());
            final ItemStack panel = new ItemStack(ModItems.logPanel(wood).get());
            // mixed is first a log and then a panel, so each wood is checked with two variants of
            // the stairs pattern.
            for (final ItemStack mixed : List.of(log, panel)) {
                assertOnlyRecipe(
                    helper,
                    CraftingInput.of(
                        3,
                        3,
                        List.of(log, ItemStack.EMPTY, ItemStack.EMPTY, mixed, panel, ItemStack.EMPTY, log, mixed, panel)),
                    ModItems.logStairs(wood).get(),
                    ModRecipeProvider.stairsCount(wood));
            }
        }
        // Pins the values stairsCount returns: 16 for oak and 8 for bamboo. Without this, the loop
        // would accept whatever the provider returns.
        helper.assertTrue(
            ModRecipeProvider.stairsCount(LogWood.OAK) == 16 && ModRecipeProvider.stairsCount(LogWood.BAMBOO) == 8,
            "stairs counts should be 16 and 8");
        helper.succeed();
    }

    /**
     * For every half and shape of the stairs, checks that each outer face, the tread and the riser
     * strip on their own.
     */
    private static void stripStairsFaces(final GameTestHelper helper) {
        // Half has two values and StairsShape five, so ten stair states are checked. Each state
        // gets 11 click checks: six outer faces, one tread and four risers.
        for (final Half half : Half.values()) {
            for (final StairsShape shape : StairsShape.values()) {
                // Starts from the default state each time so only half and shape vary; the facing
                // stays at its default.
                final BlockState stairs = ModBlocks.logStairs(LogWood.OAK).get().defaultBlockState()
                    .setValue(StairBlock.HALF, half)
                    .setValue(StairBlock.SHAPE, shape);

                for (final Direction face : Direction.values()) {
                    // Hits the centre of the face. For NORTH, the unit vector (0,0,-1) halved
                    // gives (0.5, 0.5, 0.0).
                    final Vec3 local = new Vec3(0.5, 0.5, 0.5).add(Vec3.atLowerCornerOf(face.getUnitVec3i()).scale(0.5));
                    assertBlockEntityStripsOnly(helper, stairs, face, local, StrippedFace.of(face));
                }

                // The tread faces up on bottom stairs and down on top stairs.
                final Direction treadFace = half == Half.BOTTOM ? Direction.UP : Direction.DOWN;
                // The hit is at mid-height, off centre in x, and is clicked from the tread's
                // facing direction. It must strip TREAD and nothing else.
                assertBlockEntityStripsOnly(helper, stairs, treadFace, new Vec3(0.25, 0.5, 0.5), StrippedFace.TREAD);

                for (final Direction riserFace : Direction.Plane.HORIZONTAL) {
                    // The riser hit point is in the raised half: y 0.75 for bottom stairs and 0.25
                    // for top stairs, centred in x and z. Only the clicked direction changes
                    // between the four checks.
                    final Vec3 local = new Vec3(0.5, half == Half.BOTTOM ? 0.75 : 0.25, 0.5);
                    assertBlockEntityStripsOnly(helper, stairs, riserFace, local, StrippedFace.RISER);
                }
            }
        }
        helper.succeed();
    }

    /**
     * Checks that every wood is registered and that each of its blocks has a loot table, a recipe,
     * the stripped faces block entity, the wood's flammability and the log's sound.
     */
    private static void allWoodsRegistered(final GameTestHelper helper) {
        // ModBlocks.WOODS must hold one entry per LogWood value. The message prints the list to
        // show which woods are registered.
        helper.assertTrue(
            ModBlocks.WOODS.size() == LogWood.values().length,
            "not all woods are registered: " + ModBlocks.WOODS);

        final MinecraftServer server = helper.getLevel().getServer();
        // The test origin is used only as the position for the flammability query.
        final BlockPos pos = helper.absolutePos(BlockPos.ZERO);

        for (final LogWood wood : ModBlocks.WOODS) {
            // The panel, stairs, slab and wall of each wood get the same five checks.
            for (final Block block : List.of(
                ModBlocks.logPanel(wood).get(),
                ModBlocks.logStairs(wood).get(),
                ModBlocks.logSlab(wood).get(),
                ModBlocks.logWall(wood).get())) {
                final BlockState state = block.defaultBlockState();

                // orElseThrow fails the test at once if the block has no loot table key. The next
                // check needs the server's reloadable registries to return a table other than the
                // empty one.
                final ResourceKey<LootTable> lootTable = block.getLootTable().orElseThrow();
                helper.assertTrue(
                    server.reloadableRegistries().getLootTable(lootTable) != LootTable.EMPTY,
                    block + " has no loot table");

                // Each block must have a recipe whose id equals the block's registry id.
                final Identifier id = BuiltInRegistries.BLOCK.getKey(block);
                helper.assertTrue(
                    server.getRecipeManager().byKey(ResourceKey.create(Registries.RECIPE, id)).isPresent(),
                    id + " has no recipe");

                // The stripped-faces block entity type must accept the block's default state.
                helper.assertTrue(
                    ModBlockEntities.STRIPPED_FACES.get().isValid(state),
                    block + " has no stripped faces block entity");

                // Checks flammability against the UP face only. A value above zero must agree with
                // wood.flammable(), so non-flammable woods must report zero.
                helper.assertTrue(
                    (state.getFlammability(helper.getLevel(), pos, Direction.UP) > 0) == wood.flammable(),
                    block + " flammability does not match " + wood);

                // Compares against the sound type of the wood's plain log's default state.
                helper.assertTrue(
                    state.getSoundType() == wood.log().defaultBlockState().getSoundType(),
                    block + " sound differs from the log");
            }
        }
        helper.succeed();
    }

    /**
     * Stripped items place fully stripped blocks, which drop and pick as the stripped item. Once a
     * face is no longer stripped, the block drops and picks as the normal item.
     */
    private static void strippedPlaceAndDrop(final GameTestHelper helper) {
        // Creative mock player, used to place the stripped items and as the player passed to the
        // pick lookup.
        final Player player = helper.makeMockPlayer(GameType.CREATIVE);
        final LogWood wood = LogWood.OAK;
        // normals and strippeds are parallel lists: index i holds the normal and the stripped item
        // of the same shape.
        final List<Item> normals = List.of(
            ModItems.logPanel(wood).get(),
            ModItems.logStairs(wood).get(),
            ModItems.logSlab(wood).get(),
            ModItems.logWall(wood).get());
        final List<Item> strippeds = List.of(
            ModItems.strippedLogPanel(wood).get(),
            ModItems.strippedLogStairs(wood).get(),
            ModItems.strippedLogSlab(wood).get(),
            ModItems.strippedLogWall(wood).get());

        // The block is placed on the top face of the floor, so it ends up at pos, one block above
        // the floor.
        final BlockPos floor = new BlockPos(1, 0, 1);
        final BlockPos pos = floor.above();

        for (int i = 0; i < normals.size(); i++) {
            // Clears the previous iteration's block and resets the floor, so each shape starts
            // from the same scene.
            helper.setBlock(pos, Blocks.AIR);
            helper.setBlock(floor, Blocks.STONE);

            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(strippeds.get(i)));
            // Hits the centre of the floor's top face, (0.5, 1.0, 0.5), with face UP.
            click(helper, player, floor, new Vec3(0.5, 1.0, 0.5), Direction.UP);

            final BlockState state = helper.getBlockState(pos);
            final StrippedFacesBlockEntity blockEntity = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class);
            // isAllStripped must hold right after placement. On failure, the mask is printed in
            // binary.
            helper.assertTrue(
                blockEntity.isAllStripped(),
                strippeds.get(i) + " was not placed fully stripped: " + Integer.toBinaryString(blockEntity.strippedMask()));
            // The placed block's own item is the normal item, so only the block entity's mask
            // tells a stripped block apart.
            helper.assertTrue(state.getBlock().asItem() == normals.get(i), state.getBlock() + " asItem is not the normal item");

            // With every face stripped, the block must drop the stripped item and pick as it.
            assertDrop(helper, state, blockEntity, strippeds.get(i));
            helper.assertTrue(pickBlock(helper, pos, player).is(strippeds.get(i)), strippeds.get(i) + " pick block is not the stripped item");

            // With one face no longer stripped the block counts as normal
            blockEntity.setStrippedMask(blockEntity.strippedMask() & ~StrippedFace.NORTH.bit());
            // The same block state is reused here. Only the mask changed, so the drop and the pick
            // must now follow the mask alone.
            assertDrop(helper, state, blockEntity, normals.get(i));
            helper.assertTrue(pickBlock(helper, pos, player).is(normals.get(i)), normals.get(i) + " pick block is not the normal item");
        }
        helper.succeed();
    }

    /**
     * Reads the state at the absolute position and asks that block for its clone stack.
     */
    private static ItemStack pickBlock(final GameTestHelper helper, final BlockPos relativePos, final Player player) {
        final BlockPos absolutePos = helper.absolutePos(relativePos);
        final BlockState state = helper.getLevel().getBlockState(absolutePos);
        // The boolean argument is passed as false, and the mock player is passed along as the
        // picker.
        return state.getBlock().getCloneItemStack(helper.getLevel(), absolutePos, state, false, player);
    }

    private static void assertDrop(
        final GameTestHelper helper,
        final BlockState state,
        final StrippedFacesBlockEntity blockEntity,
        final Item expected) {
        // A double slab drops two items and every other block drops one. The instanceof check runs
        // first because getValue throws for a state without the TYPE property.
        final int count = state.getBlock() instanceof SlabBlock && state.getValue(SlabBlock.TYPE) == SlabType.DOUBLE ? 2 : 1;
        // Map.of gives the single expected entry, for example {stripped slab: 2} for a fully
        // stripped double slab.
        assertDrops(helper, state, blockEntity, Map.of(expected, count));
    }

    /**
     * Asserts the exact drops as item to count.
     */
    private static void assertDrops(
        final GameTestHelper helper,
        final BlockState state,
        final StrippedFacesBlockEntity blockEntity,
        final Map<Item, Integer> expected) {
        // Drops are summed per item with merge, so two stacks of one slab count as {slab: 2}.
        final Map<Item, Integer> actual = new HashMap<>();
        // Drops are computed from the state and the block entity at the block entity's position,
        // so the current mask decides the result without breaking the block.
        for (final ItemStack drop : Block.getDrops(state, helper.getLevel(), blockEntity.getBlockPos(), blockEntity)) {
            actual.merge(drop.getItem(), drop.getCount(), Integer::sum);
        }
        // Map equality needs the same items with the same counts. An extra item, a missing item or
        // a different count all fail.
        helper.assertTrue(actual.equals(expected), state + " should drop " + expected + " but dropped " + actual);
    }

    /**
     * Placing a stripped slab on a partly stripped slab makes a double slab whose upper half is
     * stripped and whose lower half keeps its marks.
     */
    private static void strippedSlabOnSlab(final GameTestHelper helper) {
        final Player player = helper.makeMockPlayer(GameType.CREATIVE);
        final BlockPos pos = new BlockPos(1, 1, 1);

        // Starts from a bottom slab whose only stripped mark is NORTH.
        helper.setBlock(pos, ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState()
            .setValue(SlabBlock.TYPE, SlabType.BOTTOM));
        helper.getBlockEntity(pos, StrippedFacesBlockEntity.class).setStrippedMask(StrippedFace.NORTH.bit());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.strippedLogSlab(LogWood.OAK).get()));
        // Clicks the slab's centre on its UP face while holding a stripped slab, so the new half
        // stacks on top.
        click(helper, player, pos, new Vec3(0.5, 0.5, 0.5), Direction.UP);

        final BlockState state = helper.getBlockState(pos);
        helper.assertTrue(state.getValue(SlabBlock.TYPE) == SlabType.DOUBLE, "stripped slab did not stack: " + state);

        final StrippedFacesBlockEntity blockEntity = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class);
        // The lower half keeps only NORTH. The new upper half adds UP and every bit in
        // UPPER_SIDES; UPPER_SIDES is used as a mask itself, with no bit() call.
        final int expected = StrippedFace.NORTH.bit() | StrippedFace.UP.bit() | StrippedFace.UPPER_SIDES;
        helper.assertTrue(blockEntity.strippedMask() == expected, "expected " + Integer.toBinaryString(expected)
            + " but was " + Integer.toBinaryString(blockEntity.strippedMask()));

        // One half is not fully stripped and the other is, so a partly stripped double slab drops
        // one normal and one stripped slab.
        assertDrops(helper, state, blockEntity, Map.of(
            ModItems.logSlab(LogWood.OAK).get(), 1,
            ModItems.strippedLogSlab(LogWood.OAK).get(), 1));

        // Once every face of the double state is stripped, both halves count as stripped and the
        // drop is two stripped slabs.
        blockEntity.setStrippedMask(StrippedFacesBlockEntity.allFacesMask(state));
        assertDrops(helper, state, blockEntity, Map.of(ModItems.strippedLogSlab(LogWood.OAK).get(), 2));
        helper.succeed();
    }

    /**
     * Repeats the crafting checks for each wood using its stripped log and stripped panel; every
     * result must be the stripped item.
     */
    private static void strippedRecipes(final GameTestHelper helper) {
        for (final LogWood wood : ModBlocks.WOODS) {
            final ItemStack log = new ItemStack(wood.strippedLog());
            final ItemStack panel = new ItemStack(ModItems.strippedLogPanel(wood).get());

            assertOnlyRecipe(
                helper,
                CraftingInput.of(1, 2, List.of(log, log)),
                ModItems.strippedLogPanel(wood).get(),
                2);
            assertOnlyRecipe(
                helper,
                CraftingInput.of(1, 2, List.of(panel, panel)),
                wood.strippedLog(),
                2);
            // Stripped stairs use this row-major grid: log, empty, empty; panel, log, empty; log,
            // panel, log.
            assertOnlyRecipe(
                helper,
                CraftingInput.of(
                    3,
                    3,
                    List.of(log, ItemStack.EMPTY, ItemStack.EMPTY, panel, log, ItemStack.EMPTY, log, panel, log)),
                ModItems.strippedLogStairs(wood).get(),
                ModRecipeProvider.stairsCount(wood));
            // A log, panel, log row must make the same count as the normal slab.
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 1, List.of(log, panel, log)),
                ModItems.strippedLogSlab(wood).get(),
                ModRecipeProvider.slabCount(wood));
            // The 3x2 wall grid is log, log, panel in the top row and panel, log, log in the
            // bottom row.
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 2, List.of(log, log, panel, panel, log, log)),
                ModItems.strippedLogWall(wood).get(),
                ModRecipeProvider.wallCount(wood));
        }
        helper.succeed();
    }

    /**
     * Checks that the stripped marks of a block placed from a structure template follow the
     * template's rotation and mirror as {@link StrippedFace#transform} describes.
     */
    private static void structureRotation(final GameTestHelper helper) {
        // The source and target are two blocks apart in x and z, so the placed copy cannot overlap
        // the original.
        final BlockPos source = new BlockPos(0, 1, 0);
        final BlockPos target = new BlockPos(2, 1, 2);
        // The mask mixes bits for several shapes. Each state below keeps only the bits that apply
        // to it.
        final int mask = StrippedFace.NORTH.bit()
            | StrippedFace.UP.bit()
            | StrippedFace.UPPER_EAST.bit()
            | StrippedFace.TREAD.bit();

        // Covers a panel, default stairs, a double slab and a default wall.
        final List<BlockState> states = List.of(
            ModBlocks.logPanel(LogWood.OAK).get().defaultBlockState(),
            ModBlocks.logStairs(LogWood.OAK).get().defaultBlockState(),
            ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE),
            ModBlocks.logWall(LogWood.OAK).get().defaultBlockState());

        for (final BlockState state : states) {
            // Each state is tested with no mirror and with LEFT_RIGHT, and both times with a 90
            // degree clockwise rotation.
            for (final Mirror mirror : List.of(Mirror.NONE, Mirror.LEFT_RIGHT)) {
                // Both positions are cleared first so block entities from the previous pass are
                // removed before the new block is set.
                helper.setBlock(source, Blocks.AIR);
                helper.setBlock(target, Blocks.AIR);
                helper.setBlock(source, state);
                // AND with allFacesMask drops bits the state has no face for, so stored and
                // expected cover the same faces.
                final int stored = mask & StrippedFacesBlockEntity.allFacesMask(state);
                helper.getBlockEntity(source, StrippedFacesBlockEntity.class).setStrippedMask(stored);

                final StructureTemplate template = new StructureTemplate();
                // Captures the 1x1x1 block at the source, with its block entity data. false
                // excludes entities, and the empty list means no blocks are ignored.
                template.fillFromWorld(helper.getLevel(), helper.absolutePos(source), new Vec3i(1, 1, 1), false, List.of());

                final StructurePlaceSettings settings = new StructurePlaceSettings()
                    .setRotation(Rotation.CLOCKWISE_90)
                    .setMirror(mirror);
                final BlockPos absoluteTarget = helper.absolutePos(target);
                // The target is both the placement position and the pivot, so the single block
                // lands on the target. Flag 3 is the standard neighbour update plus client sync.
                template.placeInWorld(helper.getLevel(), absoluteTarget, absoluteTarget, settings, helper.getLevel().getRandom(), 3);

                // The expected mask comes from StrippedFace.transform, so this checks that placing
                // the template applies that same transform to the stored mask.
                final int expected = StrippedFace.transform(stored, mirror, Rotation.CLOCKWISE_90);
                final int actual = helper.getBlockEntity(target, StrippedFacesBlockEntity.class).strippedMask();
                helper.assertTrue(
                    actual == expected,
                    state.getBlock() + " " + mirror + ": expected " + Integer.toBinaryString(expected)
                        + " but was " + Integer.toBinaryString(actual));
            }
        }

        // Fixed examples pin transform itself, since the loop above only compares it with its own
        // output.
        helper.assertTrue(StrippedFace.NORTH.transform(Mirror.NONE, Rotation.CLOCKWISE_90) == StrippedFace.EAST,
            "north should rotate to east");
        // The mirror is applied along with the rotation: UPPER_NORTH with LEFT_RIGHT and a quarter
        // turn clockwise ends at UPPER_WEST.
        helper.assertTrue(StrippedFace.UPPER_NORTH.transform(Mirror.LEFT_RIGHT, Rotation.CLOCKWISE_90)
                == StrippedFace.UPPER_WEST,
            "upper north should mirror and rotate to upper west");
        // TREAD stays in place under both mirror and rotation.
        helper.assertTrue(StrippedFace.TREAD.transform(Mirror.LEFT_RIGHT, Rotation.CLOCKWISE_90) == StrippedFace.TREAD,
            "tread should not move");
        helper.succeed();
    }

    private static void logWallRecipe(final GameTestHelper helper) {
        for (final LogWood wood : ModBlocks.WOODS) {
            final ItemStack log = new ItemStack(wood.log());
            final ItemStack panel = new ItemStack(ModItems.logPanel(wood).get());

            // Six logs in a 3-wide, 2-tall grid must make that wood's wall count.
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 2, Collections.nCopies(6, log)),
                ModItems.logWall(wood).get(),
                ModRecipeProvider.wallCount(wood));
            // The alternating grid is log, panel, log over panel, log, panel, and must make the
            // same count.
            assertOnlyRecipe(
                helper,
                CraftingInput.of(3, 2, List.of(log, panel, log, panel, log, panel)),
                ModItems.logWall(wood).get(),
                ModRecipeProvider.wallCount(wood));
        }
        // Pins the wall counts at 24 for oak and 12 for bamboo.
        helper.assertTrue(
            ModRecipeProvider.wallCount(LogWood.OAK) == 24 && ModRecipeProvider.wallCount(LogWood.BAMBOO) == 12,
            "wall counts should be 24 and 12");
        helper.succeed();
    }

    /**
     * Strips each face of walls with a post, without a post and with mixed side heights.
     */
    private static void stripWallFaces(final GameTestHelper helper) {
        final BlockState wall = ModBlocks.logWall(LogWood.OAK).get().defaultBlockState();
        // Checks a lone post with no side connections.
        assertStripEachFace(helper, wall.setValue(WallBlock.UP, true));
        // Checks a wall with no post and low north and south sides.
        assertStripEachFace(helper, wall
            .setValue(WallBlock.UP, false)
            .setValue(WallBlock.NORTH, WallSide.LOW)
            .setValue(WallBlock.SOUTH, WallSide.LOW));
        // Checks a post with a tall east side and a low west side.
        assertStripEachFace(helper, wall.setValue(WallBlock.UP, true)
            .setValue(WallBlock.EAST, WallSide.TALL)
            .setValue(WallBlock.WEST, WallSide.LOW));
        helper.succeed();
    }

    /**
     * Strips each face of a panel one at a time.
     */
    private static void stripEachFace(final GameTestHelper helper) {
        assertStripEachFace(helper, ModBlocks.logPanel(LogWood.OAK).get().defaultBlockState());
        helper.succeed();
    }

    /**
     * Strips each face of a bottom slab, and the top, bottom and side faces of top and double
     * slabs.
     */
    private static void stripSlabFaces(final GameTestHelper helper) {
        final BlockState slab = ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState();
        // A bottom slab is checked on all six face centres. Side hits at y 0.5 fall on the slab's
        // top edge line.
        assertStripEachFace(helper, slab.setValue(SlabBlock.TYPE, SlabType.BOTTOM));

        // Top and double slabs are checked with hits chosen by height, since their sides have an
        // upper half and, for double slabs, a lower half.
        for (final SlabType type : List.of(SlabType.TOP, SlabType.DOUBLE)) {
            final BlockState state = slab.setValue(SlabBlock.TYPE, type);

            // The hit points sit on the top and bottom surfaces of the block space, at y 1.0 and
            // 0.0.
            assertBlockEntityStripsOnly(helper, state, Direction.UP, new Vec3(0.5, 1.0, 0.5), StrippedFace.UP);
            assertBlockEntityStripsOnly(helper, state, Direction.DOWN, new Vec3(0.5, 0.0, 0.5), StrippedFace.DOWN);

            for (final Direction side : Direction.Plane.HORIZONTAL) {
                // edge is the bottom middle of the side face. For EAST this is (1.0, 0.0, 0.5),
                // and adding 0.75 in y gives (1.0, 0.75, 0.5) in the upper half.
                final Vec3 edge = new Vec3(0.5, 0.0, 0.5).add(Vec3.atLowerCornerOf(side.getUnitVec3i()).scale(0.5));
                // A hit in the upper half of a side must strip only upper(side).
                assertBlockEntityStripsOnly(helper, state, side, edge.add(0, 0.75, 0), StrippedFace.upper(side));
                if (type == SlabType.DOUBLE) {
                    // Only a double slab has a lower half on the side
                    assertBlockEntityStripsOnly(helper, state, side, edge.add(0, 0.25, 0), StrippedFace.of(side));
                }
            }
        }
        helper.succeed();
    }

    private static void assertStripEachFace(final GameTestHelper helper, final BlockState initial) {
        for (final Direction face : Direction.values()) {
            // Hits each of the six face centres in turn and expects StrippedFace.of(face). Each
            // face gets a freshly placed block.
            final Vec3 local = new Vec3(0.5, 0.5, 0.5).add(Vec3.atLowerCornerOf(face.getUnitVec3i()).scale(0.5));
            assertBlockEntityStripsOnly(helper, initial, face, local, StrippedFace.of(face));
        }
    }

    /**
     * Clicks the face twice with an axe and asserts that only the expected face is stripped and
     * the axe was damaged once, so the second click on the stripped face changes nothing.
     */
    private static void assertBlockEntityStripsOnly(
        final GameTestHelper helper,
        final BlockState initial,
        final Direction face,
        final Vec3 local,
        final StrippedFace expected) {
        // A new survival player for each call, so the axe takes damage and every check starts with
        // an undamaged axe.
        final Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        final BlockPos pos = new BlockPos(1, 1, 1);
        // Setting air first removes any existing block entity, so each check starts from a newly
        // created block entity.
        helper.setBlock(pos, Blocks.AIR);
        helper.setBlock(pos, initial);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        // The second click must change nothing. Only then can the mask be a single bit and the axe
        // damage be exactly 1.
        click(helper, player, pos, local, face);
        click(helper, player, pos, local, face);

        final StrippedFacesBlockEntity blockEntity = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class);
        // The mask must equal one bit exactly, so any extra stripped face fails the check.
        helper.assertTrue(
            blockEntity.strippedMask() == expected.bit(),
            initial + ": clicked " + face + " at " + local
                + " expected only " + expected + " but mask=" + Integer.toBinaryString(blockEntity.strippedMask()));
        helper.assertTrue(player.getMainHandItem().getDamageValue() == 1,
            "axe damage should be 1 after stripping " + expected + " of " + initial);
    }

    private static void strippedFacesSaveLoad(final GameTestHelper helper) {
        final BlockPos pos = new BlockPos(1, 1, 1);
        // Stairs are used because the mask includes TREAD and RISER alongside an outer face.
        helper.setBlock(pos, ModBlocks.logStairs(LogWood.OAK).get());
        final StrippedFacesBlockEntity blockEntity = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class);

        final int mask = StrippedFace.NORTH.bit() | StrippedFace.TREAD.bit() | StrippedFace.RISER.bit();
        blockEntity.setStrippedMask(mask);

        final HolderLookup.Provider registries = helper.getLevel().registryAccess();
        // saveCustomOnly writes only the block entity's own data to the tag.
        final CompoundTag tag = blockEntity.saveCustomOnly(registries);

        // A fresh block entity proves the data survives serialization rather than just this instance
        final StrippedFacesBlockEntity loaded = new StrippedFacesBlockEntity(blockEntity.getBlockPos(), blockEntity.getBlockState());
        // Problems are discarded, so a read error shows up only as a mask mismatch in the next
        // line.
        loaded.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING, registries, tag));
        helper.assertTrue(loaded.strippedMask() == mask, "loaded mask " + loaded.strippedMask() + " != " + mask);
        helper.succeed();
    }

    private static void stripStrippedFace(final GameTestHelper helper) {
        final Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        final BlockPos pos = new BlockPos(1, 1, 1);
        // A panel with NORTH already stripped, clicked on that same face with a new iron axe.
        helper.setBlock(pos, ModBlocks.logPanel(LogWood.OAK).get());
        final StrippedFacesBlockEntity blockEntity = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class);
        blockEntity.setStrippedMask(StrippedFace.NORTH.bit());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));

        // Already stripped: neither the mask nor the axe changes
        clickFace(helper, player, pos, Direction.NORTH);
        helper.assertTrue(blockEntity.strippedMask() == StrippedFace.NORTH.bit(), "mask changed: " + blockEntity.strippedMask());
        helper.assertTrue(player.getMainHandItem().getDamageValue() == 0, "axe was damaged");
        helper.succeed();
    }

    /**
     * Stacking a normal slab onto a fully stripped single slab keeps the marks of the existing
     * half.
     */
    private static void doubleSlabKeepsSides(final GameTestHelper helper) {
        final BlockPos pos = new BlockPos(1, 1, 1);
        final BlockState slab = ModBlocks.logSlab(LogWood.OAK).get().defaultBlockState();

        // Both single slab types are tested. Each starts with every face of that single slab
        // stripped.
        for (final SlabType type : List.of(SlabType.BOTTOM, SlabType.TOP)) {
            final BlockState single = slab.setValue(SlabBlock.TYPE, type);
            helper.setBlock(pos, Blocks.AIR);
            helper.setBlock(pos, single);
            // allFacesMask of the single state marks only that slab's faces as stripped.
            final int stripped = StrippedFacesBlockEntity.allFacesMask(single);
            helper.getBlockEntity(pos, StrippedFacesBlockEntity.class).setStrippedMask(stripped);

            final Player player = helper.makeMockPlayer(GameType.CREATIVE);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.logSlab(LogWood.OAK).get()));
            // Clicks the open side, UP for a bottom slab and DOWN for a top slab, so the held
            // normal slab stacks into a double slab.
            final Direction face = type == SlabType.BOTTOM ? Direction.UP : Direction.DOWN;
            click(helper, player, pos, new Vec3(0.5, 0.5, 0.5), face);

            final BlockState doubled = helper.getBlockState(pos);
            helper.assertTrue(doubled.getValue(SlabBlock.TYPE) == SlabType.DOUBLE,
                type + " + slab did not stack: " + doubled);
            // The expected mask is slabHalfMask of the double state for the original half, with
            // true when the original was the top.
            final int expected = StrippedFacesBlockEntity.slabHalfMask(doubled, type == SlabType.TOP);
            final int mask = helper.getBlockEntity(pos, StrippedFacesBlockEntity.class).strippedMask();
            helper.assertTrue(mask == expected, type + " + slab: expected " + Integer.toBinaryString(expected)
                + " but was " + Integer.toBinaryString(mask));
        }
        helper.succeed();
    }

    private static void clickFace(final GameTestHelper helper, final Player player, final BlockPos relativePos,
        final Direction face) {
        // Hits the centre of the given face. For UP this is (0.5, 1.0, 0.5).
        click(helper, player, relativePos, new Vec3(0.5, 0.5, 0.5).add(Vec3.atLowerCornerOf(face.getUnitVec3i()).scale(0.5)), face);
    }

    /**
     * Uses the block at {@code relativePos} with a hit at the offset {@code local} inside that block.
     */
    private static void click(
        final GameTestHelper helper, final Player player, final BlockPos relativePos, final Vec3 local, final Direction face) {
        // BlockHitResult needs world coordinates, so local is added to the block's absolute
        // corner, while useBlock takes the relative position. The hit is marked as not inside the
        // block.
        final BlockPos absolutePos = helper.absolutePos(relativePos);
        helper.useBlock(relativePos, player, new BlockHitResult(Vec3.atLowerCornerOf(absolutePos).add(local), face, absolutePos, false));
    }

    /**
     * Asserts that the input matches exactly one crafting recipe and that it makes {@code count}
     * of {@code expected}.
     */
    private static void assertOnlyRecipe(
        final GameTestHelper helper, final CraftingInput input, final ItemLike expected, final int count) {
        // Collects every crafting recipe that matches the input in this level, not just the first.
        final List<RecipeHolder<CraftingRecipe>> recipes = helper.getLevel().getServer().getRecipeManager().recipeMap()
            .getRecipesFor(RecipeType.CRAFTING, input, helper.getLevel())
            .toList();

        // More than one match means the recipes overlap, and no match means none is registered. In
        // both cases the matched ids are printed.
        helper.assertTrue(recipes.size() == 1,
            input.items() + " should match one recipe but matched " + recipes.stream().map(RecipeHolder::id).toList());
        // Assembles the single match and checks both the item and the count.
        final ItemStack result = recipes.get(0).value().assemble(input);
        helper.assertTrue(result.is(expected.asItem()) && result.getCount() == count,
            input.items() + " should make " + count + " " + expected + " but makes " + result);
    }
}
