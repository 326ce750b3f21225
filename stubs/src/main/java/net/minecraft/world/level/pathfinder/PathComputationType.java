// Stand-in for net.minecraft.world.level.pathfinder.PathComputationType: path kinds
package net.minecraft.world.level.pathfinder;
public enum PathComputationType { LAND, WATER, AIR }
