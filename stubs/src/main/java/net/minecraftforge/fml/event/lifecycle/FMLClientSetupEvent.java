// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: mod-bus setup event fired by the host loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
