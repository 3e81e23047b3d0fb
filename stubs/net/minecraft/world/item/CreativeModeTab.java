// Stand-in for Minecraft's CreativeModeTab: a titled tab filled by its generator.
package net.minecraft.world.item;

import java.util.function.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<ItemDisplayParameters, Output> generator;

    public static Builder builder() {
        return new Builder(new CreativeModeTab());
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        // Calls the supplier every time; Minecraft's tab caches its icon.
        return icon.get();
    }

    public void buildContents(Output output) {
        // Minecraft's passes the caller's parameters and keeps the contents itself.
        generator.accept(new ItemDisplayParameters(), output);
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY }

    public interface Output {
        void accept(ItemStack stack);
    }

    public record ItemDisplayParameters() {
    }

    public record Builder(CreativeModeTab build) {
        public Builder title(Component title) {
            build.title = title;
            return this;
        }

        // No tab row here to order.
        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            build.icon = icon;
            return this;
        }

        public Builder displayItems(BiConsumer<ItemDisplayParameters, Output> generator) {
            build.generator = generator;
            return this;
        }
    }
}
