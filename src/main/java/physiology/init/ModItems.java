/*
 * Declares the mod's items as RegistryObject handles on one DeferredRegister under the physiology
 * namespace. Nothing is built here: each lambda is a supplier that Forge runs during item
 * registration, after register has attached ITEMS to the mod event bus. Cleansing items and their
 * dirty counterparts hold each other's handles, so each pair links both ways without either item
 * needing the other's instance when it is constructed. Other code reads the public static handles
 * through get() once registration has run.
 */
package physiology.init;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.capability.Gender;
import physiology.item.CleansingItem;
import physiology.item.DirtyItem;
import physiology.item.DryShitItem;
import physiology.item.GenderChangePotionItem;
import physiology.item.PaperBoxItem;
import physiology.item.PeeBottleItem;
import physiology.item.UrinePotItem;

/**
 * Holds only static state, and every handle is created during class initialisation, so all fields
 * exist before any supplier can run, even though they have no value yet.
 */
public class ModItems {
	
	/**
	 * Uses the mod id as namespace, like the other registers in this package, giving ids such as
	 * physiology:leaf.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Physiology.MOD_ID);

	// Pots
	public static final RegistryObject<Item> LEATHER_URINE_POT = ITEMS.register("leather_urine_pot", () -> new UrinePotItem(new Item.Properties().m_41503_(8), 8));
	/**
	 * The number is passed twice, to m_41503_ and to UrinePotItem, and the pair is equal on every
	 * pot: 8, 16, 32 and 64, doubling per tier. Changing a tier means changing both arguments, and
	 * the leather row above follows the same pattern.
	 */
	public static final RegistryObject<Item> IRON_URINE_POT = ITEMS.register("iron_urine_pot", () -> new UrinePotItem(new Item.Properties().m_41503_(16), 16));
	public static final RegistryObject<Item> DIAMOND_URINE_POT = ITEMS.register("diamond_urine_pot", () -> new UrinePotItem(new Item.Properties().m_41503_(32), 32));
	/**
	 * Netherite is the only pot that also calls m_41486_(), with no argument, after m_41503_(64).
	 */
	public static final RegistryObject<Item> NETHERITE_URINE_POT = ITEMS.register("netherite_urine_pot", () -> new UrinePotItem(new Item.Properties().m_41503_(64).m_41486_(), 64));
	/**
	 * Uses Minecraft's own BucketItem rather than a mod subclass, bound to ModFluids.URINE. That
	 * field is only read when this supplier runs during item registration, not when the class
	 * loads.
	 */
	public static final RegistryObject<Item> PEE_BUCKET = ITEMS.register("pee_bucket", () -> new BucketItem(ModFluids.URINE, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));
	/**
	 * The bottle has its own class, PeeBottleItem. Like the bucket, it pairs m_41487_(1) with
	 * m_41495_ on a vanilla Items field.
	 */
	public static final RegistryObject<Item> PEE_BOTTLE = ITEMS.register("pee_bottle", () -> new PeeBottleItem(new Item.Properties().m_41487_(1).m_41495_(Items.f_42590_)));
	
	// Excrements
	public static final RegistryObject<Item> DRY_SHIT = ITEMS.register("dry_shit", () -> new DryShitItem(new Item.Properties().m_41487_(64)));
	
