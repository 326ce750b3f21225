// Stand-in for net.minecraftforge.fml.IExtensionPoint: marker for mod extension records (config screen factory).
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {}
