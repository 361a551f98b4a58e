package me.cysano.livestockxrecruits.mixin;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.RecruitMountEntityGoal;

import java.util.List;
import java.util.UUID;

import me.cysano.livestockxrecruits.LOEntities;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Unlocks Recruits mounting Livestock mounts/wagons.
 *
 * <p>Replaces {@code findMount} when the Recruit's assigned mount (looked up by
 * UUID within 32 blocks) is an LO mount/wagon; otherwise the original logic runs.
 */
@Mixin(RecruitMountEntityGoal.class)
public abstract class RecruitMountEntityMixin {

    @Shadow @Final private AbstractRecruitEntity recruit;
    @Shadow private Entity mount;

    /**
     * Runs before findMount. Cancelling skips the original search, so it cannot replace the LO
     * mount chosen here.
     */
    @Inject(method = "findMount", at = @At("HEAD"), cancellable = true, remap = false)
    private void lxr$allowLOMounts(CallbackInfo ci) {
        UUID uuid = recruit.getMountUUID();
        // With no assigned mount, the original findMount runs unchanged.
        if (uuid == null) return;

        // The filter needs both the assigned UUID and an LO type. An assigned non-LO mount gives
        // an empty list and falls to the original logic.
        List<Entity> list = recruit.m_9236_().m_6443_(
                Entity.class,
                recruit.m_20191_().m_82400_(32D),
                e -> uuid.equals(e.m_20148_()) && LOEntities.isMountable(e)
        );

        if (list.isEmpty()) {
            // No LO mount found — let vanilla run its own (non-LO) logic.
            return;
        }

        // Found an LO mount — use it unconditionally.
        this.mount = list.get(0);
        // Cancel only after setting mount, so the goal continues with the LO entity.
        ci.cancel();
    }
}
