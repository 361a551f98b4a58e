// Stands in for Minecraft's Mob: spawn finalizing, persistence and the leash holder.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends LivingEntity {
    private boolean persistenceRequired;
    private Entity leashHolder;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /**
     * This only returns the data, while the real one also rolls handedness and a follow range
     * bonus.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }

    public void m_21463_(Entity holder, boolean broadcast) { leashHolder = holder; }
    public Entity m_21524_() { return leashHolder; }
}
