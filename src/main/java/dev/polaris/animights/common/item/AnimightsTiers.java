/*
 * Defines two weapon tiers for the Tier interface. Each constant holds a level, uses, speed,
 * damage bonus, enchantability and a repair-item supplier. Every getter returns its field
 * unchanged, and the repair ingredient is built fresh from the supplier on each call.
 */
package dev.polaris.animights.common.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Values sit between stone (131 uses, speed 4, +1 damage, enchantability 5) and iron (250, 6, +2, 14).
 */
public enum AnimightsTiers implements Tier {
    /**
     * The arguments run level, uses, speed, damage, enchantability, repair item. Both tiers have
     * level 1. The mace lasts longer and adds more damage (200 uses, 1.5); the rapier swings
     * faster and enchants better (5.5, 12).
     */
    BONE_MACE(1, 200, 5.0F, 1.5F, 10, () -> Items.f_42500_),
    FISH_RAPIER(1, 180, 5.5F, 1.0F, 12, () -> Items.f_42526_);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    // A supplier, so the repair item is looked up only when asked for.
    private final Supplier<Item> repairItem;

    AnimightsTiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Item> repairItem) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairItem = repairItem;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(this.repairItem.get());
    }
}
