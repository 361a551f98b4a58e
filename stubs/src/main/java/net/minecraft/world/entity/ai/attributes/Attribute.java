// Stands in for Minecraft's Attribute: the key of an entity value such as movement speed.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
