/*
 * Declares the mod's blocks and their items, and queues them in two Forge deferred registers keyed
 * by the mod id: one register for blocks and one for items. Each static field holds a supplier, so
 * no Block or Item object is built until Forge fires its registry events. The helper methods give
 * each bedpan family a single property chain, so entries within a family differ only by name or
 * map color. The static block then queues items for the bedpans and fixtures, mostly plain
 * BlockItems that call get() on a block entry. register(bus) attaches both registers, and because
 * first use of this class runs every static initialiser, all entries are queued before that
 * happens.
 */
package physiology.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.block.BedpanBlock;
import physiology.block.ChamberPotBlock;
import physiology.block.ClaySquatToiletBlock;
import physiology.block.ClayToiletBlock;
import physiology.block.FemaleBlock;
import physiology.block.FemaleRestroomSignBlock;
import physiology.block.LidBlock;
import physiology.block.MaleBlock;
import physiology.block.MaleRestroomSignBlock;
import physiology.block.OpenToiletBlock;
import physiology.block.PitToiletBlock;
import physiology.block.PoopBlock;
import physiology.block.PoopChamberPotBlock;
import physiology.block.PoopSquatToiletBlock;
import physiology.block.PoopToiletBlock;
import physiology.block.SquatToiletBlock;
import physiology.block.ToiletBlock;
import physiology.block.UrinalBlock;
import physiology.block.UrineCauldronBlock;
import physiology.block.UrineFluidBlock;
import physiology.item.PoopItem;
import physiology.item.UrineCauldronItem;

/**
 * Holds only static state, and every entry is created when the class is first initialised.
 */
