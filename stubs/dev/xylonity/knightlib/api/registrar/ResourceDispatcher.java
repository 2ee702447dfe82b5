// Stand-in for knightlib's ResourceDispatcher.
package dev.xylonity.knightlib.api.registrar;

import net.minecraft.core.Registry;

public class ResourceDispatcher {
    public static <T> ResourceRegistry<T> create(Registry<T> registry, String namespace) { return new ResourceRegistry<>(registry, namespace); }
}
