// Stands in for the recruits mod's recruit: owner, group and mount, and the mount goal it runs on its tick.
package com.talhanation.recruits.entities;

import com.talhanation.recruits.entities.ai.RecruitMountEntityGoal;
import java.util.Objects;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AbstractRecruitEntity extends Mob {
    public static final EntityType<AbstractRecruitEntity> TYPE =
            new EntityType<>(AbstractRecruitEntity::new, new ResourceLocation("recruits", "recruit"));

    private final RecruitMountEntityGoal mountGoal = new RecruitMountEntityGoal(this);
    private UUID owner, group, mountUUID;
    private boolean shouldMount;

    public AbstractRecruitEntity(EntityType<? extends AbstractRecruitEntity> type, Level level) { super(type, level); }

    public void setOwnerAndGroup(UUID owner, UUID group) {
        this.owner = owner;
        this.group = group;
    }

    public UUID getOwnerUUID() { return owner; }
    public UUID getMountUUID() { return mountUUID; }

    public boolean isEffectedByCommand(UUID player, UUID group) {
        return player.equals(owner) && Objects.equals(group, this.group);
    }

    public void shouldMount(boolean should, UUID mount) {
        shouldMount = should;
        if (mount != null) mountUUID = mount;
    }

    /**
     * Unlike the recruits mod, whose goals run through the Mob goal selector, this stub skips the
     * inherited tick and starts the mount goal directly.
     */
    @Override
    public void m_8119_() { if (shouldMount && m_20202_() == null) mountGoal.m_8056_(); }
}
