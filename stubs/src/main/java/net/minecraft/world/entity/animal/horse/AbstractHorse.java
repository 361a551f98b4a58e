// Stands in for Minecraft's AbstractHorse: tamed state, inventory and the speed a spawn rolls.
package net.minecraft.world.entity.animal.horse;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class AbstractHorse extends Animal {
    private boolean tamed;
    protected List<Object> inventory;

    public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    /** Rolls the base movement speed between 0.1 and 0.4 with the level's random. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        m_21051_(Attributes.f_22279_).m_22100_(0.1D + level.m_213780_().m_188500_() * 0.3D);
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    public void m_30651_(boolean tamed) { this.tamed = tamed; }
    public boolean m_30614_() { return tamed; }

    public void m_30625_() { inventory = new ArrayList<>(); }
}
