/*
 * Runs the mod's companions, weapons and platform helper end to end in a simulated server level,
 * and checks what the level and players record: entities, particles, sounds and action-bar
 * messages. Start-up happens once per class, the way the loader does it, and each test then gets a
 * fresh level and owner. Helpers hand items over and click, advance ticks and filter entities by
 * class.
 */
package dev.polaris.animights;

import static org.junit.jupiter.api.Assertions.*;

import dev.polaris.animights.common.entity.AbstractCompanionEntity;
import dev.polaris.animights.common.entity.custom.CanitoEntity;
import dev.polaris.animights.common.entity.custom.CatwainEntity;
import dev.polaris.animights.common.entity.custom.JumpyEntity;
import dev.polaris.animights.common.entity.custom.LancelotlEntity;
import dev.polaris.animights.common.event.AnimightsServerEvents;
import dev.polaris.animights.common.item.AnimightsTiers;
import dev.polaris.animights.registry.AnimightsEntities;
import dev.polaris.animights.registry.AnimightsItems;
import dev.xylonity.knightlib.registry.KnightLibItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;

class AnimightsTest {

    /**
     * Order matters here: the sound test pairs index i with the i-th expected hurt sound, and
     * index 1, the canito, is expected at volume 0.4.
     */
    private static final List<Supplier<? extends EntityType<? extends AbstractCompanionEntity>>> TYPES =
            List.of(AnimightsEntities.CATWAIN, AnimightsEntities.CANITO, AnimightsEntities.LANCELOTL, AnimightsEntities.JUMPY);

    private ServerLevel level;
    private Player owner;

    /**
     * Runs once per class, because the registries are static and the Registry here throws
     * IllegalStateException when the same id is registered twice. The mod is constructed first, so
     * its entity types exist before attributes are posted.
     */
    @BeforeAll
    static void startAsForgeDoes() throws Exception {
        ModLoader.construct(Animights.class);
        ModLoader.register(AnimightsServerEvents.AnimightsServerModBus.class);
        ModLoader.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
    }

    @BeforeEach
    void world() {
        level = new ServerLevel();
        owner = new Player(level);
        level.m_7967_(owner);
    }

    /**
     * Only companions built here get the owner through m_21828_. The pickup test's wild companion
     * skips that call and is the untamed case.
     */
    private AbstractCompanionEntity companion(Supplier<? extends EntityType<? extends AbstractCompanionEntity>> type) {
        AbstractCompanionEntity companion = type.get().m_20615_(level);
        companion.m_21828_(owner);
        level.m_7967_(companion);
        return companion;
    }

    /**
     * Replaces whatever the hand held with a fresh stack of count items, so held() afterwards
     * shows exactly what the interaction used: 3 great essences leaving 2 means one was spent.
     */
    private InteractionResult click(Player player, Entity target, Item item, int count) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    private int held() {
        return owner.m_21120_(InteractionHand.MAIN_HAND).m_41613_();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    /**
     * Matches by isInstance, so subclasses count too, and keeps the level's order, which the
     * drop-order and get(0) checks depend on.
     */
    private <T> List<T> all(Class<T> type) {
        return level.m_8583_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Fills slots in EquipmentSlot declaration order (MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD),
     * one item each, whatever slot an item would normally take.
     */
    private void equip(LivingEntity entity, Item... items) {
        for (int i = 0; i < items.length; i++) entity.m_8061_(EquipmentSlot.values()[i], new ItemStack(items[i]));
    }

    @Test
    void startRegistersItemsAndEntityTypes() {
        for (String id : List.of("bone_mace", "fish_rapier")) assertNotNull(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("animights", id)));
        for (String id : List.of("catwain", "canito", "lancelotl", "jumpy")) assertNotNull(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("animights", id)));
    }

    @Test
    void companionsSpawnWithTheirAttributes() {
        for (var type : TYPES) {
            AbstractCompanionEntity companion = type.get().m_20615_(level);
            assertEquals(List.of(60.0F, 60.0F), List.of(companion.m_21223_(), companion.m_21233_()));
            assertEquals(List.of(1.0D, 2.0D, 0.5D), List.of(companion.m_21133_(Attributes.f_22281_), companion.m_21133_(Attributes.f_22283_), companion.m_21133_(Attributes.f_22279_)));
        }
    }

