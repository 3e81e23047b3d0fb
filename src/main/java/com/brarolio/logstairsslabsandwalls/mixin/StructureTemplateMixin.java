package com.brarolio.logstairsslabsandwalls.mixin;

import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Turns the stripped marks of every stripped-faces block entity a structure template places, so
 * they follow the template's mirror and rotation. NeoForge has no hook for this.
 */
@Mixin(StructureTemplate.class)
public abstract class StructureTemplateMixin {
    /**
     * Targets StructureTemplate.loadBlockEntityData(BlockEntity, CompoundTag, StructurePlaceSettings),
     * the step of placeInWorld where a placed block entity has read its data from the template.
     * Running at its return means the marks read from the template are the ones turned.
     */
    @Inject(method = "loadBlockEntityData", at = @At("RETURN"))
    private void logStairsSlabsAndWalls$applyStructureRotation(
            BlockEntity blockEntity, CompoundTag data, StructurePlaceSettings settings, CallbackInfo ci) {
        if (blockEntity instanceof StrippedFacesBlockEntity stripped) {
            stripped.applyStructureRotation(settings.getMirror(), settings.getRotation());
        }
    }
}
