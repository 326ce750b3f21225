// Stand-in for net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and host use, each of its proper class, registered as minecraft:<id>.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistry;

public class Blocks {
    public static final Block f_50016_ = reg("air", new AirBlock(p()));
    public static final Block f_50069_ = reg("stone", new Block(p().m_60913_(1.5f, 6)));
    public static final Block f_49999_ = reg("oak_log", new Block(p().m_60978_(2)));
    public static final Block f_50010_ = reg("stripped_oak_log", new Block(p().m_60978_(2)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.f_76193_, liquid()));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(() -> Fluids.f_76195_, liquid()));
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(p().m_60978_(.2f).m_60977_().m_60955_()));
    public static final Block f_50092_ = reg("wheat", new CropBlock(p().m_60910_().m_60966_().m_60977_()));
    public static final Block f_50444_ = reg("beetroots", new BeetrootBlock(p().m_60910_().m_60966_().m_60977_()));
    public static final Block f_50130_ = reg("sugar_cane", new SugarCaneBlock(p().m_60910_().m_60966_().m_60977_()));
    public static final Block f_50200_ = reg("nether_wart", new NetherWartBlock(p().m_60910_().m_60966_().m_60977_()));
    public static final Block f_50256_ = reg("cauldron", new CauldronBlock(p().m_60978_(2).m_60999_().m_60955_()));
    public static final Block f_152476_ = reg("water_cauldron", new LayeredCauldronBlock(p().m_60978_(2).m_60999_().m_60955_(), r -> r == Biome.Precipitation.RAIN, CauldronInteraction.f_175607_));
    public static final Block f_152477_ = reg("lava_cauldron", new LavaCauldronBlock(p().m_60978_(2).m_60999_().m_60955_()));
    public static final Block f_50715_ = reg("composter", new ComposterBlock(p().m_60978_(.6f)));
    public static final Block f_50255_ = reg("brewing_stand", new BrewingStandBlock(p().m_60978_(.5f).m_60955_()));
    public static final Block f_50258_ = reg("end_portal_frame", new EndPortalFrameBlock(p().m_60913_(-1, 3600000)));
    public static final Block f_50061_ = reg("dispenser", new DispenserBlock(p().m_60978_(3.5f).m_60999_()));
    public static final Block f_50286_ = reg("dropper", new DropperBlock(p().m_60978_(3.5f).m_60999_()));
    public static final Block f_50332_ = reg("hopper", new HopperBlock(p().m_60913_(3, 4.8f).m_60999_().m_60955_()));
    public static final Block f_50618_ = reg("barrel", new BarrelBlock(p().m_60978_(2.5f)));
    public static final Block f_50619_ = reg("smoker", new SmokerBlock(p().m_60978_(3.5f).m_60999_()));

    private static Properties p() { return Properties.m_284310_(); }
    private static Properties liquid() { return p().m_60910_().m_60978_(100).m_222994_().m_280170_().m_278788_(); }
    /**
     * Blocks go into a Forge registry here, not the game's built-in block registry, and their
     * properties set only strength and a few flags.
     */
    private static Block reg(String id, Block b) { ForgeRegistry.of(Registries.BLOCK).register(id, b); return b; }
}
