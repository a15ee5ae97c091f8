package net.minecraft.client;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Stand-in for the game client: the level it shows and its camera, which stays at the origin here. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public final GameRenderer gameRenderer = new GameRenderer(new Camera(new Vec3(0, 0, 0)));

    public static Minecraft getInstance() { return INSTANCE; }

    public record GameRenderer(Camera getMainCamera) {
    }

    public record Camera(Vec3 getPosition) {
    }
}
