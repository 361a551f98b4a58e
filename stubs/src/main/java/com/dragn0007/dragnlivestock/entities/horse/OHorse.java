// Stands in for the livestock mod's horse, with a tick of its own.
package com.dragn0007.dragnlivestock.entities.horse;

import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class OHorse extends AbstractOMount {
    public OHorse(EntityType<? extends OHorse> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() { super.m_8119_(); }
}
