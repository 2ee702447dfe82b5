// Stand-in for GeckoLib's AnimatableInstanceCache, with the renderer's step.
package software.bernie.geckolib.core.animatable.instance;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private List<AnimationController<?>> controllers;
    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }
    // What the renderer does each frame: the controllers are registered once, then each runs its predicate.
    public List<AnimationController<?>> render(boolean moving) {
        if (controllers == null) animatable.registerControllers(new AnimatableManager.ControllerRegistrar(controllers = new ArrayList<>()));
        controllers.forEach(controller -> controller.process(moving));
        return controllers;
    }
}
