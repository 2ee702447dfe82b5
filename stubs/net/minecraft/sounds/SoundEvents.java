// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * These are bare instances with no location, so only identity tells them apart.
     */
    public static final SoundEvent f_11785_ = new SoundEvent(), f_11786_ = new SoundEvent(), f_11787_ = new SoundEvent(),
            f_11791_ = new SoundEvent(), f_11792_ = new SoundEvent(), f_11793_ = new SoundEvent(), f_11868_ = new SoundEvent(),
            f_12019_ = new SoundEvent(), f_12297_ = new SoundEvent(), f_12352_ = new SoundEvent(), f_12353_ = new SoundEvent(),
            f_12354_ = new SoundEvent(), f_12382_ = new SoundEvent(), f_12617_ = new SoundEvent(), f_12618_ = new SoundEvent(),
            f_12621_ = new SoundEvent(), f_12622_ = new SoundEvent(), f_12624_ = new SoundEvent(), f_12625_ = new SoundEvent(),
            f_144062_ = new SoundEvent(), f_144063_ = new SoundEvent(), f_144064_ = new SoundEvent(), f_144065_ = new SoundEvent(),
            f_144066_ = new SoundEvent(), f_144067_ = new SoundEvent();
}
