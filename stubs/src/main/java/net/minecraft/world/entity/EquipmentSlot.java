// Stand-in for net.minecraft.world.entity.EquipmentSlot: the two hands and the four armour slots (feet first).
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
