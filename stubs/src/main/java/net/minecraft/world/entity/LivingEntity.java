// Stands in for Minecraft's LivingEntity: its attributes, of which movement speed is always there.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeInstance movementSpeed = new AttributeInstance(0.7D);

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22279_ ? movementSpeed : null; }
}