    /**
     * Shared conversion check. The animal at x 3, z -2 is clicked with 3 great essences. It must
     * then be removed and replaced by one companion of the class, owned by the owner, at the same
     * x and z; y is not compared. left is the essence count expected in hand, and 15 particles are
     * required. get(0) assumes no earlier companion of that class is in the level.
     */
    private void converted(LivingEntity animal, Class<?> type, int left) {
        animal.m_6034_(3.0D, 64.0D, -2.0D);
        level.m_7967_(animal);
        click(owner, animal, KnightLibItems.GREAT_ESSENCE.get(), 3);
        AbstractCompanionEntity companion = (AbstractCompanionEntity) all(type).get(0);
        assertTrue(animal.m_213877_() && companion.m_21824_() && companion.m_269323_() == owner);
        assertEquals(List.of(3.0D, -2.0D), List.of(companion.m_20185_(), companion.m_20189_()));
        assertEquals(left, held());
        assertEquals(15, level.particles.size());
        assertSame(SoundEvents.f_11868_, level.sounds.get(0).sound());
    }

    @Test
    void greatEssenceTurnsTamedCatsAndWolvesIntoCompanions() {
        Cat cat = new Cat(null, level);
        cat.m_21828_(owner);
        converted(cat, CatwainEntity.class, 2);
        world();
        owner.m_150110_().f_35937_ = true;
        Wolf wolf = new Wolf(null, level);
        wolf.m_21828_(owner);
        converted(wolf, CanitoEntity.class, 3);
        world();
        // Another player's cat or wolf stays as it is, and no essence is used.
        Player stranger = new Player(level);
        level.m_7967_(stranger);
        for (TamableAnimal animal : List.of(new Cat(null, level), new Wolf(null, level))) {
            animal.m_21828_(stranger);
            level.m_7967_(animal);
            click(owner, animal, KnightLibItems.GREAT_ESSENCE.get(), 3);
            // Fails if the animal was removed or fewer than 3 remain, so another player's pet is
            // neither converted nor paid for.
            assertFalse(animal.m_213877_() || held() < 3);
        }
    }

    @Test
    void greatEssenceTurnsAxolotlsAndRabbitsIntoCompanions() {
        // Unlike the cat and wolf, a fresh axolotl or rabbit converts without an owner set first,
        // using one essence and leaving 2.
        converted(new Axolotl(null, level), LancelotlEntity.class, 2);
        world();
        converted(new Rabbit(null, level), JumpyEntity.class, 2);
    }

    @Test
    void ownerClickTogglesSitAndFollow() {
        AbstractCompanionEntity catwain = companion(AnimightsEntities.CATWAIN);
        catwain.m_6710_(owner);
        click(owner, catwain, Items.f_42500_, 1);
        assertTrue(catwain.getMainAction() == 0 && catwain.isSitting() && catwain.m_21827_() && catwain.m_5448_() == null);
        assertEquals("main_action.animights.client_message.is_sitting", owner.actionBar.key());
        assertEquals("entity.animights.catwain", ((Component) owner.actionBar.args()[0]).key());
        click(owner, catwain, Items.f_42500_, 1);
        assertTrue(catwain.getMainAction() == 1 && !catwain.isSitting() && !catwain.m_21827_());
        assertEquals("main_action.animights.client_message.is_following", owner.actionBar.key());
        Player stranger = new Player(level);
        assertEquals(InteractionResult.PASS, click(stranger, catwain, Items.f_42500_, 1));
        assertTrue(catwain.getMainAction() == 1 && stranger.actionBar == null);
    }

    @Test
    void essencesHealAShareOfCurrentHealthOnlyWhenHurt() {
        AbstractCompanionEntity canito = companion(AnimightsEntities.CANITO);
        click(owner, canito, KnightLibItems.SMALL_ESSENCE.get(), 2);
        assertEquals(2, held());
        canito.m_21153_(20.0F);
        click(owner, canito, KnightLibItems.SMALL_ESSENCE.get(), 2);
        assertEquals(21.0F, canito.m_21223_(), 1.0E-4F);
        assertEquals(1, held());
        owner.m_150110_().f_35937_ = true;
        click(owner, canito, KnightLibItems.GREAT_ESSENCE.get(), 2);
        assertEquals(25.2F, canito.m_21223_(), 1.0E-4F);
        assertEquals(2, held());
    }

    @Test
    void variantItemTogglesTheSkin() {
        AbstractCompanionEntity jumpy = companion(AnimightsEntities.JUMPY);
        click(owner, jumpy, Items.f_41903_, 2);
        assertEquals(List.of(1, 1), List.of(jumpy.getVariant(), held()));
        click(owner, jumpy, Items.f_41903_, 2);
        assertEquals(0, jumpy.getVariant());
    }

