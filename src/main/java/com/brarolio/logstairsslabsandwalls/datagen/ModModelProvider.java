/*
 * Generates block models, multipart blockstates and item models for four log-shaped blocks (panel,
 * stairs, slab, wall) of every wood type in ModBlocks.WOODS. Each blockstate is split into
 * per-face pieces built from templates in this mod's namespace with SIDE and END slots. Every
 * piece is written twice, once with bark textures and once with stripped-log textures. Both copies
 * are wrapped in a StrippedFaceModel keyed by the world face the piece ends up on. Because of
 * that, each builder tracks the same X/Y rotations on Direction values that it applies to the
 * models, so the key stays in step with the rotated geometry.
 */
package com.brarolio.logstairsslabsandwalls.datagen;

import com.brarolio.logstairsslabsandwalls.LogWood;
import com.brarolio.logstairsslabsandwalls.ModBlocks;
import com.brarolio.logstairsslabsandwalls.ModItems;
import com.brarolio.logstairsslabsandwalls.block.StrippedFace;
import com.brarolio.logstairsslabsandwalls.client.StrippedFaceModel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.neoforged.neoforge.client.model.generators.blockstate.CustomBlockStateModelBuilder;

public class ModModelProvider extends ModelProvider {

  /**
   * One template per unrotated panel face, filled by the static block below; fields are
   * initialised in textual order, so these maps exist before that block runs.
   */
  private static final Map<Direction, ModelTemplate> PANEL_FACES = new EnumMap<>(Direction.class);
  /**
   * Takes the place of the UP entry of PANEL_FACES when the panel lies along X or Z.
   */
  private static final ModelTemplate PANEL_HORIZONTAL_UP =
      template("template_log_panel_horizontal_up", "_horizontal_up");
  private static final Map<Direction, ModelTemplate> SLAB_BOTTOM_FACES =
      new EnumMap<>(Direction.class);
  private static final Map<Direction, ModelTemplate> SLAB_TOP_FACES =
      new EnumMap<>(Direction.class);
  /**
   * The six direction names must parse with Direction.byName in createLogStairs; this list must
   * stay declared above the three stairsTemplates calls, which read it during static
   * initialisation and would otherwise see null.
   */
  private static final List<String> STAIRS_PARTS =
      List.of("down", "up", "north", "south", "west", "east", "tread", "riser");
  private static final Map<String, ModelTemplate> STAIRS_STRAIGHT_PARTS =
      stairsTemplates("stairs", "");
  private static final Map<String, ModelTemplate> STAIRS_INNER_PARTS =
      stairsTemplates("inner_stairs", "_inner");
  private static final Map<String, ModelTemplate> STAIRS_OUTER_PARTS =
      stairsTemplates("outer_stairs", "_outer");
  /**
   * Post pieces are keyed by all six faces and are never rotated.
   */
  private static final Map<Direction, ModelTemplate> WALL_POST_FACES = new EnumMap<>(Direction.class);
  /**
   * Side-arm pieces have no SOUTH entry, so each arm contributes five faces per height.
   */
  private static final Map<Direction, ModelTemplate> WALL_LOW_SIDE_FACES =
      new EnumMap<>(Direction.class);
  private static final Map<Direction, ModelTemplate> WALL_TALL_SIDE_FACES =
      new EnumMap<>(Direction.class);
  private static final ModelTemplate WALL_INVENTORY =
      template("template_log_wall_inventory", "_inventory");

  /**
   * Appended by createWithSuffix ahead of the template suffix, so the stripped copy of a template
   * gets a different model id from its bark copy.
   */
  private static final String STRIPPED_SUFFIX = "_stripped";

  static {
    // For example, face NORTH yields parent block/template_log_slab_top_north with suffix
    // "_top_north" for the top-slab map; the suffix is what keeps each generated model file
    // distinct per block.
    for (Direction face : Direction.values()) {
      String name = face.getSerializedName();
      PANEL_FACES.put(face, template("template_log_panel_" + name, "_" + name));
      SLAB_BOTTOM_FACES.put(face, template("template_log_slab_" + name, "_" + name));
      SLAB_TOP_FACES.put(face, template("template_log_slab_top_" + name, "_top_" + name));
      WALL_POST_FACES.put(face, template("template_log_wall_post_" + name, "_post_" + name));
      if (face != Direction.SOUTH) {
        WALL_LOW_SIDE_FACES.put(face, template("template_log_wall_side_" + name, "_side_" + name));
        WALL_TALL_SIDE_FACES.put(face, template("template_log_wall_side_tall_" + name, "_side_tall_" + name));
      }
    }
  }

