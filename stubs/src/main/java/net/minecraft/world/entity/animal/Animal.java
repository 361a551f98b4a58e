// Stands in for Minecraft's Animal: age, love and mating; a type id is all a vanilla animal needs here.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Animal extends Mob {
    private boolean baby, inLove;
    private ServerPlayer loveCause;

    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }

    public void m_27595_(ServerPlayer player) {
        inLove = true;
        loveCause = player;
    }

    public boolean m_27593_() { return inLove; }
    public ServerPlayer m_27592_() { return loveCause; }

    /** A partner of the same class, both in love, when a player made this one fall in love. */
    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && inLove && other.inLove && loveCause != null;
    }
}
