// Stand-in for Forge's DeferredRegister: puts its entries into its registry when the mod bus posts that registry's registration.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registryKey;
    private final String modId;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceLocation registryKey, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registryKey, String modId) {
        return new DeferredRegister<>(registryKey, modId);
    }

    /**
     * A repeated name or a call after the event is accepted here; Forge's DeferredRegister throws
     * on either.
     */
    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(modId, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(event -> {
            if (event instanceof RegisterEvent register && register.getRegistry().m_123023_().equals(registryKey)) {
                Registry<T> registry = register.getRegistry();
                entries.forEach((object, supplier) -> object.value = registry.register(object.id, supplier.get()));
            }
        });
    }
}
