// Stands in for the livestock mod's cow, with its own mating check.
package com.dragn0007.dragnlivestock.entities.cow;

import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class OCow extends AbstractOMount {
    public OCow(EntityType<? extends OCow> type, Level level) { super(type, level); }

    @Override
    public boolean m_7848_(Animal other) { return super.m_7848_(other); }
}
