package com.brarolio.logstairsslabsandwalls.mixin;

import com.brarolio.logstairsslabsandwalls.block.StrippedFacesBlockEntity;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.ValueInput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Turns the stripped marks of every stripped-faces block entity a structure template places, so
 * they follow the template's mirror and rotation. NeoForge has no hook for this.
 */
@Mixin(StructureTemplate.class)
public abstract class StructureTemplateMixin {
    /**
     * Wraps the call in StructureTemplate.placeInWorld where a placed block entity reads its data
     * from the template (BlockEntity.loadWithComponents). Turning after that call means the marks
     * read from the template are the ones turned.
     */
    @WrapOperation(method = "placeInWorld", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/entity/BlockEntity;loadWithComponents(Lnet/minecraft/world/level/storage/ValueInput;)V"))
    private void logStairsSlabsAndWalls$applyStructureRotation(BlockEntity blockEntity, ValueInput input,
            Operation<Void> original, @Local(argsOnly = true) StructurePlaceSettings settings) {
        original.call(blockEntity, input);
        if (blockEntity instanceof StrippedFacesBlockEntity stripped) {
            stripped.applyStructureRotation(settings.getMirror(), settings.getRotation());
        }
    }
}
