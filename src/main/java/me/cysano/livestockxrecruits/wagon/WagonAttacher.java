package me.cysano.livestockxrecruits.wagon;

import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractInventoryWagon;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.cysano.livestockxrecruits.mount.MountFactory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Gives tagged recruits a mount and a wagon.
 *
 * <p>The join handler only records recruits that still need their rig; the
 * assembly runs on a later server tick. The mount is placed behind the
 * recruit and leashed to it, the wagon behind the mount. Each tick every
 * assembled wagon is moved to a fixed distance behind its mount.
 */
@Mod.EventBusSubscriber(modid = "livestockxrecruits")
public final class WagonAttacher {

    /** Wagon registry id for this recruit (empty = no wagon). */
    public static final String TAG_WAGON = "LxRWagon";
    /** Mount registry id (empty = random cavalry mount). */
    public static final String TAG_MOUNT = "LxRMount";
    /** Set once the rig has been assembled for this recruit (so it isn't redone). */
    public static final String TAG_DONE = "LxRWagonDone";
    /** Set on an assembled wagon so it keeps trailing its mount. */
    private static final String TAG_TEAM = "LxRWagonTeam";
    /** UUID of this wagon's mount. */
    private static final String TAG_HORSE = "LxRHorse";

    /** Blocks behind the recruit for the mount to stand. */
    private static final double LEAD_GAP = 1.4D;
    /** Blocks between the mount and the wagon behind it. */
    private static final double TONGUE = 2.0D;

    /** Recruits awaiting assembly. */
    private static final Set<UUID> PENDING = ConcurrentHashMap.newKeySet();
    /** Assembled wagons that trail their mount. */
    private static final Set<UUID> TEAMS = ConcurrentHashMap.newKeySet();

    private WagonAttacher() {}