    @Test
    void sneakingClicksDropGearInOrder() {
        AbstractCompanionEntity lancelotl = companion(AnimightsEntities.LANCELOTL);
        Item mace = AnimightsItems.BONE_MACE.get(), legs = new ArmorItem(EquipmentSlot.LEGS, new Item.Properties());
        Item feet = new ArmorItem(EquipmentSlot.FEET, new Item.Properties()), head = new ArmorItem(EquipmentSlot.HEAD, new Item.Properties());
        equip(lancelotl, mace, Items.f_42500_, feet, legs, Items.f_42469_, head);
        Player stranger = new Player(level);
        stranger.m_20260_(true);
        stranger.m_36157_(lancelotl, InteractionHand.MAIN_HAND);
        assertTrue(all(ItemEntity.class).isEmpty());
        owner.m_20260_(true);
        for (int i = 0; i < 7; i++) owner.m_36157_(lancelotl, InteractionHand.MAIN_HAND);
        assertEquals(List.of(Items.f_42500_, mace, Items.f_42469_, legs, head, feet), all(ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).toList());
        assertEquals(20, all(ItemEntity.class).get(0).m_32055_().m_41612_());
        for (EquipmentSlot slot : EquipmentSlot.values()) assertTrue(lancelotl.m_6844_(slot).m_41619_());
    }

    @Test
    void tamedCompanionsPickUpWeaponsAndArmorIntoEmptySlots() {
        AbstractCompanionEntity catwain = companion(AnimightsEntities.CATWAIN);
        ItemEntity mace = new ItemEntity(level, 0.5D, 0.0D, 0.0D, new ItemStack(AnimightsItems.BONE_MACE.get()));
        ItemEntity chest = new ItemEntity(level, 0.0D, 0.0D, 0.5D, new ItemStack(Items.f_42469_, 2));
        level.m_7967_(mace);
        level.m_7967_(chest);
        // After one tick, the mace must be off the ground and in the main hand. After a second
        // tick, the chest slot holds one item while one of the 2 stays on the ground. The wild
        // companion must take nothing.
        tick(1);
        assertTrue(mace.m_213877_() && catwain.m_21205_().m_41720_() == AnimightsItems.BONE_MACE.get());
        tick(1);
        // Full slots take nothing more, and an untamed companion takes nothing at all.
        assertEquals(List.of(1, 1), List.of(catwain.m_6844_(EquipmentSlot.CHEST).m_41613_(), chest.m_32055_().m_41613_()));
        AbstractCompanionEntity wild = AnimightsEntities.CANITO.get().m_20615_(level);
        level.m_7967_(wild);
        level.m_7967_(new ItemEntity(level, 0.0D, 0.0D, 0.0D, new ItemStack(Items.f_42411_)));
        tick(1);
        assertTrue(wild.m_21205_().m_41619_());
    }

    @Test
    void deathDropsEveryEquippedItem() {
        AbstractCompanionEntity canito = companion(AnimightsEntities.CANITO);
        equip(canito, AnimightsItems.FISH_RAPIER.get(), Items.f_42500_, Items.f_42469_);
        canito.m_6469_(new DamageSource(owner), 100.0F);
        assertEquals(3, all(ItemEntity.class).size());
        for (EquipmentSlot slot : EquipmentSlot.values()) assertTrue(canito.m_6844_(slot).m_41619_());
    }

    @Test
    void saveAndLoadKeepActionSittingVariantAndArmor() {
        AbstractCompanionEntity sitting = companion(AnimightsEntities.CATWAIN);
        click(owner, sitting, Items.f_42500_, 1);
        sitting.setVariant(1);
        sitting.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
        AbstractCompanionEntity loaded = companion(AnimightsEntities.CATWAIN);
        loaded.m_20258_(sitting.m_20240_(new CompoundTag()));
        assertTrue(loaded.getMainAction() == 0 && loaded.isSitting() && loaded.m_21827_() && loaded.getVariant() == 1);
        assertSame(Items.f_42469_, loaded.m_6844_(EquipmentSlot.CHEST).m_41720_());
        loaded.m_20258_(companion(AnimightsEntities.CATWAIN).m_20240_(new CompoundTag()));
        assertTrue(loaded.getMainAction() == 1 && !loaded.isSitting());
    }

    private AbstractCompanionEntity fighter(Item weapon, double distance) {
        AbstractCompanionEntity jumpy = companion(AnimightsEntities.JUMPY);
        equip(jumpy, weapon);
        Rabbit target = new Rabbit(null, level);
        target.m_6034_(distance, 0.0D, 0.0D);
        level.m_7967_(target);
        jumpy.m_6710_(target);
        return jumpy;
    }

