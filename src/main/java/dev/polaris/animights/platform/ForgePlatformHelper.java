/*
 * Answers the platform interface from Forge: a fixed name, the loaded-mod list for mod ids, and a
 * development flag that is the inverse of the loader's production flag.
 */
package dev.polaris.animights.platform;

import dev.polaris.animights.platform.services.IPlatformHelper;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;

public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Forge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLLoader.isProduction();
    }
}
