// Stands in for the workers mod's animal pen: the animal type it keeps and the check of an animal against it.
package com.talhanation.workers.entities.workarea;

import java.util.Locale;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;

public class AnimalPenArea {
    public enum AnimalTypes { COW, SHEEP, PIG, CHICKEN, GOAT, CAMEL, RABBIT }

    private final AnimalTypes animalType;

    public AnimalPenArea(AnimalTypes animalType) { this.animalType = animalType; }

    public AnimalTypes getAnimalType() { return animalType; }

    /** Matches the pen type's vanilla animal by entity type id, such as minecraft:cow for COW. */
    public boolean isCorrectAnimal(Animal animal) {
        return animalType != null
                && EntityType.m_20613_(animal.m_6095_()).toString().equals("minecraft:" + animalType.name().toLowerCase(Locale.ROOT));
    }
}
