// Stands in for the livestock mod's base mount.
package com.dragn0007.dragnlivestock.entities.util;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;

public class AbstractOMount extends AbstractHorse {
    public AbstractOMount(EntityType<? extends AbstractOMount> type, Level level) { super(type, level); }
}
