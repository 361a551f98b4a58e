// Stands in for the recruits mod's mount command: the player's recruits of a group mount the target horse.
package com.talhanation.recruits.network;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.network.NetworkEvent;

public class MessageMountEntity {
    private UUID uuid;
    private UUID target;
    private UUID group;

    public MessageMountEntity(UUID uuid, UUID target, UUID group) {
        this.uuid = uuid;
        this.target = target;
        this.group = group;
    }

    public void executeServerSide(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        if (player.m_9236_().m_6443_(Horse.class, player.m_20191_().m_82400_(100D), h -> h.m_20148_().equals(target)).isEmpty()) return;
        player.m_9236_().m_6443_(AbstractRecruitEntity.class, player.m_20191_().m_82400_(100D),
                r -> r.isEffectedByCommand(uuid, group)).forEach(r -> r.shouldMount(true, target));
    }
}
