// Stands in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final ResourceLocation id;

    public EntityType(EntityFactory<T> factory, ResourceLocation id) {
        this.factory = factory;
        this.id = id;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    /**
     * This gives the stored id, while the real getKey asks the entity type registry.
     */
    public static ResourceLocation m_20613_(EntityType<?> type) { return type.id; }
}
