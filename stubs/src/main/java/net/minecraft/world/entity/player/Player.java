// Stand-in for net.minecraft.world.entity.player.Player: name, inventory, food, game mode, OP level and the messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    /** Host-set: game mode, OP (permission) level; every message sent to the player is kept in received. */
    public GameType gameMode = GameType.SURVIVAL;
    public int permissionLevel;
    public final List<Component> received = new ArrayList<>();
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
    }

    @Override public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || m_7500_() || foodData.m_38721_(); }
    @Override public boolean m_20310_(int level) { return permissionLevel >= level; }
    /**
     * Creative and spectator block every source here, even out-of-world damage, which the game
     * lets through.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !m_7500_() && !m_5833_() && super.m_6469_(source, amount); }

    /**
     * The action-bar flag is ignored, so every message lands in received.
     */
    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }
    @Override public void m_213846_(Component message) {
        received.add(message);
        if (standin.StandIn.console) System.out.println("[to " + name + "] " + message.getString());
    }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, source, volume, pitch);
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        foodData.eat(stack, this);
        return super.m_5584_(level, stack);
    }
    public ItemEntity m_36176_(ItemStack stack, boolean withName) {
        if (stack.m_41619_()) return null;
        // No throw velocity, pickup delay or thrower is set here, unlike the game's drop.
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(e);
        return e;
    }
    /**
     * Leaves no menu open (null), whereas the game falls back to the player's own inventory menu.
     */
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }
}
