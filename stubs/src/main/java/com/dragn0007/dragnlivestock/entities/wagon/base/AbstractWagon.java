// Stands in for the livestock mod's wagon: the mobs hitched to it, by index.
package com.dragn0007.dragnlivestock.entities.wagon.base;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractWagon extends Entity {
    private final Mob[] hitched = new Mob[4];

    protected AbstractWagon(EntityType<? extends AbstractWagon> type, Level level) { super(type, level); }

    protected void hitch(Mob entity, int index) { hitched[index] = entity; }

    public Mob getHitched(int index) { return hitched[index]; }
}
