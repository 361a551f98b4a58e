/*
 * Gives access to the wagon's hitch method through a Mixin invoker, so callers can pass a mob and
 * an index.
 */
package me.cysano.livestockxrecruits.mixin;

import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractWagon;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = AbstractWagon.class, remap = false)
public interface AbstractWagonInvoker {
    @Invoker(value = "hitch", remap = false)
    void lxr$hitch(Mob entity, int index);
}