	// Cleansing Items
	public static final RegistryObject<Item> LEAF = ITEMS.register("leaf", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_LEAF, 1F));
	/**
	 * The dirty counterpart is written as ModItems.DIRTY_ROCK because that field is declared
	 * further down, and a bare simple name would be an illegal forward reference even inside a
	 * lambda. The handle is passed rather than its item, because DIRTY_ROCK's supplier has not run
	 * yet when this one runs. The float differs by material: leaf 1, bark 2, rope 1 and rock 4.
	 * Rock alone uses m_41487_(16), and DIRTY_ROCK matches it.
	 */
	public static final RegistryObject<Item> ROCK = ITEMS.register("rock", () -> new CleansingItem(new Item.Properties().m_41487_(16), ModItems.DIRTY_ROCK, 4F));
	public static final RegistryObject<Item> TREE_BARK = ITEMS.register("tree_bark", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_TREE_BARK, 2F));
	/**
	 * Rows that pass no float, which is fabric and every row below except the hemp rope, go
	 * through CleansingItem's two-argument constructor. Whatever value stands in for the float is
	 * set inside CleansingItem.
	 */
	public static final RegistryObject<Item> FABRIC = ITEMS.register("fabric", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_FABRIC));
	/**
	 * The token is the only cleansing item with m_41487_(1), and its dirty twin DIRTY_TOILET_TOKEN
	 * repeats that value.
	 */
	public static final RegistryObject<Item> TOILET_TOKEN = ITEMS.register("toilet_token", () -> new CleansingItem(new Item.Properties().m_41487_(1), ModItems.DIRTY_TOILET_TOKEN));
	public static final RegistryObject<Item> GRASS_PAPER = ITEMS.register("grass_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_GRASS_PAPER));
	public static final RegistryObject<Item> TOILET_PAPER = ITEMS.register("toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_TOILET_PAPER));
	public static final RegistryObject<Item> COARSE_HEMP_ROPE = ITEMS.register("coarse_hemp_rope", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_COARSE_HEMP_ROPE, 1F));
	/**
	 * From here, sixteen dyed toilet papers follow, one per color, and each names the dirty_ row
	 * of the same color below. A new color needs both rows, and registering the same name twice on
	 * ITEMS makes DeferredRegister throw.
	 */
	public static final RegistryObject<Item> LIGHTBLUE_TOILET_PAPER = ITEMS.register("lightblue_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_LIGHTBLUE_TOILET_PAPER));
	public static final RegistryObject<Item> PINK_TOILET_PAPER = ITEMS.register("pink_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_PINK_TOILET_PAPER));
	public static final RegistryObject<Item> RED_TOILET_PAPER = ITEMS.register("red_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_RED_TOILET_PAPER));
	public static final RegistryObject<Item> BLUE_TOILET_PAPER = ITEMS.register("blue_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_BLUE_TOILET_PAPER));
	public static final RegistryObject<Item> ORANGE_TOILET_PAPER = ITEMS.register("orange_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_ORANGE_TOILET_PAPER));
	public static final RegistryObject<Item> MAGENTA_TOILET_PAPER = ITEMS.register("magenta_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_MAGENTA_TOILET_PAPER));
	public static final RegistryObject<Item> YELLOW_TOILET_PAPER = ITEMS.register("yellow_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_YELLOW_TOILET_PAPER));
	public static final RegistryObject<Item> LIME_TOILET_PAPER = ITEMS.register("lime_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_LIME_TOILET_PAPER));
	public static final RegistryObject<Item> GRAY_TOILET_PAPER = ITEMS.register("gray_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_GRAY_TOILET_PAPER));
	public static final RegistryObject<Item> LIGHT_GRAY_TOILET_PAPER = ITEMS.register("light_gray_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_LIGHT_GRAY_TOILET_PAPER));
	public static final RegistryObject<Item> CYAN_TOILET_PAPER = ITEMS.register("cyan_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_CYAN_TOILET_PAPER));
	public static final RegistryObject<Item> PURPLE_TOILET_PAPER = ITEMS.register("purple_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_PURPLE_TOILET_PAPER));
	public static final RegistryObject<Item> BROWN_TOILET_PAPER = ITEMS.register("brown_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_BROWN_TOILET_PAPER));
	public static final RegistryObject<Item> GREEN_TOILET_PAPER = ITEMS.register("green_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_GREEN_TOILET_PAPER));
	public static final RegistryObject<Item> BLACK_TOILET_PAPER = ITEMS.register("black_toilet_paper", () -> new CleansingItem(new Item.Properties().m_41487_(64), ModItems.DIRTY_BLACK_TOILET_PAPER));

	// Dirty Items
	public static final RegistryObject<Item> DIRTY_LEAF = ITEMS.register("dirty_leaf", () -> new DirtyItem(new Item.Properties().m_41487_(64), LEAF));
	/**
	 * Dirty rows mirror the clean list in the same order and refer back by simple name, which is
	 * legal here because the clean fields are declared above. Each repeats its clean item's
	 * m_41487_ argument: 16 for the rock, 1 for the token and 64 for all others. Both sides of
	 * every pair therefore carry the same value.
	 */
	public static final RegistryObject<Item> DIRTY_ROCK = ITEMS.register("dirty_rock", () -> new DirtyItem(new Item.Properties().m_41487_(16), ROCK));
	public static final RegistryObject<Item> DIRTY_TREE_BARK = ITEMS.register("dirty_tree_bark", () -> new DirtyItem(new Item.Properties().m_41487_(64), TREE_BARK));
	public static final RegistryObject<Item> DIRTY_FABRIC = ITEMS.register("dirty_fabric", () -> new DirtyItem(new Item.Properties().m_41487_(64), FABRIC));
	public static final RegistryObject<Item> DIRTY_TOILET_TOKEN = ITEMS.register("dirty_toilet_token", () -> new DirtyItem(new Item.Properties().m_41487_(1), TOILET_TOKEN));
	public static final RegistryObject<Item> DIRTY_GRASS_PAPER = ITEMS.register("dirty_grass_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), GRASS_PAPER));
	public static final RegistryObject<Item> DIRTY_TOILET_PAPER = ITEMS.register("dirty_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_COARSE_HEMP_ROPE = ITEMS.register("dirty_coarse_hemp_rope", () -> new DirtyItem(new Item.Properties().m_41487_(64), COARSE_HEMP_ROPE));
	public static final RegistryObject<Item> DIRTY_LIGHTBLUE_TOILET_PAPER = ITEMS.register("dirty_lightblue_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), LIGHTBLUE_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_PINK_TOILET_PAPER = ITEMS.register("dirty_pink_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), PINK_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_RED_TOILET_PAPER = ITEMS.register("dirty_red_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), RED_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_BLUE_TOILET_PAPER = ITEMS.register("dirty_blue_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), BLUE_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_ORANGE_TOILET_PAPER = ITEMS.register("dirty_orange_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), ORANGE_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_MAGENTA_TOILET_PAPER = ITEMS.register("dirty_magenta_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), MAGENTA_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_YELLOW_TOILET_PAPER = ITEMS.register("dirty_yellow_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), YELLOW_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_LIME_TOILET_PAPER = ITEMS.register("dirty_lime_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), LIME_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_GRAY_TOILET_PAPER = ITEMS.register("dirty_gray_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), GRAY_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_LIGHT_GRAY_TOILET_PAPER = ITEMS.register("dirty_light_gray_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), LIGHT_GRAY_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_CYAN_TOILET_PAPER = ITEMS.register("dirty_cyan_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), CYAN_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_PURPLE_TOILET_PAPER = ITEMS.register("dirty_purple_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), PURPLE_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_BROWN_TOILET_PAPER = ITEMS.register("dirty_brown_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), BROWN_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_GREEN_TOILET_PAPER = ITEMS.register("dirty_green_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), GREEN_TOILET_PAPER));
	public static final RegistryObject<Item> DIRTY_BLACK_TOILET_PAPER = ITEMS.register("dirty_black_toilet_paper", () -> new DirtyItem(new Item.Properties().m_41487_(64), BLACK_TOILET_PAPER));

	// Potions
	public static final RegistryObject<Item> GENDER_CHANGE_MALE = ITEMS.register("gender_change_male", () -> new GenderChangePotionItem(new Item.Properties().m_41487_(1), Gender.MALE));
	/**
	 * The two potion items differ only in the Gender constant handed to GenderChangePotionItem,
	 * and both use m_41487_(1).
	 */
	public static final RegistryObject<Item> GENDER_CHANGE_FEMALE = ITEMS.register("gender_change_female", () -> new GenderChangePotionItem(new Item.Properties().m_41487_(1), Gender.FEMALE));
	
	// Misc
	public static final RegistryObject<Item> PAPER_BOX = ITEMS.register("paper_box", () -> new PaperBoxItem(new Item.Properties().m_41487_(16)));
	
	/**
	 * Must be called with the mod event bus while the mod is being constructed. Until then none of
	 * the suppliers above run, and reading any handle through get() fails because it has no value
	 * yet.
	 */
	public static void register(IEventBus bus) {
		ITEMS.register(bus);
	}
}
