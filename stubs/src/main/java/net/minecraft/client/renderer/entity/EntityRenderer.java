// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: the renderer of one entity type (draws nothing here).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