    /** Record incoming recruits that need a wagon and wagons that were assembled. */
    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        Entity e = event.getEntity();
        if (e instanceof AbstractRecruitEntity recruit) {
            CompoundTag data = recruit.getPersistentData();
            // Both checks read persistent data, so a recruit that joins again after assembly is
            // not queued a second time.
            if (!data.m_128461_(TAG_WAGON).isEmpty() && !data.m_128471_(TAG_DONE)) {
                PENDING.add(recruit.m_20148_());
            }
        } else if (e instanceof AbstractInventoryWagon wagon) {
            // Only wagons assembled here are trailed.
            if (wagon.getPersistentData().m_128471_(TAG_TEAM)) TEAMS.add(wagon.m_20148_());
        }
    }

    /** Each server tick: assemble pending recruits, then trail every wagon behind its mount. */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The tick event fires for both phases, and this check limits the work to once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = event.getServer();
        // The concurrent set lets onJoin add ids while this removeIf runs. A recruit that is never
        // found stays queued and is retried every tick.
        if (!PENDING.isEmpty()) PENDING.removeIf(id -> resolve(server, id));
        // trail returns true to keep a team, hence the negation.
        if (!TEAMS.isEmpty()) TEAMS.removeIf(id -> !trail(server, id));
    }

    /** Find the recruit and assemble its rig. @return true to drop it from the pending set. */
    private static boolean resolve(MinecraftServer server, UUID id) {
        for (ServerLevel level : server.m_129785_()) {
            Entity found = level.m_8791_(id);
            if (found == null) continue;
            // A recruit that is found but dead, or that is not a recruit, is dropped rather than
            // retried.
            if (!(found instanceof AbstractRecruitEntity driver) || !driver.m_6084_()) return true;

            CompoundTag data = driver.getPersistentData();
            if (data.m_128471_(TAG_DONE)) return true;
            String wagonId = data.m_128461_(TAG_WAGON);
            if (wagonId.isEmpty()) return true;

            assemble(level, driver, wagonId, data.m_128461_(TAG_MOUNT));
            // TAG_DONE is set even when assemble returned early, so a failed rig is never
            // attempted again.
            data.m_128379_(TAG_DONE, true);
            return true;
        }
        return false; // not found in any level — retry next tick
    }

    /** Spawn the mount and wagon behind the recruit. */
    private static void assemble(ServerLevel level, AbstractRecruitEntity driver,
                                 String wagonId, String mountId) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_(wagonId));
        if (type == null) return;

        Entity wagonEntity = type.m_20615_(level);
        if (!(wagonEntity instanceof AbstractInventoryWagon wagon)) return;

        AbstractOMount horse = mountId.isEmpty()
                ? MountFactory.createRandomCavalryMount(level)
                : MountFactory.createMount(level, mountId);
        // Without a mount, the wagon is never added to the level.
        if (horse == null) {
            wagon.m_146870_();
            return;
        }

        float yaw = driver.m_146908_();
        double rad = Math.toRadians(yaw);
        // With yaw 0, fx is 0 and fz is 1: the mount lands at z−1.4 and the wagon at z−3.4. With
        // yaw 90, fx is −1, so the mount lands at x+1.4.
        double fx = -Math.sin(rad), fz = Math.cos(rad); // unit forward

        // 1. Mount placed LEAD_GAP behind the recruit.
        horse.m_7678_(driver.m_20185_() - fx * LEAD_GAP, driver.m_20186_(),
                driver.m_20189_() - fz * LEAD_GAP, yaw, 0.0F);
        horse.m_21530_();
        level.m_7967_(horse);

        // 2. Mount is leashed to the recruit.
        horse.m_21463_(driver, true);

        // 3. Wagon placed a TONGUE behind the mount.
        wagon.m_7678_(horse.m_20185_() - fx * TONGUE, horse.m_20186_(),
                horse.m_20189_() - fz * TONGUE, yaw, 0.0F);
        wagon.owner = driver.getOwnerUUID();
        wagon.getPersistentData().m_128379_(TAG_TEAM, true);
        // The stored UUID lets trail find the mount again after a reload.
        wagon.getPersistentData().m_128362_(TAG_HORSE, horse.m_20148_());
        level.m_7967_(wagon);

        // The set ignores duplicates, so an add from onJoin as well is harmless.
        TEAMS.add(wagon.m_20148_());
    }

    /**
     * Move the wagon to a TONGUE behind its mount, facing the mount's yaw, and
     * clear its motion.
     *
     * @return false to drop the team (wagon or its mount is missing or dead).
     */
    private static boolean trail(MinecraftServer server, UUID wagonId) {
        for (ServerLevel level : server.m_129785_()) {
            Entity found = level.m_8791_(wagonId);
            if (found == null) continue;
            if (!(found instanceof AbstractInventoryWagon wagon) || !wagon.m_6084_()) return false;
            CompoundTag data = wagon.getPersistentData();
            // The mount is looked up only in the wagon's own level. A mount in another level
            // counts as gone and ends the team.
            Entity horseEntity = data.m_128403_(TAG_HORSE) ? level.m_8791_(data.m_128342_(TAG_HORSE)) : null;
            if (!(horseEntity instanceof Mob horse) || !horse.m_6084_()) return false; // mount gone → drop

            float yaw = horse.m_146908_();
            double rad = Math.toRadians(yaw);
            double fx = -Math.sin(rad), fz = Math.cos(rad);
            wagon.m_7678_(horse.m_20185_() - fx * TONGUE, horse.m_20186_(),
                    horse.m_20189_() - fz * TONGUE, yaw, 0.0F);
            // Motion is zeroed each tick so the wagon stays on the trailing spot instead of moving
            // off under its own velocity.
            wagon.m_20334_(0.0D, 0.0D, 0.0D);
            return true;
        }
        // A wagon in an unloaded area is dropped too. It returns to TEAMS only when it joins again
        // with TAG_TEAM set.
        return false; // wagon not found in any level — drop
    }
}
