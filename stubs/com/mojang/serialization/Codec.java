// Stand-in for DataFixerUpper's Codec: turns a value into Gson JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
