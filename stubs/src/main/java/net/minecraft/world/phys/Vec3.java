// Stands in for Minecraft's Vec3: a vector such as an entity's motion.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {}
