// Stand-in for Minecraft's Player: a living entity in a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final GameType gameType;

    public Player(Level level, GameType gameType) {
        super(level);
        this.gameType = gameType;
    }

    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return isCreative();
    }
}