    @Test
    void withABowCompanionsShootArrowsAtTheTarget() {
        fighter(Items.f_42411_, 10.0D);
        // last starts at -100, so the first arrow always passes the gap check; each later arrow
        // must come more than 10 ticks after the one before.
        int shots = 0, last = -100;
        for (int tick = 1; tick <= 100; tick++) {
            tick(1);
            if (all(AbstractArrow.class).size() > shots) {
                shots++;
                assertTrue(tick - last > 10);
                last = tick;
            }
        }
        assertTrue(shots >= 2);
        for (AbstractArrow arrow : all(AbstractArrow.class)) assertTrue(arrow.m_20184_().f_82479_ > 1.0D);
        assertSame(SoundEvents.f_12382_, level.sounds.get(0).sound());
    }

    @Test
    void withoutABowTheMeleeHitLandsTwelveTicksAfterTheSwing() {
        AbstractCompanionEntity jumpy = fighter(Items.f_42500_, 1.0D);
        tick(1);
        assertTrue(jumpy.f_20911_);
        tick(11);
        assertEquals(jumpy.m_5448_().m_21233_(), jumpy.m_5448_().m_21223_());
        tick(1);
        assertEquals(jumpy.m_5448_().m_21233_() - 1.0F, jumpy.m_5448_().m_21223_());
        assertTrue(all(AbstractArrow.class).isEmpty());
    }

    @Test
    void sittingCompanionsDoNotFight() {
        for (Item weapon : List.of(Items.f_42411_, Items.f_42500_)) {
            AbstractCompanionEntity jumpy = fighter(weapon, 1.0D);
            jumpy.m_21839_(true);
            tick(40);
            assertFalse(jumpy.f_20911_);
            assertTrue(all(AbstractArrow.class).isEmpty());
        }
    }

    /**
     * Renders the animation cache with moving or not, and gives the first stage name of that
     * controller only while it runs, otherwise null.
     */
    private String playing(AbstractCompanionEntity companion, int controller, boolean moving) {
        AnimationController<?> played = companion.getAnimatableInstanceCache().render(moving).get(controller);
        return played.getAnimationState() == AnimationController.State.RUNNING ? played.getCurrentRawAnimation().getAnimationStages().get(0) : null;
    }

    @Test
    void controllersPickSitWalkIdleAndAttack() {
        AbstractCompanionEntity catwain = companion(AnimightsEntities.CATWAIN);
        assertEquals("idle", playing(catwain, 0, false));
        assertEquals("walk", playing(catwain, 0, true));
        assertNull(playing(catwain, 1, false));
        catwain.m_6674_(InteractionHand.MAIN_HAND);
        assertEquals("attack", playing(catwain, 1, false));
        catwain.setSitting(true);
        assertEquals("sit", playing(catwain, 0, true));
    }

    @Test
    void eachCompanionHasItsOwnSounds() {
        var hurt = List.of(SoundEvents.f_11791_, SoundEvents.f_12621_, SoundEvents.f_144063_, SoundEvents.f_12353_);
        for (int i = 0; i < 4; i++) {
            world();
            companion(TYPES.get(i)).m_6469_(new DamageSource(owner), 1.0F);
            assertSame(hurt.get(i), level.sounds.get(0).sound());
            assertEquals(i == 1 ? 0.4F : 1.0F, level.sounds.get(0).volume());
        }
        world();
        companion(AnimightsEntities.CATWAIN);
        tick(119);
        assertTrue(level.sounds.isEmpty());
        tick(1);
        assertTrue(List.of(SoundEvents.f_11793_, SoundEvents.f_11785_).contains(level.sounds.get(0).sound()));
    }

    @Test
    void swordsTakeTheirValuesFromTheirTiers() {
        for (AnimightsTiers tier : AnimightsTiers.values()) {
            SwordItem sword = (SwordItem) BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("animights", tier.name().toLowerCase()));
            assertSame(tier, sword.m_43314_());
            assertEquals(tier.m_6609_(), sword.m_41462_());
            assertEquals(tier.m_6631_() - 1.0F, sword.m_43299_());
            assertEquals(tier.m_6601_(), sword.m_6473_());
            Item repair = tier == AnimightsTiers.BONE_MACE ? Items.f_42500_ : Items.f_42526_;
            assertTrue(sword.m_6832_(new ItemStack(sword), new ItemStack(repair)));
            assertFalse(sword.m_6832_(new ItemStack(sword), new ItemStack(Items.f_42411_)));
        }
    }

    @Test
    void platformHelperAnswersFromForge() {
        assertEquals("Forge", Animights.PLATFORM.getPlatformName());
        assertTrue(Animights.PLATFORM.isModLoaded("animights") && !Animights.PLATFORM.isModLoaded("never_loaded"));
        assertEquals("production", Animights.PLATFORM.getEnvironmentName());
        FMLLoader.production = false;
        assertEquals("development", Animights.PLATFORM.getEnvironmentName());
        FMLLoader.production = true;
    }
}