  /**
   * Builds one template per stairs part; for example shape "inner_stairs", suffix "_inner", part
   * "tread" gives parent template_log_inner_stairs_tread and model suffix "_inner_tread", while
   * straight stairs get just "_tread".
   */
  private static Map<String, ModelTemplate> stairsTemplates(String shape, String suffix) {
    Map<String, ModelTemplate> templates = new HashMap<>();
    for (String part : STAIRS_PARTS) {
      templates.put(part, template("template_log_" + shape + "_" + part, suffix + "_" + part));
    }
    return templates;
  }

  /**
   * Every template requires both SIDE and END, which logTextures supplies; the vanilla templates
   * used for item models take slabAndStairsTextures or CUBE_COLUMN slots instead.
   */
  private static ModelTemplate template(String name, String suffix) {
    return new ModelTemplate(
        Optional.of(
            Identifier.fromNamespaceAndPath("log_stairs_slabs_and_walls", "block/" + name)),
        Optional.of(suffix),
        TextureSlot.SIDE,
        TextureSlot.END);
  }

  public ModModelProvider(PackOutput output) {
    super(output, "log_stairs_slabs_and_walls");
  }

  @Override
  protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    // Each wood yields the four block families plus stripped-texture item models that reuse the
    // same blocks' model names.
    for (LogWood wood : ModBlocks.WOODS) {
      createLogPanel(blockModels, ModBlocks.logPanel(wood).get(), wood.log(), wood.strippedLog());
      createLogStairs(blockModels, ModBlocks.logStairs(wood).get(), wood.log(), wood.strippedLog());
      createLogSlab(blockModels, ModBlocks.logSlab(wood).get(), wood.log(), wood.strippedLog());
      createLogWall(blockModels, ModBlocks.logWall(wood).get(), wood.log(), wood.strippedLog());
      createStrippedItemModels(blockModels, wood);
    }
  }

  /**
   * Uses full-shape vanilla templates with stripped textures, written under each block's model
   * name plus "_stripped" so they sit beside the block's own bark item model.
   */
  private static void createStrippedItemModels(BlockModelGenerators blockModels, LogWood wood) {
    TextureMapping strip = logTextures(wood.strippedLog());
    blockModels.registerSimpleItemModel(
        ModItems.strippedLogPanel(wood).get(),
        ModelTemplates.CUBE_COLUMN.createWithSuffix(
            ModBlocks.logPanel(wood).get(), STRIPPED_SUFFIX, strip, blockModels.modelOutput));
    blockModels.registerSimpleItemModel(
        ModItems.strippedLogStairs(wood).get(),
        ModelTemplates.STAIRS_STRAIGHT.createWithSuffix(
            ModBlocks.logStairs(wood).get(),
            STRIPPED_SUFFIX,
            slabAndStairsTextures(wood.strippedLog()),
            blockModels.modelOutput));
    blockModels.registerSimpleItemModel(
        ModItems.strippedLogSlab(wood).get(),
        ModelTemplates.SLAB_BOTTOM.createWithSuffix(
            ModBlocks.logSlab(wood).get(),
            STRIPPED_SUFFIX,
            slabAndStairsTextures(wood.strippedLog()),
            blockModels.modelOutput));
    blockModels.registerSimpleItemModel(
        ModItems.strippedLogWall(wood).get(),
        WALL_INVENTORY.createWithSuffix(
            ModBlocks.logWall(wood).get(), STRIPPED_SUFFIX, strip, blockModels.modelOutput));
  }

  /**
   * The log's "_top" texture fills both TOP and BOTTOM and the plain texture fills SIDE, matching
   * the slots of the vanilla slab and stairs templates.
   */
  private static TextureMapping slabAndStairsTextures(Block log) {
    return new TextureMapping()
        .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(log, "_top"))
        .put(TextureSlot.TOP, TextureMapping.getBlockTexture(log, "_top"))
        .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(log));
  }

  /**
   * SIDE gets the log's side texture and END its "_top" texture, covering the two slots that
   * template() declares.
   */
  private static TextureMapping logTextures(Block log) {
    return new TextureMapping()
        .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(log))
        .put(TextureSlot.END, TextureMapping.getBlockTexture(log, "_top"));
  }

  /**
   * Bark models use the template's own suffix; stripped ones are created with createWithSuffix so
   * the extra "_stripped" keeps the pair from overwriting each other.
   */
  private static Identifier createModel(
      BlockModelGenerators blockModels,
      ModelTemplate template,
      Block block,
      TextureMapping textures,
      boolean isStripped) {
    return isStripped
        ? template.createWithSuffix(block, STRIPPED_SUFFIX, textures, blockModels.modelOutput)
        : template.create(block, textures, blockModels.modelOutput);
  }

  private static void createLogPanel(
      BlockModelGenerators blockModels, Block panel, Block log, Block strippedLog) {
    TextureMapping bark = logTextures(log);
    TextureMapping strip = logTextures(strippedLog);
    // Each of the seven templates is written once as a bark and stripped pair, then looked up for
    // all three axes instead of being regenerated.
    Map<ModelTemplate, MultiVariant[]> models = new HashMap<>();
    for (ModelTemplate template : allPanelTemplates()) {
      models.put(
          template,
          new MultiVariant[] {
            BlockModelGenerators.plainVariant(createModel(blockModels, template, panel, bark, false)),
            BlockModelGenerators.plainVariant(createModel(blockModels, template, panel, strip, true))
          });
    }

    MultiPartGenerator generator = MultiPartGenerator.multiPart(panel);
    // Three axes times six faces gives eighteen multipart cases, each gated only on AXIS.
    for (Direction.Axis axis : Direction.Axis.values()) {
      boolean horizontal = axis != Direction.Axis.Y;
      for (Direction face : Direction.values()) {
        // For example, on axis X the UP face uses PANEL_HORIZONTAL_UP, and rotateForAxis(UP, X)
        // turns UP into NORTH and then EAST, so that piece is keyed by EAST.
        ModelTemplate template =
            horizontal && face == Direction.UP ? PANEL_HORIZONTAL_UP : PANEL_FACES.get(face);
        Direction worldFace = rotateForAxis(face, axis);
        MultiVariant[] barkAndStripped = models.get(template);
        // The same axisRotation is applied to both variants, so bark and stripped geometry stay
        // aligned with the key computed from worldFace.
        generator.with(
            BlockModelGenerators.condition().term(RotatedPillarBlock.AXIS, axis),
            strippedFace(
                StrippedFace.of(worldFace),
                axisRotation(axis).apply(barkAndStripped[0]),
                axisRotation(axis).apply(barkAndStripped[1])));
      }
    }
    blockModels.blockStateOutput.accept(generator);
    // The inventory model is a plain bark column, separate from the per-face pieces.
    blockModels.registerSimpleItemModel(
        panel, ModelTemplates.CUBE_COLUMN.create(panel, bark, blockModels.modelOutput));
  }

  /**
   * Index 0 is always the bark variant and index 1 the stripped variant; every caller reads the
   * pair in that order.
   */
  private static MultiVariant[] barkAndStripped(
      BlockModelGenerators blockModels,
      ModelTemplate template,
      Block block,
      TextureMapping bark,
      TextureMapping strip) {
    return new MultiVariant[] {
      BlockModelGenerators.plainVariant(createModel(blockModels, template, block, bark, false)),
      BlockModelGenerators.plainVariant(createModel(blockModels, template, block, strip, true))
    };
  }

  /**
   * Builds the blockstate for log stairs. Each stair part ({@link #STAIRS_PARTS}) is emitted as its
   * own multipart case with a {@link StrippedFaceModel} variant, so the face each part points to
   * can switch to the stripped texture independently. Right-handed corner shapes reuse the models
   * of their left-handed counterparts.
   */
  private static void createLogStairs(
      BlockModelGenerators blockModels, Block stairs, Block log, Block strippedLog) {
    TextureMapping bark = logTextures(log);
    TextureMapping strip = logTextures(strippedLog);
    Map<StairsShape, Map<String, MultiVariant[]>> models = new EnumMap<>(StairsShape.class);
    // Relies on the enum order STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT, so a
    // left shape is stored before its right partner copies it.
    for (StairsShape shape : StairsShape.values()) {
      Map<String, ModelTemplate> templates =
          switch (shape) {
            case STRAIGHT -> STAIRS_STRAIGHT_PARTS;
            case INNER_LEFT, INNER_RIGHT -> STAIRS_INNER_PARTS;
            case OUTER_LEFT, OUTER_RIGHT -> STAIRS_OUTER_PARTS;
          };
      StairsShape canonical =
          switch (shape) {
            case INNER_RIGHT -> StairsShape.INNER_LEFT;
            case OUTER_RIGHT -> StairsShape.OUTER_LEFT;
            default -> shape;
          };
      // A right-hand shape shares the left-hand map by reference, and only its Y rotation differs.
      if (canonical != shape) {
        models.put(shape, models.get(canonical));
        continue;
      }
      // Three canonical shapes times eight parts times two textures gives 48 model files per
      // stairs block.
      Map<String, MultiVariant[]> byPart = new HashMap<>();
      for (String part : STAIRS_PARTS) {
        byPart.put(
            part, barkAndStripped(blockModels, templates.get(part), stairs, bark, strip));
      }
      models.put(shape, byPart);
    }

    MultiPartGenerator generator = MultiPartGenerator.multiPart(stairs);
    // Four facings times two halves times five shapes times eight parts gives 320 multipart cases,
    // each carrying the one part model for one state.
    for (Direction facing : Direction.Plane.HORIZONTAL) {
      for (Half half : Half.values()) {
        for (StairsShape shape : StairsShape.values()) {
          boolean upsideDown = half == Half.TOP;
          int yRotation = stairsYRotation(facing, half, shape);
          for (String part : STAIRS_PARTS) {
            // The face follows the model transform order: flip about X for the top half, then turn
            // about Y; for example a top-half "north" part becomes SOUTH, then SOUTH facing with
            // yRotation 90 maps it to WEST.
            StrippedFace face =
                switch (part) {
                  case "tread" -> StrippedFace.TREAD;
                  case "riser" -> StrippedFace.RISER;
                  default ->
                      StrippedFace.of(
                          rotateY(
                              upsideDown ? rotateX180(Direction.byName(part)) : Direction.byName(part),
                              yRotation));
                };
            MultiVariant[] barkAndStripped = new MultiVariant[2];
            // X_ROT_180 must be applied before the Y rotation to match the face computed above;
            // UV_LOCK keeps the log grain fixed to the world as the model turns.
            for (int i = 0; i < 2; i++) {
              MultiVariant model = models.get(shape).get(part)[i];
              if (upsideDown) {
                model = model.with(BlockModelGenerators.X_ROT_180);
              }
              barkAndStripped[i] = withYRotation(model, yRotation).with(BlockModelGenerators.UV_LOCK);
            }
            generator.with(
                BlockModelGenerators.condition()
                    .term(StairBlock.FACING, facing)
                    .term(StairBlock.HALF, half)
                    .term(StairBlock.SHAPE, shape),
                strippedFace(face, barkAndStripped[0], barkAndStripped[1]));
          }
        }
      }
    }
    blockModels.blockStateOutput.accept(generator);
    // The item model is the vanilla straight stairs shape with bark textures.
    blockModels.registerSimpleItemModel(
        stairs,
        ModelTemplates.STAIRS_STRAIGHT.create(
            stairs, slabAndStairsTextures(log), blockModels.modelOutput));
  }

  private static void createLogWall(
      BlockModelGenerators blockModels, Block wall, Block log, Block strippedLog) {
    TextureMapping bark = logTextures(log);
    TextureMapping strip = logTextures(strippedLog);

    MultiPartGenerator generator = MultiPartGenerator.multiPart(wall);
    // Each post face is its own case gated only on UP being true, with no rotation, so the key is
    // the face itself.
    for (Direction face : Direction.values()) {
      MultiVariant[] post =
          barkAndStripped(blockModels, WALL_POST_FACES.get(face), wall, bark, strip);
      generator.with(
          BlockModelGenerators.condition().term(WallBlock.UP, true),
          strippedFace(StrippedFace.of(face), post[0], post[1]));
    }
    // Low and tall arms use different templates but share the same rotation logic.
    addWallSides(blockModels, generator, wall, WallSide.LOW, WALL_LOW_SIDE_FACES, bark, strip);
    addWallSides(blockModels, generator, wall, WallSide.TALL, WALL_TALL_SIDE_FACES, bark, strip);
    blockModels.blockStateOutput.accept(generator);

    // The inventory model uses bark textures only.
    blockModels.registerSimpleItemModel(
        wall, WALL_INVENTORY.create(wall, bark, blockModels.modelOutput));
  }

  private static void addWallSides(
      BlockModelGenerators blockModels,
      MultiPartGenerator generator,
      Block wall,
      WallSide height,
      Map<Direction, ModelTemplate> templates,
      TextureMapping bark,
      TextureMapping strip) {
    // Each template is written once as a bark and stripped pair and then reused for the four arms,
    // giving 5 x 4 = 20 cases per height.
    for (Map.Entry<Direction, ModelTemplate> entry : templates.entrySet()) {
      MultiVariant[] models = barkAndStripped(blockModels, entry.getValue(), wall, bark, strip);
      for (Direction side : Direction.Plane.HORIZONTAL) {
        // The templates model the north arm, which needs no rotation; for example on the EAST arm
        // a piece modelled as WEST turns 90 degrees and is keyed NORTH.
        int yRotation =
            switch (side) {
              case EAST -> 90;
              case SOUTH -> 180;
              case WEST -> 270;
              default -> 0;
            };
        Direction worldFace = rotateY(entry.getKey(), yRotation);
        generator.with(
            BlockModelGenerators.condition()
                .term(WallBlock.PROPERTY_BY_DIRECTION.get(side), height),
            strippedFace(
                StrippedFace.of(worldFace),
                withYRotation(models[0], yRotation).with(BlockModelGenerators.UV_LOCK),
                withYRotation(models[1], yRotation).with(BlockModelGenerators.UV_LOCK)));
      }
    }
  }

  /** Wraps the bark and stripped variants in a {@link StrippedFaceModel} keyed on {@code face}. */
  private static MultiVariant strippedFace(StrippedFace face, MultiVariant bark, MultiVariant stripped) {
    // The result is a single MultiVariant whose only model is the NeoForge custom model, not a
    // plain model reference.
    return MultiVariant.of(
        new CustomBlockStateModelBuilder.Simple(
            new StrippedFaceModel.Unbaked(face, bark.toUnbaked(), stripped.toUnbaked())));
  }

  /**
   * The Y rotation (0/90/180/270) applied to the whole stairs model for a facing/half/shape state:
   * a base rotation from the facing, plus an offset for left corners on the bottom half and right
   * corners on the top half.
   */
  private static int stairsYRotation(Direction facing, Half half, StairsShape shape) {
    // For example, facing SOUTH, BOTTOM, INNER_LEFT gives 90 + 270 = 360, and % 360 turns that
    // into 0, so the result always lies in 0, 90, 180 or 270.
    int base =
        switch (facing) {
          case SOUTH -> 90;
          case WEST -> 180;
          case NORTH -> 270;
          default -> 0;
        };
    boolean left = shape == StairsShape.INNER_LEFT || shape == StairsShape.OUTER_LEFT;
    boolean right = shape == StairsShape.INNER_RIGHT || shape == StairsShape.OUTER_RIGHT;
    int offset =
        (half == Half.BOTTOM) ? (left ? 270 : 0) : (right ? 90 : 0);
    return (base + offset) % 360;
  }

  /** Applies a rotation about +y (vanilla {@code Y_ROT_*}) to a {@link MultiVariant}. */
  private static MultiVariant withYRotation(MultiVariant model, int degrees) {
    // Any other value, including 0, leaves the model unrotated.
    return switch (degrees) {
      case 90 -> model.with(BlockModelGenerators.Y_ROT_90);
      case 180 -> model.with(BlockModelGenerators.Y_ROT_180);
      case 270 -> model.with(BlockModelGenerators.Y_ROT_270);
      default -> model;
    };
  }

  /** Direction produced by rotating {@code face} 180 degrees about +x. */
  private static Direction rotateX180(Direction face) {
    // X-axis faces stay put; the rest swap UP/DOWN and NORTH/SOUTH, which is the same flip
    // X_ROT_180 applies to top-half stairs.
    return face.getAxis() == Direction.Axis.X ? face : face.getOpposite();
  }

  /** Direction produced by rotating {@code face} by {@code degrees} (90-multiple) about +y. */
  private static Direction rotateY(Direction face, int degrees) {
    // Performs degrees / 90 quarter turns, so 0 returns the face unchanged.
    for (int i = 0; i < degrees / 90; i++) {
      face = rotateY90(face);
    }
    return face;
  }

  private static void createLogSlab(
      BlockModelGenerators blockModels, Block slab, Block log, Block strippedLog) {
    TextureMapping bark = logTextures(log);
    TextureMapping strip = logTextures(strippedLog);
    Map<Direction, MultiVariant[]> bottom = new EnumMap<>(Direction.class);
    Map<Direction, MultiVariant[]> top = new EnumMap<>(Direction.class);
    // Six bottom and six top pieces, each with a bark and a stripped variant, give 24 model files
    // per slab.
    for (Direction face : Direction.values()) {
      bottom.put(face, barkAndStripped(blockModels, SLAB_BOTTOM_FACES.get(face), slab, bark, strip));
      top.put(face, barkAndStripped(blockModels, SLAB_TOP_FACES.get(face), slab, bark, strip));
    }

    MultiPartGenerator generator = MultiPartGenerator.multiPart(slab);
    for (Direction face : Direction.values()) {
      // Top-slab side pieces are keyed with StrippedFace.upper rather than of, while its UP and
      // DOWN pieces use the plain face.
      StrippedFace upperFace = face.getAxis().isHorizontal() ? StrippedFace.upper(face) : StrippedFace.of(face);
      addSlabFace(generator, SlabType.BOTTOM, StrippedFace.of(face), bottom.get(face));
      addSlabFace(generator, SlabType.TOP, upperFace, top.get(face));
      // A double slab leaves out the bottom half's UP piece and the top half's DOWN piece, where
      // the halves meet, giving 10 cases against 6 each for BOTTOM and TOP.
      if (face != Direction.UP) {
        addSlabFace(generator, SlabType.DOUBLE, StrippedFace.of(face), bottom.get(face));
      }
      if (face != Direction.DOWN) {
        addSlabFace(generator, SlabType.DOUBLE, upperFace, top.get(face));
      }
    }
    blockModels.blockStateOutput.accept(generator);

    // The item model is the vanilla bottom slab with bark textures.
    blockModels.registerSimpleItemModel(
        slab,
        ModelTemplates.SLAB_BOTTOM.create(slab, slabAndStairsTextures(log), blockModels.modelOutput));
  }

  /** Adds one bark/stripped face case of a slab for the given slab type. */
  private static void addSlabFace(
      MultiPartGenerator generator,
      SlabType type,
      StrippedFace face,
      MultiVariant[] slabVariants) {
    generator.with(
        BlockModelGenerators.condition().term(SlabBlock.TYPE, type),
        strippedFace(face, slabVariants[0], slabVariants[1]));
  }

  private static List<ModelTemplate> allPanelTemplates() {
    // Copies into a new list so adding the horizontal-up template does not touch the shared static
    // map; the result holds seven templates.
    List<ModelTemplate> templates = new ArrayList<>(PANEL_FACES.values());
    templates.add(PANEL_HORIZONTAL_UP);
    return templates;
  }

  /**
   * The rotations here must match rotateForAxis step for step, or the StrippedFace keys would name
   * faces other than the ones the rotated pieces occupy.
   */
  private static UnaryOperator<MultiVariant> axisRotation(Direction.Axis axis) {
    return switch (axis) {
      case X -> model -> model.with(BlockModelGenerators.X_ROT_90).with(BlockModelGenerators.Y_ROT_90);
      case Y -> UnaryOperator.identity();
      case Z -> model -> model.with(BlockModelGenerators.X_ROT_90);
    };
  }

  /**
   * Maps a face of the unrotated panel model to the world face it points to once the model is
   * rotated for {@code axis}.
   */
  static Direction rotateForAxis(Direction face, Direction.Axis axis) {
    // For example, axis Z sends UP to NORTH and NORTH to DOWN, while axis Y leaves every face
    // unchanged.
    return switch (axis) {
      case X -> rotateY90(rotateX90(face));
      case Y -> face;
      case Z -> rotateX90(face);
    };
  }

  /** Rotation about +x by 90 degrees. */
  private static Direction rotateX90(Direction face) {
    // EAST and WEST lie on the rotation axis and are returned unchanged; the rest cycle NORTH,
    // DOWN, SOUTH, UP.
    return switch (face) {
      case NORTH -> Direction.DOWN;
      case SOUTH -> Direction.UP;
      case UP -> Direction.NORTH;
      case DOWN -> Direction.SOUTH;
      default -> face;
    };
  }

  /** Rotation about +y by 90 degrees (vanilla: north -> east). */
  private static Direction rotateY90(Direction face) {
    // UP and DOWN stay put; horizontal faces turn clockwise seen from above: NORTH, EAST, SOUTH,
    // WEST.
    return face.getAxis() == Direction.Axis.Y ? face : face.getClockWise();
  }
}
