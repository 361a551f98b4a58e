// Stands in for the recruits mod's mount button: the recruit mounts a horse within 8.
package com.talhanation.recruits.network;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.network.NetworkEvent;

public class MessageMountEntityGui {
    private UUID recruit;
    private boolean back;

    public MessageMountEntityGui(UUID recruit, boolean back) {
        this.recruit = recruit;
        this.back = back;
    }

    public void executeServerSide(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        for (AbstractRecruitEntity r : player.m_9236_().m_6443_(AbstractRecruitEntity.class,
                player.m_20191_().m_82400_(32D), r -> r.m_20148_().equals(recruit))) {
            r.m_9236_().m_6443_(Horse.class, r.m_20191_().m_82400_(8D), h -> true).stream().findFirst()
                    .ifPresent(h -> r.shouldMount(true, h.m_20148_()));
        }
    }
}
