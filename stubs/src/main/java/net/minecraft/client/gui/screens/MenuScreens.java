// Stand-in for net.minecraft.client.gui.screens.MenuScreens: the screen factory registered for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A second factory for the same type silently replaces the first here, whereas the game
        // throws IllegalStateException.
        SCREENS.put(type, factory);
    }

    /** Host: the factory registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static ScreenConstructor<AbstractContainerMenu, ?> get(MenuType<?> type) {
        return (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
