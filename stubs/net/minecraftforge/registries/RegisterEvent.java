// Stand-in for Forge's RegisterEvent: the registration of one registry, posted on the mod bus.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public class RegisterEvent {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> getRegistry() {
        return (Registry<T>) registry;
    }
}
