// Stand-in for net.minecraft.world.level.block.RenderShape: render kinds
package net.minecraft.world.level.block;
public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
