package net.minecraft.world.level.block.state;

import java.util.*;

/** Stand-in for the game's block state: property values. */
public class BlockState {
    private final Map<Property<?>, Object> values;

    public BlockState(Map<Property<?>, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        // Missing property gives null; Minecraft throws.
        return (T) values.get(property);
    }

    public record Property<T>(String name) {
    }
}
