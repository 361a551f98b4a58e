// Stands in for the livestock mod's sheep, with its own mating check.
package com.dragn0007.dragnlivestock.entities.sheep;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class OSheep extends Animal {
    public OSheep(EntityType<? extends OSheep> type, Level level) { super(type, level); }

    @Override
    public boolean m_7848_(Animal other) { return super.m_7848_(other); }
}
