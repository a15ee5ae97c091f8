package com.example.createtickcontroller;

public interface HopperBackoffAccess {

    /**
     * Called right after a vanilla move attempt. Extends the cooldown only
     * for enabled hoppers without a pending cooldown; a successful transfer
     * wakes it again.
     */
    void createTickController$afterTryMove(boolean enabled, boolean success);

    /**
     * True from a backoff extension until the next successful move or wake.
     */
    boolean createTickController$isBackoffCooldown();

    /** Clears backoff state. */
    void createTickController$wake();
}
