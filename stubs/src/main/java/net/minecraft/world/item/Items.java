// Stand-in for net.minecraft.world.item.Items: the vanilla items the code names, in the item registry with their classes and food.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42455_ = reg("milk_bucket", new MilkBucketItem(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    /**
     * Splash and lingering potions are drunk like plain potions here; the game throws them.
     */
    public static final Item f_42736_ = reg("splash_potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42787_ = reg("honey_bottle", new HoneyBottleItem(new Item.Properties().m_41495_(f_42590_).m_41489_(food(6, 0.1F)).m_41487_(16)));
    public static final Item f_42451_ = reg("redstone", new Item(new Item.Properties()));
    public static final Item f_42525_ = reg("glowstone_dust", new Item(new Item.Properties()));
    public static final Item f_42384_ = reg("iron_shovel", new ShovelItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42385_ = reg("iron_pickaxe", new PickaxeItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42386_ = reg("iron_axe", new AxeItem(new Item.Properties().m_41503_(250)));
    // foods: soups and drinks-like foods, fruit, raw and rotten foods
    public static final Item f_42400_ = reg("mushroom_stew", food(6, 0.6F), 1);
    public static final Item f_42699_ = reg("rabbit_stew", food(10, 0.6F), 1);
    public static final Item f_42718_ = reg("suspicious_stew", food(6, 0.6F), 1);
    public static final Item f_42734_ = reg("beetroot_soup", food(6, 0.6F), 1);
    public static final Item f_42575_ = reg("melon_slice", food(2, 0.3F), 64);
    public static final Item f_42410_ = reg("apple", food(4, 0.3F), 64);
    public static final Item f_42436_ = reg("golden_apple", new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F).m_38765_().m_38767_(), 64);
    public static final Item f_42437_ = reg("enchanted_golden_apple", new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F).m_38765_().m_38767_(), 64);
    public static final Item f_42730_ = reg("chorus_fruit", new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38765_().m_38767_(), 64);
    public static final Item f_42619_ = reg("carrot", food(3, 0.6F), 64);
    public static final Item f_42677_ = reg("golden_carrot", food(6, 1.2F), 64);
    public static final Item f_42780_ = reg("sweet_berries", food(2, 0.1F), 64);
    public static final Item f_151079_ = reg("glow_berries", food(2, 0.1F), 64);
    public static final Item f_42675_ = reg("poisonous_potato", food(2, 0.3F), 64);
    public static final Item f_42529_ = reg("pufferfish", food(1, 0.1F), 64);
    public static final Item f_42591_ = reg("spider_eye", food(2, 0.8F), 64);
    public static final Item f_42583_ = reg("rotten_flesh", food(4, 0.1F), 64);
    public static final Item f_42579_ = reg("beef", food(3, 0.3F), 64);
    public static final Item f_42485_ = reg("porkchop", food(3, 0.3F), 64);
    public static final Item f_42658_ = reg("rabbit", food(3, 0.3F), 64);
    public static final Item f_42581_ = reg("chicken", food(2, 0.3F), 64);
    public static final Item f_42697_ = reg("mutton", food(2, 0.3F), 64);
    public static final Item f_42526_ = reg("cod", food(2, 0.1F), 64);
    public static final Item f_42527_ = reg("salmon", food(2, 0.1F), 64);

    static { ItemTags.f_271138_.bind(f_42384_); }

    /**
     * Sets no meat flag or effects, so raw meats are not meat and foods such as spider eye, rotten
     * flesh and the golden apples give no effects, unlike the game.
     */
    private static FoodProperties food(int nutrition, float saturation) { return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_(); }
    /**
     * Each food here is a plain Item, so stews leave no bowl, chorus fruit does not teleport and
     * carrots and berries place no crop, unlike the game.
     */
    private static Item reg(String id, FoodProperties food, int stack) { return reg(id, new Item(new Item.Properties().m_41489_(food).m_41487_(stack))); }
    private static Item reg(String id, Item item) { ForgeRegistries.ITEMS.register(id, item); return item; }
}
