// Stands in for the livestock mod's camel, with its own mating check.
package com.dragn0007.dragnlivestock.entities.camel;

import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class OCamel extends AbstractOMount {
    public OCamel(EntityType<? extends OCamel> type, Level level) { super(type, level); }

    @Override
    public boolean m_7848_(Animal other) { return super.m_7848_(other); }
}
