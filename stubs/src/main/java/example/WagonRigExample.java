// The example: the stand-in server loads the mod, a recruit tagged with a wagon joins, and after a few
// ticks each entity of the level is printed.
package example;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class WagonRigExample {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.addLevel(42L);
        AbstractRecruitEntity recruit = AbstractRecruitEntity.TYPE.m_20615_(level);
        recruit.getPersistentData().m_128359_("LxRWagon", "dragnlivestock:covered_wagon");
        level.m_7967_(recruit);
        for (int i = 0; i < 3; i++) server.tick();
        for (Entity e : level.entities) {
            Entity holder = e instanceof Mob mob ? mob.m_21524_() : null;
            System.out.printf("%-28s at %4.1f %4.1f %4.1f, leashed to %s%n", EntityType.m_20613_(e.m_6095_()),
                    e.m_20185_(), e.m_20186_(), e.m_20189_(), holder == null ? "-" : EntityType.m_20613_(holder.m_6095_()));
        }
    }
}
