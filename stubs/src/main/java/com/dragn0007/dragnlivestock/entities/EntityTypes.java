// Stands in for the livestock mod's entity types and mod class: loading it registers them all.
package com.dragn0007.dragnlivestock.entities;

import com.dragn0007.dragnlivestock.entities.camel.OCamel;
import com.dragn0007.dragnlivestock.entities.cow.OCow;
import com.dragn0007.dragnlivestock.entities.goat.OGoat;
import com.dragn0007.dragnlivestock.entities.horse.OHorse;
import com.dragn0007.dragnlivestock.entities.util.AbstractOMount;
import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractInventoryWagon;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("dragnlivestock")
public class EntityTypes {
    public static final RegistryObject<EntityType<OHorse>> O_HORSE_ENTITY = register("o_horse", OHorse::new);
    public static final RegistryObject<EntityType<AbstractOMount>> O_DONKEY_ENTITY =
            register("o_donkey", (type, level) -> new AbstractOMount(type, level) {});
    public static final RegistryObject<EntityType<AbstractOMount>> O_MULE_ENTITY =
            register("o_mule", (type, level) -> new AbstractOMount(type, level) {});
    public static final RegistryObject<EntityType<OCamel>> O_CAMEL_ENTITY = register("o_camel", OCamel::new);
    public static final RegistryObject<EntityType<AbstractOMount>> UNICORN_ENTITY =
            register("unicorn", (type, level) -> new AbstractOMount(type, level) {});

    static {
        register("o_cow", OCow::new);
        register("o_goat", OGoat::new);
        for (String wagon : List.of("covered_wagon", "livestock_wagon", "lumber_wagon", "goods_cart", "dog_sled",
                "mining_cart", "cabriolet", "coupe", "mower", "plow")) {
            // Every wagon id gets the same bare anonymous inventory wagon here, with none of the
            // movement or pulling logic of the livestock mod's own wagon classes.
            EntityTypes.<AbstractInventoryWagon>register(wagon, (type, level) -> new AbstractInventoryWagon(type, level) {});
        }
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        ResourceLocation id = new ResourceLocation("dragnlivestock", name);
        ForgeRegistries.ENTITY_TYPES.register(id, new EntityType<>(factory, id));
        return RegistryObject.create(id, ForgeRegistries.ENTITY_TYPES);
    }
}
