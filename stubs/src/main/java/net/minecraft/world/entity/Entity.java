// Stands in for Minecraft's Entity: type, level, position, motion, riding and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x, y, z;
    private float yaw;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yaw; }
    public Vec3 m_20184_() { return motion; }

    /**
     * The box is always 0.6 wide and 1.8 tall here, while real entities size their box by their
     * type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public void m_20334_(double dx, double dy, double dz) { motion = new Vec3(dx, dy, dz); }

    /**
     * This refuses a rider that is already mounted, while the real entity first dismounts it from
     * the old vehicle.
     */
    public boolean m_20329_(Entity vehicle) {
        if (this.vehicle != null || vehicle == this) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public Entity m_20202_() { return vehicle; }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public void m_8119_() {}
}
