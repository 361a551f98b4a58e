// Stands in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final ForgeRegistry<? super T> registry;

    private RegistryObject(ResourceLocation id, ForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, ForgeRegistry<T> registry) {
        return new RegistryObject<>(id, registry);
    }

    /**
     * An unregistered id gives null here, while Forge's get throws instead.
     */
    public T get() { return (T) registry.getValue(id); }
}
