/*
 * A tamable companion mob with GeckoLib animations that follows or sits on command, fights in
 * melee or with a bow, and wears weapons and armor it picks up. m_6071_ handles player clicks on
 * the server. A sneaking owner strips gear one piece at a time through dropNextEquippedItemAtFeet
 * and dropSlotItem. Any other owner click goes to handleDefaultMainActionAndHeal, which heals,
 * toggles the skin variant, or cycles the main action through defaultMainActionInteraction and
 * setMainAction. Three synced values (MAIN_ACTION, IS_SITTING, VARIANT) are defaulted in m_8097_,
 * saved in m_7380_ and loaded in m_7378_, and predicate reads IS_SITTING to pick the pose
 * animation.
 */
package dev.polaris.animights.common.entity;

import dev.polaris.animights.common.entity.ai.RangedAttackGoal;
import dev.xylonity.knightlib.api.scheduler.TickScheduler;
import dev.xylonity.knightlib.registry.KnightLibItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

import org.antlr.v4.runtime.misc.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractCompanionEntity extends TamableAnimal implements GeoEntity, RangedAttackMob {

    /**
     * Per-instance GeckoLib animation state, handed back from getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * GeckoLib looks these animation names up at play time. predicate uses WALK, IDLE and SIT, and
     * attackPredicate uses ATTACK.
     */
    private final RawAnimation WALK = RawAnimation.begin().thenPlay("walk");
    private final RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private final RawAnimation SIT = RawAnimation.begin().thenPlay("sit");
    private final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    /**
     * The accessors are built once per class in the static block below, and each instance gives
     * them starting values in m_8097_.
     */
    private static final EntityDataAccessor<Integer> MAIN_ACTION;
    private static final EntityDataAccessor<Boolean> IS_SITTING;
    private static final EntityDataAccessor<Integer> VARIANT;

    static {
        MAIN_ACTION = SynchedEntityData.m_135353_(AbstractCompanionEntity.class, EntityDataSerializers.f_135028_);
        IS_SITTING = SynchedEntityData.m_135353_(AbstractCompanionEntity.class, EntityDataSerializers.f_135035_);
        VARIANT = SynchedEntityData.m_135353_(AbstractCompanionEntity.class, EntityDataSerializers.f_135028_);
    }

    protected AbstractCompanionEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);

        this.m_21553_(true);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence. Floating and sit orders come first, then the ranged goal
        // ahead of melee, then following the owner and idle looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new RangedAttackGoal<>(this, 0.7D, 10, 15.0F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 0.6D, true) {
            @Override
            protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
                // m_6639_ is compared against the squared distance the goal passes in, so both
                // sides are squared quantities.
                double attackReach = this.m_6639_(enemy);
                if (distToEnemySqr <= attackReach && this.m_25565_() <= 0) {
                    // Resetting the cooldown right away stops the next tick from starting a second
                    // delayed hit while this one is pending.
                    this.m_25563_();
                    // The damage call runs 12 scheduler ticks later on the server, against the
                    // enemy captured now, so the hit lands after the swing below starts.
                    TickScheduler.scheduleServer(AbstractCompanionEntity.this.m_9236_(), () -> this.f_25540_.m_7327_(enemy), 12);
                    this.f_25540_.m_6674_(InteractionHand.OFF_HAND);
                }
            }});

        // The vanilla goal starts following once the owner is more than 6 blocks away and stops
        // within 2, at speed 0.6.
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 0.6D, 6.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));


        // Retargeting comes first for whoever hurt the owner, then for whatever the owner
        // attacked.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
    }

    public static AttributeSupplier.Builder setAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 60)
                .m_22268_(Attributes.f_22281_, 1)
                .m_22268_(Attributes.f_22283_, 2)
                .m_22268_(Attributes.f_22279_, 0.5D);
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        // super runs first. Each equipment slot that fails the m_41619_ check then passes a copy
        // to m_19983_ and is reset to ItemStack.f_41583_, so the entity keeps no stack after
        // death.
        super.m_7472_(pSource, pLooting, pRecentlyHit);

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack itemstack = this.m_6844_(slot);
            if (!itemstack.m_41619_()) {
                this.m_19983_(itemstack.m_41777_());
                this.m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    public void setMainAction(int action, @Nullable Player player) {

        // Two entries mean any non-negative input folds to 0 or 1. For example, 2 gives 2 % 2 = 0
        // (sit) and 3 gives 1 (follow). A negative input gives a negative index, and get then
        // throws.
        List<Integer> allowedActions = new ArrayList<>();
        allowedActions.add(0);
        allowedActions.add(1);

        int newAction = allowedActions.get(action % allowedActions.size());

        this.f_19804_.m_135381_(MAIN_ACTION, newAction);


        // A null player, as passed from m_7378_, updates the synced value without sending a
        // message.
        if (player != null) {
            switch (newAction) {
                case 0 ->
                        player.m_5661_(Component.m_237110_("main_action.animights.client_message.is_sitting", this.m_7755_()), true);
                case 1 ->
                        player.m_5661_(Component.m_237110_("main_action.animights.client_message.is_following", this.m_7755_()), true);
                case 2 ->
                        player.m_5661_(Component.m_237110_("main_action.animights.client_message.is_wandering", this.m_7755_()), true);
                default ->
                        player.m_5661_(Component.m_237110_("main_action.animights.client_message.is_working", this.m_7755_()), true);
            }
        }
    }


    public int getMainAction() {
        return this.f_19804_.m_135370_(MAIN_ACTION);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {

        // State only changes when f_46443_ is false. Otherwise the click reports SUCCESS and does
        // nothing.
        if (this.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // The sneaking owner takes gear off one item per click instead of healing or changing the
        // action.
        if (player.m_6144_() && player == this.m_269323_()) {
            dropNextEquippedItemAtFeet(player);
            return InteractionResult.SUCCESS;
        }

        // The helper returns false only for a non-owner or when m_21824_ is false. Only then does
        // vanilla interaction run.
        if (this.handleDefaultMainActionAndHeal(player, hand)) {
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    private void dropNextEquippedItemAtFeet(Player player) {
        // Hands empty before armor, offhand first. For example, with a sword held and a helmet
        // worn, the first sneak-click drops the sword and the second drops the helmet. With
        // nothing equipped the call does nothing.
        if (!this.m_21120_(InteractionHand.OFF_HAND).m_41619_()) {
            dropSlotItem(EquipmentSlot.OFFHAND);
            return;
        }
        if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
            dropSlotItem(EquipmentSlot.MAINHAND);
            return;
        }

        EquipmentSlot[] armorOrder = new EquipmentSlot[]{
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.HEAD,
                EquipmentSlot.FEET
        };

        for (EquipmentSlot slot : armorOrder) {
            if (!this.m_6844_(slot).m_41619_()) {
                dropSlotItem(slot);
                return;
            }
        }

    }

    private boolean dropSlotItem(EquipmentSlot slot) {
        ItemStack st = this.m_6844_(slot);
        if (st.m_41619_()) return false;

        // The copy is taken before the slot is reset so the dropped stack is not the one replaced
        // in the slot. m_41754_(20) is applied to the copy only.
        ItemStack toDrop = st.m_41777_();
        this.m_8061_(slot, ItemStack.f_41583_);
        toDrop.m_41754_(20);

        this.m_19983_(toDrop);

        // Pitch is 0.9 plus a random share of 0.2, so repeated drops vary slightly.
        this.m_5496_(SoundEvents.f_12019_, 0.35F, 0.9F + this.m_217043_().m_188501_() * 0.2F);

        // false means the slot was already empty. The shown callers check the slot first and
        // ignore the result.
        return true;
    }

    public boolean handleDefaultMainActionAndHeal(Player pPlayer, InteractionHand hand) {

        // Returning true here also makes m_6071_ stop before super.
        if (this.m_9236_().f_46443_) {
            return true;
        }

        ItemStack itemStack = pPlayer.m_21120_(hand);
        Item item = itemStack.m_41720_();

        if (this.m_21824_() && pPlayer == this.m_269323_()) {

            // The heal scales with current health, not maximum. At 40 health a small essence heals
            // 40 * 0.05 = 2, and a great essence below heals 8. At full health the essence is not
            // consumed and the click falls through to the main-action branch.
            if (item == KnightLibItems.SMALL_ESSENCE.get() && this.m_21223_() != this.m_21233_()) {
                // The stack shrinks only when f_35937_ on the player's m_150110_() is false.
                if (!pPlayer.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }

                this.m_5634_(this.m_21223_() * 0.05F);

                this.summonHealParticles();
            } else if (item == KnightLibItems.GREAT_ESSENCE.get() && this.m_21223_() != this.m_21233_()) {
                if (!pPlayer.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }

                this.m_5634_(this.m_21223_() * 0.20F);

                this.summonHealParticles();
            } else if (item == Items.f_41903_) {
                // Flips between 0 and 1. Any other stored variant, such as 2 loaded from a tag,
                // becomes 0.
                this.setVariant(this.getVariant() == 0 ? 1 : 0);
                if (!pPlayer.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }

                this.summonHealParticles();
            } else {
                this.defaultMainActionInteraction(pPlayer);
            }

            // Every owner interaction is consumed here, including clicks with unrelated items,
            // which cycle the main action.
            return true;
        }

        return false;
    }


    private void summonHealParticles() {
        // Ten attempts each pass a 0.45 roll, so about four or five particles appear. Each offset
        // is (r - 0.5) * 1.25 around a point 0.15 above the entity's position. Nothing spawns on a
        // non-server level.
        for (int i = 0; i < 10; i++) {
            double dx = (this.f_19796_.m_188500_() - 0.5D) * 1.25D;
            double dy = (this.f_19796_.m_188500_() - 0.5D) * 1.25D;
            double dz = (this.f_19796_.m_188500_() - 0.5D) * 1.25D;
            if (this.m_9236_() instanceof ServerLevel serverLevel && serverLevel.f_46441_.m_188501_() < 0.45F) {
                serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 0.15, this.m_20189_(), 1, dx, dy, dz, 0.1);
            }
        }
    }

    public void defaultMainActionInteraction(Player pPlayer) {
        // Adding one before the modulo in setMainAction makes repeated clicks alternate: 1 becomes
        // 2, which folds to 0 (sit), and 0 becomes 1 (follow).
        this.setMainAction(this.getMainAction() + 1, pPlayer);

        if (this.getMainAction() == 0) {
            // IS_SITTING drives the SIT animation while m_21839_ feeds the vanilla sit goal, so
            // both are set together. The target is cleared only when sitting down.
            this.setSitting(true);
            this.m_6710_(null);
            this.m_21839_(true);
        } else {
            this.m_21839_(false);
            this.setSitting(false);
        }
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(IS_SITTING);
    }

    public void setSitting(boolean isSitting) {
        this.f_19804_.m_135381_(IS_SITTING, isSitting);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New companions start at action 1 (follow), not sitting, with variant 0. super runs first
        // so the base class's synced values exist too.
        this.f_19804_.m_135372_(MAIN_ACTION, 1);
        this.f_19804_.m_135372_(IS_SITTING, false);
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack itemStack = itemEntity.m_32055_();
        Item item = itemStack.m_41720_();

        // Only runs when m_21824_ is true. Weapons go in only while the main hand is empty, into
        // the slot m_147233_ picks for the stack.
        if ((item instanceof SwordItem || item instanceof AxeItem || item instanceof ProjectileWeaponItem) && this.m_21824_()) {
            EquipmentSlot slot = LivingEntity.m_147233_(itemStack);
            ItemStack currentItem = this.m_21120_(InteractionHand.MAIN_HAND);

            if (currentItem.m_41619_()) {
                // One item is split off the ground stack. The ground entity is removed only once
                // its stack has none left, so leftover items stay on the ground.
                this.m_8061_(slot, itemStack.m_41620_(1));
                if (itemStack.m_41619_()) {
                    itemEntity.m_146870_();
                }
            }
        } else if (item instanceof ArmorItem armorItem && this.m_21824_()) {
            // The armor item's own slot decides where it goes, and an occupied slot leaves the
            // ground item untouched.
            EquipmentSlot slot = armorItem.m_40402_();
            ItemStack currentArmor = this.m_6844_(slot);

            if (currentArmor.m_41619_()) {
                this.m_8061_(slot, itemStack.m_41620_(1));
                if (itemStack.m_41619_()) {
                    itemEntity.m_146870_();
                }
            }
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);

        if (pCompound.m_128403_("ownerUUID")) {
            this.m_21816_(pCompound.m_128342_("ownerUUID"));
        }
        // Keys here must match the ones m_7378_ reads back.
        pCompound.m_128405_("CompanionsMainAction", this.getMainAction());
        pCompound.m_128379_("isSitting", this.isSitting());
        pCompound.m_128405_("SkinVariant", this.getVariant());

        // Only armor-type slots are written, each as its own tag under the slot name, and empty
        // slots write nothing.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack itemstack = this.m_6844_(slot);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundTag = new CompoundTag();
                    itemstack.m_41739_(compoundTag);
                    pCompound.m_128365_(slot.m_20751_(), compoundTag);
                }
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (pCompound.m_128441_("CompanionsMainAction")) {
            // Loading through setMainAction folds the stored value again, so a saved 3 is restored
            // as 1.
            this.setMainAction(pCompound.m_128451_("CompanionsMainAction"), null);
        }
        this.setSitting(pCompound.m_128471_("isSitting"));

        if (pCompound.m_128441_("SkinVariant")) {
            this.setVariant(pCompound.m_128451_("SkinVariant"));
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                CompoundTag compoundTag = pCompound.m_128469_(slot.m_20751_());
                ItemStack itemStack = ItemStack.m_41712_(compoundTag);
                // Slots with no usable saved stack keep whatever super loaded.
                if (!itemStack.m_41619_()) {
                    this.m_8061_(slot, itemStack);
                }
            }
        }
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_6504_(@NotNull LivingEntity pTarget, float pVelocity) {
        // The ammunition stack comes from the hand that ProjectileUtil finds holding a BowItem.
        // Only a bow in the main hand gets to customize the arrow below.
        ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
        AbstractArrow abstractarrow = this.getArrow(itemstack, pVelocity);
        if (this.m_21205_().m_41720_() instanceof BowItem bowItem) {
            abstractarrow = bowItem.customArrow(abstractarrow);
        }

        double dx = pTarget.m_20185_() - this.m_20185_();
        double dy = pTarget.m_20227_(0.34) - abstractarrow.m_20186_();
        double dz = pTarget.m_20189_() - this.m_20189_();
        // Horizontal distance raises the aim to arc over the drop. A target 10 blocks away is
        // aimed 10 * 0.2 = 2 above its point at 0.34 of its height.
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Inaccuracy is 14 minus four times m_19028_(). For example, 14 - 4 * 2 = 6 when that
        // returns 2. Speed is fixed at 1.6.
        abstractarrow.m_6686_(dx, dy + distance * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(abstractarrow);
    }

    /**
     * Protected so a subclass can supply a different arrow, while m_6504_ still handles the aim
     * and spawning.
     */
    protected AbstractArrow getArrow(ItemStack pArrowStack, float pVelocity) {
        return ProjectileUtil.m_37300_(this, pArrowStack, pVelocity);
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Two controllers run side by side, each with a 2-tick transition, so an attack can play
        // over walking or idling.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 2, this::predicate));
        controllerRegistrar.add(new AnimationController<>(this, "attackcontroller", 2, this::attackPredicate));
    }

    private <T extends GeoAnimatable> PlayState attackPredicate(AnimationState<T> event) {
        // A new attack starts only after the previous one has stopped. Clearing f_20911_ makes
        // each set of the flag start the animation once, and flags raised during a playing attack
        // are dropped only when seen here.
        if (f_20911_ && event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
            event.getController().forceAnimationReset();
            event.getController().setAnimation(ATTACK);
            f_20911_ = false;
        }

        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> event) {
        // Sitting outranks movement, so a sitting companion that is pushed still shows SIT.
        if (this.isSitting()) {
            event.setAnimation(SIT);
        } else if (event.isMoving()) {
            event.setAnimation(WALK);
        } else {
            event.setAnimation(IDLE);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
