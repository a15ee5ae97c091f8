package net.minecraft.client;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Stand-in for the game client: the level it shows and its camera, which stays at the origin here. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public final GameRenderer gameRenderer = new GameRenderer();

    public static Minecraft getInstance() { return INSTANCE; }

    public static class GameRenderer {
        private final Camera mainCamera = new Camera();

        public Camera getMainCamera() { return mainCamera; }
    }

    public static class Camera {
        private final Vec3 position = new Vec3(0, 0, 0);

        public Vec3 getPosition() { return position; }
    }
}
