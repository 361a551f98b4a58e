// Stands in for the livestock mod's wagon with an inventory and an owner.
package com.dragn0007.dragnlivestock.entities.wagon.base;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractInventoryWagon extends AbstractWagon {
    public UUID owner;

    protected AbstractInventoryWagon(EntityType<? extends AbstractInventoryWagon> type, Level level) {
        super(type, level);
    }
}
