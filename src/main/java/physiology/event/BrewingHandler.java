/*
 * Adds three brewing mixes when the brewing recipe event fires: an awkward potion plus the poop
 * block item gives the poop potion, and redstone or glowstone dust then turns that potion into its
 * long or strong variant. The block item is fetched with get() inside the handler, so it must
 * already be registered by then. The potions are passed as holders.
 */
package physiology.event;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

import physiology.Physiology;
import physiology.init.ModBlocks;
import physiology.init.ModPotions;

/**
 * 注册药水酿造配方：
 * 粗制药水 + 便便方块 → 便便药水
 * 便便药水 + 红石粉 → 延长便便药水
 * 便便药水 + 荧石粉 → 强效便便药水
 */
@EventBusSubscriber(modid = Physiology.MOD_ID)
public final class BrewingHandler {

    private BrewingHandler() {
    }

    @SubscribeEvent
    public static void onRegisterBrewingRecipes(RegisterBrewingRecipesEvent evt) {
        PotionBrewing.Builder builder = evt.getBuilder();

        // 粗制药水（awkward）+ 便便方块 → 便便药水
        builder.addMix(
                Potions.AWKWARD,
                ModBlocks.POOP_ITEM.get(),
                ModPotions.POOP
        );

        // 便便药水 + 红石粉 → 延长便便药水
        builder.addMix(
                ModPotions.POOP,
                Items.REDSTONE,
                ModPotions.POOP_LONG
        );

        // 便便药水 + 荧石粉 → 强效便便药水
        builder.addMix(
                ModPotions.POOP,
                Items.GLOWSTONE_DUST,
                ModPotions.POOP_STRONG
        );

        // Logs once for each time this event is handled, so it confirms that the three mixes were
        // added.
        Physiology.LOGGER.info("便便药水酿造配方已注册");
    }
}
