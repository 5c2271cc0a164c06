// Stand-in for Minecraft's Registry: entries by id, iterated in registration order.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceLocation key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public Registry(ResourceLocation key) {
        this.key = key;
    }

    public ResourceLocation m_123023_() {
        return key;
    }

    public ResourceLocation m_7981_(T value) {
        return ids.get(value);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    /**
     * A repeated id silently replaces its entry here; the game's registry throws on a duplicate.
     */
    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
