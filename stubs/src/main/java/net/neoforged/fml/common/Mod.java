package net.neoforged.fml.common;

import java.lang.annotation.*;

/** Stand-in for FML's mod class marker: the loader constructs the class that bears it. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
