// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: mod-bus setup event fired by the host loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
