// Stands in for the livestock mod's chicken, with its own mating check.
package com.dragn0007.dragnlivestock.entities.chicken;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class OChicken extends Animal {
    public OChicken(EntityType<? extends OChicken> type, Level level) { super(type, level); }

    @Override
    public boolean m_7848_(Animal other) { return super.m_7848_(other); }
}