public class ModBlocks {
    /**
     * Declared ahead of every entry because Java runs static initialisers in textual order and
     * each field below calls register on this object.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, Physiology.MOD_ID);

    /**
     * A separate registry from BLOCKS, so an item may reuse its block's registry name, as "poop_0"
     * does in both.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, Physiology.MOD_ID);

    /**
     * The five PoopBlock entries share one property chain and differ only in registry name and the
     * final int argument, 0 through 4. Each supplier builds a fresh Properties when Forge invokes
     * it during block registration, so no builder object is shared between blocks.
     */
    public static final RegistryObject<Block> POOP_0 = BLOCKS.register("poop_0",
            () -> new PoopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_), 0));

    public static final RegistryObject<Block> POOP_1 = BLOCKS.register("poop_1",
            () -> new PoopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_), 1));

    public static final RegistryObject<Block> POOP_2 = BLOCKS.register("poop_2",
            () -> new PoopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_), 2));

    public static final RegistryObject<Block> POOP_3 = BLOCKS.register("poop_3",
            () -> new PoopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_), 3));

    public static final RegistryObject<Block> POOP_4 = BLOCKS.register("poop_4",
            () -> new PoopBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_), 4));

    /**
     * The supplier calls POOP_0.get(), which only works once the block is registered. Forge
     * registers blocks before items, so it succeeds when the supplier runs. Calling get() outside
     * the lambda would throw during class initialisation.
     */
    public static final RegistryObject<Item> POOP_0_ITEM = ITEMS.register("poop_0",
            () -> new BlockItem(POOP_0.get(), new Item.Properties()));
    public static final RegistryObject<Item> POOP_1_ITEM = ITEMS.register("poop_1",
            () -> new BlockItem(POOP_1.get(), new Item.Properties()));
    public static final RegistryObject<Item> POOP_2_ITEM = ITEMS.register("poop_2",
            () -> new BlockItem(POOP_2.get(), new Item.Properties()));
    public static final RegistryObject<Item> POOP_3_ITEM = ITEMS.register("poop_3",
            () -> new BlockItem(POOP_3.get(), new Item.Properties()));
    public static final RegistryObject<Item> POOP_4_ITEM = ITEMS.register("poop_4",
            () -> new BlockItem(POOP_4.get(), new Item.Properties()));

    /**
     * A standalone PoopItem with no block behind it. Its name "poop" does not match any of the
     * five block names, so it does not collide with their items.
     */
    public static final RegistryObject<Item> POOP_ITEM = ITEMS.register("poop",
            () -> new PoopItem(new Item.Properties().m_41487_(64)));

    // === Wooden Bedpans ===
    private static RegistryObject<Block> registerWoodenBedpan(String name) {
        // All wooden bedpans receive identical properties. The name argument is the only thing
        // that separates them, and it never reaches the BedpanBlock itself.
        return BLOCKS.register(name, () -> new BedpanBlock(
                BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283825_)
                        .m_60978_(2.0f)
                        .m_60918_(SoundType.f_56736_)));
    }

    /**
     * Nine wooden entries. Each one gets an item only through a matching registerBedpanItem call
     * in the static block.
     */
    public static final RegistryObject<Block> OAK_BEDPAN = registerWoodenBedpan("oak_bedpan");
    public static final RegistryObject<Block> SPRUCE_BEDPAN = registerWoodenBedpan("spruce_bedpan");
    public static final RegistryObject<Block> BIRCH_BEDPAN = registerWoodenBedpan("birch_bedpan");
    public static final RegistryObject<Block> JUNGLE_BEDPAN = registerWoodenBedpan("jungle_bedpan");
    public static final RegistryObject<Block> ACACIA_BEDPAN = registerWoodenBedpan("acacia_bedpan");
    public static final RegistryObject<Block> DARK_OAK_BEDPAN = registerWoodenBedpan("dark_oak_bedpan");
    public static final RegistryObject<Block> CHERRY_BEDPAN = registerWoodenBedpan("cherry_bedpan");
    public static final RegistryObject<Block> CRIMSON_STEM_BEDPAN = registerWoodenBedpan("crimson_stem_bedpan");
    public static final RegistryObject<Block> WARPED_STEM_BEDPAN = registerWoodenBedpan("warped_stem_bedpan");

    // === Stone/Deepslate Bedpans ===
    private static RegistryObject<Block> registerStoneBedpan(String name) {
        // Compared with the wooden chain, this one swaps m_60978_ for m_60913_(2.0f, 6.0f), adds
        // m_60999_(), and uses SoundType.f_56742_. All stone entries share MapColor.f_283947_.
        return BLOCKS.register(name, () -> new BedpanBlock(
                BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283947_)
                        .m_60913_(2.0f, 6.0f)
                        .m_60918_(SoundType.f_56742_)
                        .m_60999_()));
    }

    /**
     * Six stone and deepslate entries, all built from the same chain.
     */
    public static final RegistryObject<Block> STONE_BEDPAN = registerStoneBedpan("stone_bedpan");
    public static final RegistryObject<Block> STONE_BRICKS_BEDPAN = registerStoneBedpan("stone_bricks_bedpan");
    public static final RegistryObject<Block> DEEPSLATE_BEDPAN = registerStoneBedpan("deepslate_bedpan");
    public static final RegistryObject<Block> DEEPSLATE_TILES_BEDPAN = registerStoneBedpan("deepslate_tiles_bedpan");
    public static final RegistryObject<Block> QUARTZ_BEDPAN = registerStoneBedpan("quartz_bedpan");
    public static final RegistryObject<Block> BLACKSTONE_BEDPAN = registerStoneBedpan("blackstone_bedpan");

    // === Metal/Special Bedpans ===
    private static RegistryObject<Block> registerHighCapacityBedpan(String name, MapColor color) {
        // The only bedpan helper that takes a map color. The rest of the chain matches the stone
        // helper except for SoundType.f_56743_.
        return BLOCKS.register(name, () -> new BedpanBlock(
                BlockBehaviour.Properties.m_284310_()
                        .m_284180_(color)
                        .m_60913_(2.0f, 6.0f)
                        .m_60918_(SoundType.f_56743_)
                        .m_60999_()));
    }

    /**
     * These seven entries differ only in registry name and the MapColor constant passed in.
     */
    public static final RegistryObject<Block> COPPER_BEDPAN = registerHighCapacityBedpan("copper_bedpan", MapColor.f_283750_);
    public static final RegistryObject<Block> IRON_BEDPAN = registerHighCapacityBedpan("iron_bedpan", MapColor.f_283906_);
    public static final RegistryObject<Block> GOLD_BEDPAN = registerHighCapacityBedpan("gold_bedpan", MapColor.f_283757_);
    public static final RegistryObject<Block> EMERALD_BEDPAN = registerHighCapacityBedpan("emerald_bedpan", MapColor.f_283812_);
    public static final RegistryObject<Block> DIAMOND_BEDPAN = registerHighCapacityBedpan("diamond_bedpan", MapColor.f_283821_);
    public static final RegistryObject<Block> NETHERITE_BEDPAN = registerHighCapacityBedpan("netherite_bedpan", MapColor.f_283927_);
    public static final RegistryObject<Block> RAINBOW_BEDPAN = registerHighCapacityBedpan("rainbow_bedpan", MapColor.f_283931_);

    // === Concrete Bedpans ===
    private static RegistryObject<Block> registerConcreteBedpan(String color) {
        // Builds the registry name by appending a suffix, so "light_blue" becomes
        // "light_blue_concrete_bedpan". The static block passes that full name as a literal, so
        // any change here must be repeated there. All sixteen share MapColor.f_283818_, and the
        // color word affects only the name.
        return BLOCKS.register(color + "_concrete_bedpan", () -> new BedpanBlock(
                BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283818_)
                        .m_60913_(1.8f, 6.0f)
                        .m_60918_(SoundType.f_56742_)
                        .m_60999_()));
    }

    /**
     * Sixteen concrete entries, one per color word.
     */
    public static final RegistryObject<Block> WHITE_CONCRETE_BEDPAN = registerConcreteBedpan("white");
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_BEDPAN = registerConcreteBedpan("light_gray");
    public static final RegistryObject<Block> GRAY_CONCRETE_BEDPAN = registerConcreteBedpan("gray");
    public static final RegistryObject<Block> BLACK_CONCRETE_BEDPAN = registerConcreteBedpan("black");
    public static final RegistryObject<Block> BROWN_CONCRETE_BEDPAN = registerConcreteBedpan("brown");
    public static final RegistryObject<Block> RED_CONCRETE_BEDPAN = registerConcreteBedpan("red");
    public static final RegistryObject<Block> ORANGE_CONCRETE_BEDPAN = registerConcreteBedpan("orange");
    public static final RegistryObject<Block> YELLOW_CONCRETE_BEDPAN = registerConcreteBedpan("yellow");
    public static final RegistryObject<Block> LIME_CONCRETE_BEDPAN = registerConcreteBedpan("lime");
    public static final RegistryObject<Block> GREEN_CONCRETE_BEDPAN = registerConcreteBedpan("green");
    public static final RegistryObject<Block> CYAN_CONCRETE_BEDPAN = registerConcreteBedpan("cyan");
    public static final RegistryObject<Block> LIGHT_BLUE_CONCRETE_BEDPAN = registerConcreteBedpan("light_blue");
    public static final RegistryObject<Block> BLUE_CONCRETE_BEDPAN = registerConcreteBedpan("blue");
    public static final RegistryObject<Block> PURPLE_CONCRETE_BEDPAN = registerConcreteBedpan("purple");
    public static final RegistryObject<Block> MAGENTA_CONCRETE_BEDPAN = registerConcreteBedpan("magenta");
    public static final RegistryObject<Block> PINK_CONCRETE_BEDPAN = registerConcreteBedpan("pink");

    /**
     * From here through URINAL, each fixture repeats the stone bedpan chain inline with its own
     * block class. Only the clay variants change the SoundType.
     */
    public static final RegistryObject<Block> SQUAT_TOILET = BLOCKS.register("squat_toilet",
            () -> new SquatToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * Same properties as SQUAT_TOILET. Only the block class and the registry name differ.
     */
    public static final RegistryObject<Block> POOP_SQUAT_TOILET = BLOCKS.register("poop_squat_toilet",
            () -> new PoopSquatToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> TOILET = BLOCKS.register("toilet",
            () -> new ToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> OPEN_TOILET = BLOCKS.register("open_toilet",
            () -> new OpenToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> POOP_TOILET = BLOCKS.register("poop_toilet",
            () -> new PoopToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> PIT_TOILET = BLOCKS.register("pit_toilet",
            () -> new PitToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * The two clay fixtures use SoundType.f_56739_ and are otherwise identical to the stone
     * fixtures.
     */
    public static final RegistryObject<Block> CLAY_TOILET = BLOCKS.register("clay_toilet",
            () -> new ClayToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56739_)
                    .m_60999_()));

    public static final RegistryObject<Block> CLAY_SQUAT_TOILET = BLOCKS.register("clay_squat_toilet",
            () -> new ClaySquatToiletBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56739_)
                    .m_60999_()));

    public static final RegistryObject<Block> URINAL = BLOCKS.register("urinal",
            () -> new UrinalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * The male entries use MapColor.f_283743_ and the female entries use MapColor.f_283765_. The
     * block and the sign in each pair share that color.
     */
    public static final RegistryObject<Block> MALE_BLOCK = BLOCKS.register("male_block",
            () -> new MaleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283743_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> FEMALE_BLOCK = BLOCKS.register("female_block",
            () -> new FemaleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> MALE_RESTROOM_SIGN = BLOCKS.register("male_restroom_sign",
            () -> new MaleRestroomSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283743_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> FEMALE_RESTROOM_SIGN = BLOCKS.register("female_restroom_sign",
            () -> new FemaleRestroomSignBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60913_(2.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * The chamber pots and the lid repeat the wooden bedpan chain inline: MapColor.f_283825_,
     * m_60978_(2.0f) and SoundType.f_56736_.
     */
    public static final RegistryObject<Block> CHAMBER_POT = BLOCKS.register("chamber_pot",
            () -> new ChamberPotBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> POOP_CHAMBER_POT = BLOCKS.register("poop_chamber_pot",
            () -> new PoopChamberPotBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> LID = BLOCKS.register("lid",
            () -> new LidBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56736_)));

    /**
     * ModFluids.URINE is read only when this supplier runs during block registration, not when
     * this class initialises. PushReaction.DESTROY means a piston push breaks the block instead of
     * moving it. This class queues no item under "urine".
     */
    public static final RegistryObject<Block> URINE_BLOCK = BLOCKS.register("urine",
            () -> new UrineFluidBlock(ModFluids.URINE,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_280170_()
                            .m_60910_()
                            .m_60978_(100f)
                            .m_278166_(PushReaction.DESTROY)
                            .m_222994_()
                            .m_278788_()
                            .m_60918_(SoundType.f_279557_)));

    /**
     * The only block here whose chain ends with m_60955_(). Its item is queued in the static block
     * as a UrineCauldronItem rather than a BlockItem.
     */
    public static final RegistryObject<Block> URINE_CAULDRON = BLOCKS.register("urine_cauldron",
            () -> new UrineCauldronBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283832_)
                    .m_60978_(2.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));

    static {
        // Register block items for all bedpans
        registerBedpanItem("oak_bedpan", OAK_BEDPAN);
        // This static block runs after every field above, because static initialisers run in
        // textual order, so all 38 bedpan RegistryObjects exist before these calls capture them.
        // The item name is passed separately from the block entry and must match it by hand.
        // DeferredRegister rejects a name that is already queued in the same register.
        registerBedpanItem("spruce_bedpan", SPRUCE_BEDPAN);
        registerBedpanItem("birch_bedpan", BIRCH_BEDPAN);
        registerBedpanItem("jungle_bedpan", JUNGLE_BEDPAN);
        registerBedpanItem("acacia_bedpan", ACACIA_BEDPAN);
        registerBedpanItem("dark_oak_bedpan", DARK_OAK_BEDPAN);
        registerBedpanItem("cherry_bedpan", CHERRY_BEDPAN);
        registerBedpanItem("crimson_stem_bedpan", CRIMSON_STEM_BEDPAN);
        registerBedpanItem("warped_stem_bedpan", WARPED_STEM_BEDPAN);

        registerBedpanItem("stone_bedpan", STONE_BEDPAN);
        registerBedpanItem("stone_bricks_bedpan", STONE_BRICKS_BEDPAN);
        registerBedpanItem("deepslate_bedpan", DEEPSLATE_BEDPAN);
        registerBedpanItem("deepslate_tiles_bedpan", DEEPSLATE_TILES_BEDPAN);
        registerBedpanItem("quartz_bedpan", QUARTZ_BEDPAN);
        registerBedpanItem("blackstone_bedpan", BLACKSTONE_BEDPAN);

        registerBedpanItem("copper_bedpan", COPPER_BEDPAN);
        registerBedpanItem("iron_bedpan", IRON_BEDPAN);
        registerBedpanItem("gold_bedpan", GOLD_BEDPAN);
        registerBedpanItem("emerald_bedpan", EMERALD_BEDPAN);
        registerBedpanItem("diamond_bedpan", DIAMOND_BEDPAN);
        registerBedpanItem("netherite_bedpan", NETHERITE_BEDPAN);
        registerBedpanItem("rainbow_bedpan", RAINBOW_BEDPAN);

        registerBedpanItem("white_concrete_bedpan", WHITE_CONCRETE_BEDPAN);
        registerBedpanItem("light_gray_concrete_bedpan", LIGHT_GRAY_CONCRETE_BEDPAN);
        registerBedpanItem("gray_concrete_bedpan", GRAY_CONCRETE_BEDPAN);
        registerBedpanItem("black_concrete_bedpan", BLACK_CONCRETE_BEDPAN);
        registerBedpanItem("brown_concrete_bedpan", BROWN_CONCRETE_BEDPAN);
        registerBedpanItem("red_concrete_bedpan", RED_CONCRETE_BEDPAN);
        registerBedpanItem("orange_concrete_bedpan", ORANGE_CONCRETE_BEDPAN);
        registerBedpanItem("yellow_concrete_bedpan", YELLOW_CONCRETE_BEDPAN);
        registerBedpanItem("lime_concrete_bedpan", LIME_CONCRETE_BEDPAN);
        registerBedpanItem("green_concrete_bedpan", GREEN_CONCRETE_BEDPAN);
        registerBedpanItem("cyan_concrete_bedpan", CYAN_CONCRETE_BEDPAN);
        registerBedpanItem("light_blue_concrete_bedpan", LIGHT_BLUE_CONCRETE_BEDPAN);
        registerBedpanItem("blue_concrete_bedpan", BLUE_CONCRETE_BEDPAN);
        registerBedpanItem("purple_concrete_bedpan", PURPLE_CONCRETE_BEDPAN);
        registerBedpanItem("magenta_concrete_bedpan", MAGENTA_CONCRETE_BEDPAN);
        registerBedpanItem("pink_concrete_bedpan", PINK_CONCRETE_BEDPAN);

        // The RegistryObjects returned here are not kept in fields, so other code can reach these
        // items only by looking up their registry names. The order of these calls affects only the
        // queue order.
        ITEMS.register("squat_toilet", () -> new BlockItem(SQUAT_TOILET.get(), new Item.Properties()));
        ITEMS.register("poop_squat_toilet", () -> new BlockItem(POOP_SQUAT_TOILET.get(), new Item.Properties()));
        ITEMS.register("toilet", () -> new BlockItem(TOILET.get(), new Item.Properties()));
        ITEMS.register("clay_toilet", () -> new BlockItem(CLAY_TOILET.get(), new Item.Properties()));
        ITEMS.register("clay_squat_toilet", () -> new BlockItem(CLAY_SQUAT_TOILET.get(), new Item.Properties()));
        ITEMS.register("open_toilet", () -> new BlockItem(OPEN_TOILET.get(), new Item.Properties()));
        ITEMS.register("poop_toilet", () -> new BlockItem(POOP_TOILET.get(), new Item.Properties()));
        ITEMS.register("pit_toilet", () -> new BlockItem(PIT_TOILET.get(), new Item.Properties()));
        ITEMS.register("urinal", () -> new BlockItem(URINAL.get(), new Item.Properties()));
        ITEMS.register("male_block", () -> new BlockItem(MALE_BLOCK.get(), new Item.Properties()));
        ITEMS.register("female_block", () -> new BlockItem(FEMALE_BLOCK.get(), new Item.Properties()));
        ITEMS.register("male_restroom_sign", () -> new BlockItem(MALE_RESTROOM_SIGN.get(), new Item.Properties()));
        ITEMS.register("female_restroom_sign", () -> new BlockItem(FEMALE_RESTROOM_SIGN.get(), new Item.Properties()));

        // Block items for the chamber pots and the lid, following the same pattern.
        ITEMS.register("chamber_pot", () -> new BlockItem(CHAMBER_POT.get(), new Item.Properties()));
        ITEMS.register("poop_chamber_pot", () -> new BlockItem(POOP_CHAMBER_POT.get(), new Item.Properties()));
        ITEMS.register("lid", () -> new BlockItem(LID.get(), new Item.Properties()));

        // Uses UrineCauldronItem instead of BlockItem but keeps the deferred get(), so the block
        // is fetched only after it has been registered.
        ITEMS.register("urine_cauldron", () -> new UrineCauldronItem(URINE_CAULDRON.get(), new Item.Properties()));
    }

    /**
     * Captures the block's RegistryObject in the lambda so that get() is deferred until item
     * registration. The RegistryObject returned for the item is discarded.
     */
    private static void registerBedpanItem(String name, RegistryObject<Block> block) {
        // A fresh Item.Properties is created on every supplier call, so no bedpan item shares a
        // builder with another.
        ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call once with the mod event bus, before Forge fires its registry events. Forge refuses to
     * attach the same DeferredRegister to a second bus. Touching BLOCKS here first triggers class
     * initialisation, so every field and the static block have already queued their entries.
     */
    public static void register(IEventBus bus) {
        // Swapping these two lines would not change registration order, because Forge fires the
        // block registry event before the item event either way.
        BLOCKS.register(bus);
        // Without this call, none of the items queued above, including those from the static
        // block, would ever be registered.
        ITEMS.register(bus);
    }
}
