package me.cysano.livestockxrecruits.mixin;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.network.MessageMountEntity;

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
 * Handles {@link MessageMountEntity} for LO mounts and wagons.
 * If the target is an LO mob or LO wagon, cancel the original handler and
 * send the commanded recruits to mount it here. Otherwise pass through untouched.
 */
@Mixin(MessageMountEntity.class)
public abstract class MessageMountEntityMixin {

    @Shadow private UUID uuid;
    @Shadow private UUID target;
    @Shadow private UUID group;

    /**
     * Runs before the original handler. Cancelling skips that handler entirely, so LO targets
     * never reach the original mount logic.
     */
    @Inject(method = "executeServerSide", at = @At("HEAD"), cancellable = true, remap = false)
    private void lxr$interceptMount(NetworkEvent.Context ctx, CallbackInfo ci) {
        // Throws NullPointerException if the message has no sending player.
        ServerPlayer player = Objects.requireNonNull(ctx.getSender());

        List<Entity> entityList = player.m_9236_().m_6443_(
                Entity.class,
                player.m_20191_().m_82400_(100.0D),
                e -> e.m_20148_().equals(this.target));

        // No entity with the target UUID was found, and the original handler is skipped as well,
        // so the command does nothing.
        if (entityList.isEmpty()) {
            ci.cancel();
            return;
        }

        // A UUID should match at most one entity, so the first match is used.
        Entity entity = entityList.get(0);

        if (!LOEntities.isMountable(entity)) {
            // Not LO — let the original handler run.
            return;
        }

        // LO entity — every commanded recruit mounts it.
        player.m_9236_()
                .m_6443_(AbstractRecruitEntity.class,
                        player.m_20191_().m_82400_(100.0D),
                        r -> r.isEffectedByCommand(player.m_20148_(), this.group))
                .forEach(r -> r.shouldMount(true, entity.m_20148_()));
        // Cancel only after the recruits have been sent, so the original handler cannot send them
        // a second time.
        ci.cancel();
    }
}
