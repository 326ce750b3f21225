// Stand-in for net.minecraft.world.level.material.PushReaction: piston reactions
package net.minecraft.world.level.material;
public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
