// Stands in for the livestock mod's pig, with its own mating check.
package com.dragn0007.dragnlivestock.entities.pig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class OPig extends Animal {
    public OPig(EntityType<? extends OPig> type, Level level) { super(type, level); }

    @Override
    public boolean m_7848_(Animal other) { return super.m_7848_(other); }
}
