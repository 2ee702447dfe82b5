// Stand-in for GeckoLib's AnimationController: with no animation files, an animation plays for one render step.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private State state = State.STOPPED;
    /**
     * The name and transition ticks are ignored.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }
    public State getAnimationState() { return state; }
    public RawAnimation getCurrentRawAnimation() { return animation; }
    public void setAnimation(RawAnimation animation) { this.animation = animation; state = State.RUNNING; }
    public void forceAnimationReset() { state = State.STOPPED; }
    /**
     * The handler's returned PlayState is discarded; in GeckoLib STOP halts the controller.
     */
    public void process(boolean moving) { if (state == State.RUNNING) state = State.STOPPED; handler.handle(new AnimationState<>(this, moving)); }
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
    public enum State { RUNNING, STOPPED }
}
