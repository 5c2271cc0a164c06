// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec of one field, written and read under the field's name.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
        return new Codec<>() {
            @Override
            public JsonElement encode(O value) {
                JsonObject json = new JsonObject();
                json.add(field.name(), field.codec().encode(getter.apply(value)));
                return json;
            }

            @Override
            public O decode(JsonElement json) {
                // A missing field reaches the field codec as null here; the real builder returns
                // an error result instead.
                return constructor.apply(field.codec().decode(json.getAsJsonObject().get(field.name())));
            }
        };
    }

    public static class Instance<O> {
        public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) {
            return field;
        }
    }
}
