package net.minecraft.world.level;

import java.util.*;

/** Stand-in for the game's level: its side, clock and ticking block entities. */
public class Level {
    public final boolean isClientSide;
    private final List<Runnable> blockEntityTickers = new ArrayList<>();
    private long gameTime;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public long getGameTime() { return gameTime; }
    public void addBlockEntityTicker(Runnable ticker) { blockEntityTickers.add(ticker); }

    public void tick() {
        blockEntityTickers.forEach(Runnable::run);
        gameTime++;
    }
}
