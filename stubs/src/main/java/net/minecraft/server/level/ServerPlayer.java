// Stands in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Takes only a level, unlike Minecraft's constructor.
 */
public class ServerPlayer extends LivingEntity {
    public static final EntityType<ServerPlayer> TYPE = new EntityType<>(null, new ResourceLocation("minecraft", "player"));

    public ServerPlayer(ServerLevel level) { super(TYPE, level); }
}
