/*
 * Checks, in JUnit tests run on the HostTest harness with a client enabled, the state that loading
 * the mod leaves behind. This covers registries, capabilities, network messages, dispenser and
 * cauldron hooks, brewing recipes, the creative tab and client bindings. Private fields are read
 * by reflection through the field helper. Several checks pin exact counts (6 messages, 7 brewing
 * recipes, 112 tab stacks, 5 poop stages), so adding a packet, recipe, item or stage means
 * updating them here.
 */
package physiology;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import physiology.capability.*;
import physiology.client.hud.StatsHUDOverlay;
import physiology.client.particle.YellowParticle;
import physiology.event.ModEvents;
import physiology.init.*;
import physiology.item.*;
import physiology.network.NetworkHandler;

class LoadingTest extends HostTest {
    /**
     * Returning true asks HostTest for a client; clientSetup depends on this because it reads key
     * mappings, overlays and renderers and calls client().
     */
    @Override protected boolean withClient() { return true; }

    /**
     * Passing a Class reads a static field of that class, since get receives a null receiver; any
     * other object reads an instance field of its runtime class. getDeclaredField does not search
     * superclasses, so an inherited field is not found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class<?> c ? c : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /** Constructing the mod writes the config, resolves every register, registers capabilities and runs common setup. */
    @Test void modLoads() throws Exception {
        // Falls back to run/config when the system property is unset; finding the
        // urineFillIntervalSeconds key shows the common config file was written.
        Path toml = Paths.get(System.getProperty("standin.runDir", "run"), "config", "physiology-common.toml");
        assertTrue(Files.readString(toml).contains("urineFillIntervalSeconds ="));
        // Every entry of each deferred register must be bound; the failure message is the entry's
        // own toString, so it names the one that did not resolve.
        for (DeferredRegister<?> r : List.of(ModBlocks.BLOCKS, ModBlocks.ITEMS, ModItems.ITEMS, ModFluids.FLUIDS, ModFluids.FLUID_TYPES,
                ModBlockEntities.BLOCK_ENTITIES, ModEntities.ENTITIES, ModEffects.EFFECTS, ModPotions.POTIONS, ModParticles.PARTICLE_TYPES,
                ModSounds.SOUNDS, ModMenuTypes.MENUS, ModCreativeTabs.CREATIVE_TABS))
            r.getEntries().forEach(o -> assertTrue(o.isPresent(), o.toString()));
        assertTrue(ModCapabilities.DIGESTION.isRegistered() && PhysiologyStatsCapability.STATS_CAPABILITY.isRegistered());
        // The network channel's private messages map must hold exactly 6 entries, so adding or
        // removing a packet type changes this number.
        assertEquals(6, ((Map<?, ?>) field(NetworkHandler.CHANNEL, "messages")).size());
        assertNotNull(CauldronInteraction.f_175606_.get(ModItems.PEE_BUCKET.get()));
        assertNotNull(CauldronInteraction.f_175606_.get(ModItems.PEE_BOTTLE.get()));
        assertInstanceOf(PoopItemDispenseBehavior.class, DispenserBlock.f_52661_.get(ModBlocks.POOP_ITEM.get().m_5456_()));
        assertInstanceOf(PeeBucketDispenseBehavior.class, DispenserBlock.f_52661_.get(ModItems.PEE_BUCKET.get()));
        // Set.equals ignores order but not size, so the private POOP_BLOCKS set must hold exactly
        // these five stage blocks and nothing else.
        assertEquals(Set.of(ModBlocks.POOP_0.get(), ModBlocks.POOP_1.get(), ModBlocks.POOP_2.get(), ModBlocks.POOP_3.get(), ModBlocks.POOP_4.get()),
                field(ModEvents.class, "POOP_BLOCKS"));
        // The count covers every recipe returned by BrewingRecipeRegistry.getRecipes, not only
        // this mod's potions.
        assertEquals(7, BrewingRecipeRegistry.getRecipes().size());
    }

    /** The tab lists each item once, none empty, with the toilet as its icon. */
    @Test void creativeTab() {
        var tab = ModCreativeTabs.TOILET_TAB.get();
        List<ItemStack> items = tab.buildDisplayItems(false);
        // 112 is the exact number of stacks the tab must list; any item added to or removed from
        // the tab changes it.
        assertEquals(112, items.size());
        // Counting the distinct values of m_41720_ gives the list size only when no item appears
        // twice.
        assertEquals(items.size(), items.stream().map(ItemStack::m_41720_).distinct().count());
        assertTrue(items.stream().noneMatch(ItemStack::m_41619_));
        // assertSame compares identity, so the icon must carry the very item instance obtained
        // from the TOILET block.
        assertSame(ModBlocks.TOILET.get().m_5456_(), tab.m_40787_().m_41720_());
    }

    /** Client setup makes P, N and F7 known, puts stats_hud above the experience bar and a YellowParticle provider; each entity type has its renderer. */
    @Test void clientSetup() {
        // Only key codes are compared, and containsAll ignores order and extra entries, so other
        // registered mappings do not fail this.
        assertTrue(KeyMapping.REGISTERED.stream().map(k -> k.key).toList().containsAll(List.of(GLFW.GLFW_KEY_P, GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_F7)));
        int hud = ForgeGui.ORDER.indexOf(new ResourceLocation("physiology", "stats_hud"));
        // The overlay must sit directly after the experience bar: with the bar at index 4,
        // stats_hud must be at 5. A missing id gives -1 from indexOf, which never equals an index
        // plus one, so absence also fails.
        assertEquals(ForgeGui.ORDER.indexOf(VanillaGuiOverlay.EXPERIENCE_BAR.id()) + 1, hud);
        assertInstanceOf(StatsHUDOverlay.class, ForgeGui.OVERLAYS.get(ForgeGui.ORDER.get(hud)));
        SimpleParticleType type = ModParticles.YELLOW_PARTICLE.get();
        // The provider builds a particle in the client's f_91073_ at (0, 64, 0) with zero
        // velocity, and only the class of the result is checked.
        assertInstanceOf(YellowParticle.class, ParticleEngine.provider(type).m_6966_(type, client().f_91073_, 0, 64, 0, 0, 0, 0));
        // Keys must equal the mod's entity types exactly, so a type without a renderer fails, and
        // so does any extra key.
        assertEquals(ModEntities.ENTITIES.getEntries().stream().map(RegistryObject::get).collect(Collectors.toSet()), EntityRenderers.PROVIDERS.keySet());
        // Each provider is invoked with a null context, so these renderers must be creatable
        // without one here.
        assertInstanceOf(NoopRenderer.class, EntityRenderers.PROVIDERS.get(ModEntities.SEAT.get()).m_174009_(null));
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.PROVIDERS.get(ModEntities.POOP_PROJECTILE.get()).m_174009_(null));
    }
}
