/*
 * Runs at the start of isCorrectAnimal. When the animal is the Livestock Overhaul class that
 * matches the pen's type, it returns true early. Otherwise the original check decides.
 */
package me.cysano.livestockxrecruits.mixin.workers;

import com.dragn0007.dragnlivestock.entities.camel.OCamel;
import com.dragn0007.dragnlivestock.entities.chicken.OChicken;
import com.dragn0007.dragnlivestock.entities.cow.OCow;
import com.dragn0007.dragnlivestock.entities.goat.OGoat;
import com.dragn0007.dragnlivestock.entities.pig.OPig;
import com.dragn0007.dragnlivestock.entities.rabbit.ORabbit;
import com.dragn0007.dragnlivestock.entities.sheep.OSheep;
import com.talhanation.workers.entities.workarea.AnimalPenArea;

import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Widens {@code AnimalPenArea.isCorrectAnimal} to also accept the
 * LivestockOverhaul equivalents ({@code OCow}/{@code OPig}/{@code OSheep}/etc.)
 * of the pen's animal type.
 */
@SuppressWarnings("UnreachableCode")
@Mixin(AnimalPenArea.class)
public abstract class AnimalPenAreaMixin {

    /**
     * Because the injection is cancellable, setReturnValue skips the original method body.
     */
    @Inject(
            method = "isCorrectAnimal",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void lxr$matchLivestockAnimals(Animal animal, CallbackInfoReturnable<Boolean> cir) {
        AnimalPenArea.AnimalTypes type = ((AnimalPenArea) (Object) this).getAnimalType();
        // With no pen type set, the original check decides.
        if (type == null) return;

        // For example, a COW pen given an OCow gets true. Types with no case fall to default and
        // get false.
        boolean match = switch (type) {
            case COW     -> animal instanceof OCow;
            case SHEEP   -> animal instanceof OSheep;
            case PIG     -> animal instanceof OPig;
            case CHICKEN -> animal instanceof OChicken;
            case GOAT    -> animal instanceof OGoat;
            case CAMEL   -> animal instanceof OCamel;
            case RABBIT  -> animal instanceof ORabbit;
            default      -> false;
        };

        // Only a match is forced. A miss never returns false here, so vanilla animals still pass
        // through the original logic.
        if (match) {
            cir.setReturnValue(true);
        }
    }
}
