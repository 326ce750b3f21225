/*
 * Registers the two menu types of the physiology namespace through a DeferredRegister. Each is
 * built with Forge's IForgeMenuType.create, so the client side can construct the menu from extra
 * data sent by the server.
 */
package physiology.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.menu.BedpanMenu;
import physiology.menu.PaperBoxMenu;

public class ModMenuTypes 
{
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, Physiology.MOD_ID);

	/**
	 * BedpanMenu::new must fit Forge's factory shape of window id, player inventory and
	 * FriendlyByteBuf, and the buffer carries whatever the server wrote when it opened the menu.
	 */
	public static final RegistryObject<MenuType<BedpanMenu>> BEDPAN = MENUS.register("bedpan", () -> IForgeMenuType.create(BedpanMenu::new));
	public static final RegistryObject<MenuType<PaperBoxMenu>> PAPER_BOX = MENUS.register("paper_box", () -> IForgeMenuType.create(PaperBoxMenu::new));

	public static void register(IEventBus eventBus)
	{
		MENUS.register(eventBus);
	}
}
