package physiology;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.BeforeEach;
import physiology.util.AdvancementHelper;
import standin.Interact;
import standin.StandIn;

/** Boots the stand-in host for each test: a fresh server with Dev logged in (and a client when asked). */
public abstract class HostTest {
    protected MinecraftServer server;
    protected ServerPlayer player;
    protected ServerLevel level;

    /** Whether a client joins as Dev. */
    protected boolean withClient() {
        return false;
    }

    @BeforeEach
    void bootHost() {
        server = StandIn.boot(withClient());
        player = server.m_6846_().m_11314_().get(0);
        level = player.m_284548_();
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The translation keys (or literal texts) of everything Dev has been told. */
    protected static String told(Player p) {
        return p.received.stream().map(c -> c.getString()).reduce("", (a, b) -> a + b + "\n");
    }

    /** Clicks the client's key mapping bound to this GLFW key. */
    protected static void press(int key) {
        KeyMapping.REGISTERED.stream().filter(k -> k.key == key).findFirst().orElseThrow().click();
    }

    protected static Minecraft client() {
        return Minecraft.m_91087_();
    }

    /** Puts a new stack in Dev's main hand and returns it. */
    protected ItemStack hold(ItemLike item, int count) {
        ItemStack s = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, s);
        return s;
    }

    /** Dev right-clicks the top face of the block at pos with the main hand. */
    protected InteractionResult useOn(BlockPos pos) {
        return Interact.useItemOn(player, InteractionHand.MAIN_HAND, pos, Direction.UP);
    }

    /** How many of this item lie as item entities in Dev's level. */
    protected int dropped(Item item) {
        return level.entities.stream().filter(e -> !e.m_213877_() && e instanceof ItemEntity i && i.m_32055_().m_150930_(item))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    protected boolean has(String advancement) {
        return AdvancementHelper.hasAdvancement(player, advancement);
    }
}
