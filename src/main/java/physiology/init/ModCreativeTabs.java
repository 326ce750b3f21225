/*
 * Declares one creative-mode tab through a Forge DeferredRegister and fills it with this mod's
 * blocks and items. The tab is built from a supplier, so none of its code runs until register
 * attaches the register to an event bus and that bus fires the registry event; this includes the
 * many ModBlocks and ModItems lookups. The contents are a fixed, hand-written sequence of calls. A
 * new block or item does not appear here unless someone writes a line for it in the lambda below.
 */
package physiology.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;

public class ModCreativeTabs {

    /**
     * Holds CreativeModeTab entries under the Physiology.MOD_ID namespace, so "toilet_tab" below
     * becomes an id in that namespace. Nothing is registered until register passes this object an
     * event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, Physiology.MOD_ID);

    /**
     * The RegistryObject is only a handle that is filled in at registration, and calling get on it
     * before then fails. The builder chain receives a text component made from the key
     * itemGroup.physiology.main, a supplier that makes an ItemStack of the TOILET block, and the
     * contents lambda, and then builds the tab.
     */
    public static final RegistryObject<CreativeModeTab> TOILET_TAB = CREATIVE_TABS.register("toilet_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.physiology.main"))
                    .m_257737_(() -> new ItemStack(ModBlocks.TOILET.get()))
                    .m_257501_((parameters, output) -> {

                        // Each call hands one entry to output, in the order the lines are written.
                        // The get calls sit inside the lambda, so they resolve only when the
                        // lambda runs and not when this class loads. The wood bedpans come first.
                        output.m_246326_(ModBlocks.OAK_BEDPAN.get());
                        output.m_246326_(ModBlocks.SPRUCE_BEDPAN.get());
                        output.m_246326_(ModBlocks.BIRCH_BEDPAN.get());
                        output.m_246326_(ModBlocks.JUNGLE_BEDPAN.get());
                        output.m_246326_(ModBlocks.ACACIA_BEDPAN.get());
                        output.m_246326_(ModBlocks.DARK_OAK_BEDPAN.get());
                        output.m_246326_(ModBlocks.CHERRY_BEDPAN.get());
                        output.m_246326_(ModBlocks.CRIMSON_STEM_BEDPAN.get());
                        output.m_246326_(ModBlocks.WARPED_STEM_BEDPAN.get());
                        // Stone, tile, quartz, metal, gem and rainbow bedpans follow the wood
                        // ones. All of them are ModBlocks fields passed straight to the same
                        // output.
                        output.m_246326_(ModBlocks.STONE_BEDPAN.get());
                        output.m_246326_(ModBlocks.STONE_BRICKS_BEDPAN.get());
                        output.m_246326_(ModBlocks.DEEPSLATE_BEDPAN.get());
                        output.m_246326_(ModBlocks.DEEPSLATE_TILES_BEDPAN.get());
                        output.m_246326_(ModBlocks.QUARTZ_BEDPAN.get());
                        output.m_246326_(ModBlocks.BLACKSTONE_BEDPAN.get());
                        output.m_246326_(ModBlocks.COPPER_BEDPAN.get());
                        output.m_246326_(ModBlocks.IRON_BEDPAN.get());
                        output.m_246326_(ModBlocks.GOLD_BEDPAN.get());
                        output.m_246326_(ModBlocks.EMERALD_BEDPAN.get());
                        output.m_246326_(ModBlocks.DIAMOND_BEDPAN.get());
                        output.m_246326_(ModBlocks.NETHERITE_BEDPAN.get());
                        output.m_246326_(ModBlocks.RAINBOW_BEDPAN.get());
                        // The concrete bedpans come next, one line per colour from WHITE through
                        // PINK. Adding a colour means adding its own line, because nothing here
                        // loops over colours.
                        output.m_246326_(ModBlocks.WHITE_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.LIGHT_GRAY_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.GRAY_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.BLACK_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.BROWN_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.RED_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.ORANGE_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.YELLOW_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.LIME_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.GREEN_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.CYAN_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.LIGHT_BLUE_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.BLUE_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.PURPLE_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.MAGENTA_CONCRETE_BEDPAN.get());
                        output.m_246326_(ModBlocks.PINK_CONCRETE_BEDPAN.get());
                        // Toilets, chamber pots, the lid, the MALE and FEMALE blocks and the
                        // restroom signs, all taken from ModBlocks.
                        output.m_246326_(ModBlocks.SQUAT_TOILET.get());
                        output.m_246326_(ModBlocks.POOP_SQUAT_TOILET.get());
                        output.m_246326_(ModBlocks.TOILET.get());
                        output.m_246326_(ModBlocks.OPEN_TOILET.get());
                        output.m_246326_(ModBlocks.POOP_TOILET.get());
                        output.m_246326_(ModBlocks.PIT_TOILET.get());
                        output.m_246326_(ModBlocks.CLAY_TOILET.get());
                        output.m_246326_(ModBlocks.CLAY_SQUAT_TOILET.get());
                        output.m_246326_(ModBlocks.URINAL.get());
                        output.m_246326_(ModBlocks.CHAMBER_POT.get());
                        output.m_246326_(ModBlocks.POOP_CHAMBER_POT.get());
                        output.m_246326_(ModBlocks.LID.get());
                        output.m_246326_(ModBlocks.MALE_BLOCK.get());
                        output.m_246326_(ModBlocks.FEMALE_BLOCK.get());
                        output.m_246326_(ModBlocks.MALE_RESTROOM_SIGN.get());
                        output.m_246326_(ModBlocks.FEMALE_RESTROOM_SIGN.get());
                        // From here on, ModItems and ModBlocks entries mix. The urine pots, the
                        // pee bucket and the pee bottle come from ModItems, while URINE_CAULDRON
                        // and POOP_ITEM come from ModBlocks, so each line must name the class that
                        // declares that field.
                        output.m_246326_(ModItems.LEATHER_URINE_POT.get());
                        output.m_246326_(ModItems.IRON_URINE_POT.get());
                        output.m_246326_(ModItems.DIAMOND_URINE_POT.get());
                        output.m_246326_(ModItems.NETHERITE_URINE_POT.get());
                        output.m_246326_(ModItems.PEE_BUCKET.get());
                        output.m_246326_(ModItems.PEE_BOTTLE.get());
                        output.m_246326_(ModBlocks.URINE_CAULDRON.get());
                        output.m_246326_(ModItems.PAPER_BOX.get());
                        output.m_246326_(ModItems.DRY_SHIT.get());
                        output.m_246326_(ModBlocks.POOP_ITEM.get());
                        // These seven clean wiping items, from LEAF to COARSE_HEMP_ROPE, are
                        // matched by seven DIRTY_ fields in the same order further down.
                        output.m_246326_(ModItems.LEAF.get());
                        output.m_246326_(ModItems.ROCK.get());
                        output.m_246326_(ModItems.TREE_BARK.get());
                        output.m_246326_(ModItems.FABRIC.get());
                        output.m_246326_(ModItems.TOILET_TOKEN.get());
                        output.m_246326_(ModItems.GRASS_PAPER.get());
                        output.m_246326_(ModItems.COARSE_HEMP_ROPE.get());
                        // Sixteen clean toilet-paper entries. The light blue fields are spelled
                        // LIGHTBLUE here, not LIGHT_BLUE as in the concrete bedpan.
                        output.m_246326_(ModItems.TOILET_PAPER.get());
                        output.m_246326_(ModItems.LIGHT_GRAY_TOILET_PAPER.get());
                        output.m_246326_(ModItems.GRAY_TOILET_PAPER.get());
                        output.m_246326_(ModItems.BLACK_TOILET_PAPER.get());
                        output.m_246326_(ModItems.BROWN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.RED_TOILET_PAPER.get());
                        output.m_246326_(ModItems.ORANGE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.YELLOW_TOILET_PAPER.get());
                        output.m_246326_(ModItems.LIME_TOILET_PAPER.get());
                        output.m_246326_(ModItems.GREEN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.CYAN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.LIGHTBLUE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.BLUE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.PURPLE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.MAGENTA_TOILET_PAPER.get());
                        output.m_246326_(ModItems.PINK_TOILET_PAPER.get());
                        // The sixteen DIRTY_ toilet-paper entries repeat the clean colour order
                        // exactly. Keeping both lists in step keeps each dirty variant in the same
                        // position as its clean one.
                        output.m_246326_(ModItems.DIRTY_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_LIGHT_GRAY_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_GRAY_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_BLACK_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_BROWN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_RED_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_ORANGE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_YELLOW_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_LIME_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_GREEN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_CYAN_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_LIGHTBLUE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_BLUE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_PURPLE_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_MAGENTA_TOILET_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_PINK_TOILET_PAPER.get());
                        // The dirty wiping items, listed in the same order as the clean LEAF to
                        // COARSE_HEMP_ROPE group.
                        output.m_246326_(ModItems.DIRTY_LEAF.get());
                        output.m_246326_(ModItems.DIRTY_ROCK.get());
                        output.m_246326_(ModItems.DIRTY_TREE_BARK.get());
                        output.m_246326_(ModItems.DIRTY_FABRIC.get());
                        output.m_246326_(ModItems.DIRTY_TOILET_TOKEN.get());
                        output.m_246326_(ModItems.DIRTY_GRASS_PAPER.get());
                        output.m_246326_(ModItems.DIRTY_COARSE_HEMP_ROPE.get());
                        // The two GENDER_CHANGE items close the list.
                        output.m_246326_(ModItems.GENDER_CHANGE_MALE.get());
                        output.m_246326_(ModItems.GENDER_CHANGE_FEMALE.get());
                    })
                    .m_257652_());

    /**
     * Attaches CREATIVE_TABS to the given bus. This has to happen while the bus still delivers its
     * registry events; if it doesn't, the tab is never registered and TOILET_TAB.get fails.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
