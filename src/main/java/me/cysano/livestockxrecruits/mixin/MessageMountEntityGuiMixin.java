package me.cysano.livestockxrecruits.mixin;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.network.MessageMountEntityGui;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import me.cysano.livestockxrecruits.LOEntities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Handles {@link MessageMountEntityGui} for LO mounts and wagons: finds a
 * nearby LO mount or wagon and routes directly into {@code shouldMount}.
 */
@Mixin(MessageMountEntityGui.class)
public abstract class MessageMountEntityGuiMixin {

    @Shadow private UUID recruit;
    @Shadow private boolean back;

    /**
     * Runs before the original handler. Every return without a cancel hands the message back to
     * that handler unchanged.
     */
    @Inject(method = "executeServerSide", at = @At("HEAD"), cancellable = true, remap = false)
    private void lxr$interceptMount(NetworkEvent.Context ctx, CallbackInfo ci) {
        ServerPlayer player = Objects.requireNonNull(ctx.getSender());

        // The recruit lookup uses 32 around the player, which is smaller than the 100.0 used by
        // MessageMountEntityMixin.
        List<AbstractRecruitEntity> recruits = player.m_9236_().m_6443_(
                AbstractRecruitEntity.class,
                player.m_20191_().m_82400_(32D),
                r -> r.m_20148_().equals(recruit)
        );

        if (recruits.isEmpty()) {
            // Let vanilla handle if we can't find anyone
            return;
        }

        // The UUID match should give at most one recruit.
        AbstractRecruitEntity rec = recruits.get(0);

        // --- Mount "back" branch: remount the remembered mount ---
        if (back && rec.getMountUUID() != null) {
            // "back" remounts any remembered mount, LO or not, and the original handler is
            // skipped.
            rec.shouldMount(true, rec.getMountUUID());
            ci.cancel();
            return;
        }

        // If the Recruit is already mounted, let vanilla run
        if (rec.m_20202_() != null) {
            return;
        }

        // --- Mount branch: scan for LO mounts and wagons nearby ---
        List<Entity> mounts = rec.m_9236_().m_6443_(
                Entity.class,
                rec.m_20191_().m_82400_(8D),
                LOEntities::isMountable
        );

        if (mounts.isEmpty()) {
            // Nothing to mount — fall through to vanilla so non-LO mounts still work
            return;
        }

        // This takes the first entry in the query order, not the nearest. The list is never sorted
        // by distance.
        Entity chosen = mounts.get(0);
        rec.shouldMount(true, chosen.m_20148_());
        ci.cancel();
    }
}
