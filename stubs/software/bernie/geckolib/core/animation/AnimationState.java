// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Carries only the controller and moving flag, none of GeckoLib's tick or limb values.
 */
public record AnimationState<T extends GeoAnimatable>(AnimationController<T> getController, boolean isMoving) {
    public void setAnimation(RawAnimation animation) { getController.setAnimation(animation); }
}
