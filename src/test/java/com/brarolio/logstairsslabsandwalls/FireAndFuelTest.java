/*
 * For each wood, checks a log wall's fire values read through its block state and the wall's lava
 * ignition. It checks the burn time of the stripped slab and plain stairs items, and whether the
 * stripped wall item is tagged as non-flammable wood. A server is loaded from generated data
 * before the checks. Each assertion is keyed to the wood's flammable flag, so flammable woods and
 * the stems are each checked both ways.
 */
package com.brarolio.logstairsslabsandwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;

import org.junit.jupiter.api.Test;

/** Fire values through the state, lava and fuel from the properties, the non-flammable wood tag. */
class FireAndFuelTest {

    @Test
    void onlyFlammableWoodsBurnFuelAndIgnite() throws Exception {
        MinecraftServer.load(DataGenerator.generate(TestMod.get()));
        for (LogWood wood : LogWood.values()) {
            BlockState wall = ModBlocks.logWall(wood).get().defaultBlockState();
            // Both fire values are expected to be 5 for flammable woods and 0 otherwise.
            int fire = wood.flammable() ? 5 : 0;
            // A null level is passed. This works because LogWallBlock's fire methods never read
            // the level.
            assertEquals(fire, wall.getFlammability(null, BlockPos.ZERO, Direction.UP), wood.name());
            assertEquals(fire, wall.getFireSpreadSpeed(null, BlockPos.ZERO, Direction.UP), wood.name());
            assertEquals(wood.flammable(), wall.ignitedByLava(), wood.name());
            // Slabs burn as wooden slabs, the other shapes as wooden blocks.
            assertEquals(wood.flammable() ? 150 : -1, fuel(ModItems.strippedLogSlab(wood).get()), wood.name());
            assertEquals(wood.flammable() ? 300 : -1, fuel(ModItems.logStairs(wood).get()), wood.name());
            // Only crimson and warped, the woods with flammable false, should be in
            // NON_FLAMMABLE_WOOD.
            assertEquals(!wood.flammable(), new ItemStack(ModItems.strippedLogWall(wood).get()).is(ItemTags.NON_FLAMMABLE_WOOD));
        }
    }

    private static int fuel(Item item) {
        ContextIntProvider fuel = item.cookingFuel();
        // -1 stands for an item with no fuel value. The null context is passed to getInt as given.
        return fuel == null ? -1 : fuel.getInt(null);
    }
}
