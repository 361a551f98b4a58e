package me.cysano.livestockxrecruits.mount;

import com.dragn0007.dragnlivestock.entities.EntityTypes;
import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Creates dragonlivestock mounts for recruits: the entity is built, finalized
 * as an event spawn, marked and given a capped movement speed.
 */
public class MountFactory {

    /**
     * Horse appears three times to weight the draw: a horse comes up 3 times in 7, and each other
     * type 1 time in 7.
     */
    private static final RegistryObject<?>[] CAVALRY = {
        EntityTypes.O_HORSE_ENTITY,
        EntityTypes.O_HORSE_ENTITY,
        EntityTypes.O_HORSE_ENTITY,
        EntityTypes.O_DONKEY_ENTITY,
        EntityTypes.O_MULE_ENTITY,
        EntityTypes.O_CAMEL_ENTITY,
        EntityTypes.UNICORN_ENTITY,
    };

    /** Upper bound for a mount's base movement speed. */
    public static final double MAX_SPEED = 0.32D;

    /** Always rolls a cavalry mount. */
    public static AbstractOMount createFullRandomHorse(ServerLevel level) {
        return createRandomCavalryMount(level);
    }

    /** Random cavalry-mount type, built and speed-capped. */
    public static AbstractOMount createRandomCavalryMount(ServerLevel level) {
        // The cast assumes every CAVALRY entry holds an EntityType.
        EntityType<?> type = (EntityType<?>) CAVALRY[level.m_213780_().m_188503_(CAVALRY.length)].get();
        return build(level, type);
    }

    /** Spawn a specific dragonlivestock mount by registry id; falls back to cavalry. */
    public static AbstractOMount createMount(ServerLevel level, String registryId) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_(registryId));
        AbstractOMount built = build(level, type);
        // Because build already falls back to a horse, this second roll runs only when that
        // fallback also failed, and it may itself return null.
        return built != null ? built : createRandomCavalryMount(level);
    }

    /** Build, finalize, mark and speed-cap a mount of {@code type}. */
    private static AbstractOMount build(ServerLevel level, EntityType<?> type) {
        // An id missing from the registry gives a null type, which goes straight to the horse
        // fallback.
        Entity e = (type == null) ? null : type.m_20615_(level);
        AbstractOMount mount;
        if (e instanceof AbstractOMount created) {
            mount = created;
        } else {
            // Not a dragonlivestock mount — fall back to a horse.
            Entity fallback = EntityTypes.O_HORSE_ENTITY.get().m_20615_(level);
            // Null is returned only when even the horse type yields no AbstractOMount, so callers
            // must handle null.
            if (!(fallback instanceof AbstractOMount horse)) return null;
            mount = horse;
        }

        mount.m_6518_(level, new DifficultyInstance(level.m_46791_(), 0L, 0L, 0F),
                MobSpawnType.EVENT, null, null);

        mount.m_30651_(true);
        mount.m_30625_();

        // Cap the base movement speed at MAX_SPEED.
        AttributeInstance speed = mount.m_21051_(Attributes.f_22279_);
        // Math.min only ever lowers the value: 0.35 becomes 0.32, while 0.25 stays 0.25. A mount
        // with no such attribute is left uncapped.
        if (speed != null) speed.m_22100_(Math.min(speed.m_22115_(), MAX_SPEED));

        return mount;
    }
}
