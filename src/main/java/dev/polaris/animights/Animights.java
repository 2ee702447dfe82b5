package dev.polaris.animights;

import dev.polaris.animights.platform.ForgePlatformHelper;
import dev.polaris.animights.platform.services.IPlatformHelper;
import dev.polaris.animights.registry.AnimightsEntities;
import dev.polaris.animights.registry.AnimightsItems;

import java.util.Objects;

import net.minecraftforge.fml.common.Mod;

@Mod("animights")
public class Animights {

    /**
     * Loader questions go through this, so the rest of the mod sees only the interface.
     */
    public static final IPlatformHelper PLATFORM = new ForgePlatformHelper();

    public Animights() {
        // Reading the registrars initialises both classes, which creates every item and entity type.
        Objects.requireNonNull(AnimightsItems.ITEMS);
        Objects.requireNonNull(AnimightsEntities.ENTITIES);
    }
}
