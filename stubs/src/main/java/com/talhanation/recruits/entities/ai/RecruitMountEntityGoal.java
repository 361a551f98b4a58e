// Stands in for the recruits mod's mount goal: finds the recruit's mount and rides it.
package com.talhanation.recruits.entities.ai;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.Horse;

public class RecruitMountEntityGoal {
    private final AbstractRecruitEntity recruit;
    private Entity mount;

    public RecruitMountEntityGoal(AbstractRecruitEntity recruit) { this.recruit = recruit; }

    public void m_8056_() {
        findMount();
        if (mount != null && recruit.m_20329_(mount)) recruit.shouldMount(false, null);
    }

    /** Takes the recruit's assigned mount within 32, when it is a horse. */
    public void findMount() {
        UUID uuid = recruit.getMountUUID();
        mount = uuid == null ? null : recruit.m_9236_().m_6443_(Horse.class, recruit.m_20191_().m_82400_(32D),
                h -> uuid.equals(h.m_20148_())).stream().findFirst().orElse(null);
    }
}
