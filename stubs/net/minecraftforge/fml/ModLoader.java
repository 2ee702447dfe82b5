// Stand-in for Forge's mod loading: constructs an @Mod class, registers mod-bus subscribers, posts events.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    private static final List<Method> MOD_BUS = new ArrayList<>();
    public static Object construct(Class<?> modClass) throws ReflectiveOperationException {
        ModList.get().mods.add(modClass.getAnnotation(Mod.class).value());
        return modClass.getConstructor().newInstance();
    }
    public static void register(Class<?> subscriber) {
        Mod.EventBusSubscriber bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
        // Forge-bus subscribers are skipped rather than registered, as Forge would.
        if (bus == null || bus.bus() != Mod.EventBusSubscriber.Bus.MOD || !ModList.get().isLoaded(bus.modid())) return;
        for (Method method : subscriber.getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class)) MOD_BUS.add(method);
    }
    public static void post(Object event) throws ReflectiveOperationException {
        // Each matching subscriber is called in registration order, with no priorities.
        for (Method method : MOD_BUS) if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
    }
}
