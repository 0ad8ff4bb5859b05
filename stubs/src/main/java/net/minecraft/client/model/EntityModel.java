// Stand-in for the game (Minecraft 1.21.1): the base of an entity's model (the stand-in does not draw models).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    protected EntityModel() {}
}
