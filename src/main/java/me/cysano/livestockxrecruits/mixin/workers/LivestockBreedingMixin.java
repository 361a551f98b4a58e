package me.cysano.livestockxrecruits.mixin.workers;

import com.dragn0007.dragnlivestock.entities.camel.OCamel;
import com.dragn0007.dragnlivestock.entities.chicken.OChicken;
import com.dragn0007.dragnlivestock.entities.cow.OCow;
import com.dragn0007.dragnlivestock.entities.goat.OGoat;
import com.dragn0007.dragnlivestock.entities.pig.OPig;
import com.dragn0007.dragnlivestock.entities.rabbit.ORabbit;
import com.dragn0007.dragnlivestock.entities.sheep.OSheep;

import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets LivestockOverhaul animals (OCow, OSheep, OPig, OChicken, OGoat,
 * OCamel, ORabbit) mate when both are of the same class, adult and in love,
 * and neither has a love cause set.
 */
@SuppressWarnings("UnreachableCode")
@Mixin({
        OSheep.class,
        OPig.class,
        OChicken.class,
        OCow.class,
        OGoat.class,
        OCamel.class,
        ORabbit.class
})
public abstract class LivestockBreedingMixin {

    // Applied to each listed LO class. It can only allow mating and never refuses it, so every
    // early return falls through to the class's own canMate.
    @Inject(method = "canMate",
            at = @At("HEAD"),
            cancellable = true)
    private void lxr$allowWorkerBreeding(Animal other, CallbackInfoReturnable<Boolean> cir) {
        Animal self = (Animal) (Object) this;
        // A null or self partner is left to the original check.
        if (other == null || other == self) return;
        // Compares the exact class, so a subclass cannot pair with its parent here, unlike an
        // instanceof test.
        if (self.getClass() != other.getClass()) return;
        // Both must be adult and in love.
        if (self.m_6162_() || other.m_6162_()) return;
        if (!self.m_27593_() || !other.m_27593_()) return;
        // Only when neither has a love cause recorded.
        if (self.m_27592_() == null && other.m_27592_() == null) {
            cir.setReturnValue(true);
        }
    }
}
