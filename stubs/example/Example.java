// The example: does the game's part and prints what the mod's code gives back.
package example;

import dev.polaris.animights.Animights;
import dev.polaris.animights.common.entity.AbstractCompanionEntity;
import dev.polaris.animights.common.event.AnimightsServerEvents;
import dev.xylonity.knightlib.registry.KnightLibItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.construct(Animights.class);
        ModLoader.register(AnimightsServerEvents.AnimightsServerModBus.class);
        ModLoader.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        System.out.println("items: " + ids(BuiltInRegistries.f_257033_));
        System.out.println("entity types: " + ids(BuiltInRegistries.f_256780_));

        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        // Passes a null entity type; Minecraft builds a cat from its registered cat type.
        Cat cat = new Cat(null, level);
        level.m_7967_(player);
        level.m_7967_(cat);
        cat.m_21828_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(KnightLibItems.GREAT_ESSENCE.get(), 3));
        player.m_36157_(cat, InteractionHand.MAIN_HAND);

        AbstractCompanionEntity companion = level.m_8583_().stream().filter(AbstractCompanionEntity.class::isInstance)
                .map(AbstractCompanionEntity.class::cast).findFirst().orElseThrow();
        System.out.println("companion: " + companion.m_7755_().key() + ", owned by the player: " + (companion.m_269323_() == player)
                + ", health " + companion.m_21223_() + " of " + companion.m_21233_());
        System.out.println("great essences left: " + player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        player.m_36157_(companion, InteractionHand.MAIN_HAND);
        System.out.println("action bar: " + player.actionBar.key() + " with " + ((Component) player.actionBar.args()[0]).key());
    }

    private static String ids(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.namespace().equals("animights")).map(Object::toString).sorted().toList().toString();
    }
}
