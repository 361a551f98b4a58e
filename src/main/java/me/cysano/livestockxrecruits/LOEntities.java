/*
 * Sorts Livestock Overhaul entities into mounts and wagons, both by registry id string and by live
 * class check. The mixins call isMountable to decide whether they handle a mount request or lookup
 * themselves.
 */
package me.cysano.livestockxrecruits;

import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractInventoryWagon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public final class LOEntities {
    private LOEntities() {}

    /**
     * Immutable list of seven mount ids.
     */
    public static final List<String> MOUNT_IDS = List.of(
            "dragnlivestock:o_horse",
            "dragnlivestock:o_donkey",
            "dragnlivestock:o_mule",
            "dragnlivestock:o_camel",
            "dragnlivestock:unicorn",
            "dragnlivestock:o_cow",
            "dragnlivestock:o_goat"
    );

    /**
     * Immutable list of ten wagon ids.
     */
    public static final List<String> WAGON_IDS = List.of(
            "dragnlivestock:covered_wagon",
            "dragnlivestock:livestock_wagon",
            "dragnlivestock:lumber_wagon",
            "dragnlivestock:goods_cart",
            "dragnlivestock:dog_sled",
            "dragnlivestock:mining_cart",
            "dragnlivestock:cabriolet",
            "dragnlivestock:coupe",
            "dragnlivestock:mower",
            "dragnlivestock:plow"
    );

    /**
     * Returns a new mutable list of all 17 ids, mounts first. Its size is set up front, so it does
     * not grow while filling.
     */
    public static List<String> allWhitelistIds() {
        List<String> all = new ArrayList<>(MOUNT_IDS.size() + WAGON_IDS.size());
        all.addAll(MOUNT_IDS);
        all.addAll(WAGON_IDS);
        return all;
    }

    /**
     * Tests the class, not the id lists, so the two can disagree.
     */
    public static boolean isLOMount(Entity e) {
        return e instanceof AbstractOMount;
    }

    public static boolean isLOWagon(Entity e) {
        return e instanceof AbstractInventoryWagon;
    }

    /**
     * Returns false for null, since instanceof is false for null.
     */
    public static boolean isMountable(Entity e) {
        return isLOMount(e) || isLOWagon(e);
    }
}
