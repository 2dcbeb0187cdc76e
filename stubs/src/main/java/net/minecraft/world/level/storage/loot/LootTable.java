// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a loot table of pools of weighted item entries (whole rolls only), rolled with the level's random.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's table, rolls here apply no conditions, functions, bonus rolls or luck, so each
 * pick adds one stack of count 1, and a ranged rolls value counts as one roll.
 */
public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private static final Pattern ROLLS = Pattern.compile("^\\s*:\\s*(\\d+)");
    private static final Pattern ENTRY = Pattern.compile("\\{[^{}]*\"name\"\\s*:\\s*\"([^\"]+)\"[^{}]*\\}");
    private static final Pattern WEIGHT = Pattern.compile("\"weight\"\\s*:\\s*(\\d+)");

    private record Entry(Item item, int weight) {
    }

    private record Pool(int rolls, List<Entry> entries) {
    }

    private final List<Pool> pools;

    private LootTable(List<Pool> pools) {
        this.pools = pools;
    }

    /** Reads a table file; null when it names an item that is not registered, as the game refuses it. */
    public static LootTable parse(String json) {
        List<Pool> pools = new ArrayList<>();
        String[] parts = json.split("\"rolls\"");
        for (int i = 1; i < parts.length; i++) {
            Matcher rolls = ROLLS.matcher(parts[i]);
            List<Entry> entries = new ArrayList<>();
            // Entries without a name, such as empty ones, take no share of the weight here, unlike
            // the game.
            for (Matcher m = ENTRY.matcher(parts[i]); m.find(); ) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(m.group(1)));
                if (item == null)
                    return null;
                Matcher weight = WEIGHT.matcher(m.group());
                entries.add(new Entry(item, weight.find() ? Integer.parseInt(weight.group(1)) : 1));
            }
            pools.add(new Pool(rolls.find() ? Integer.parseInt(rolls.group(1)) : 1, entries));
        }
        return new LootTable(pools);
    }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        for (Pool pool : pools) {
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            for (int r = 0; r < pool.rolls() && total > 0; r++) {
                int pick = params.m_287258_().f_46441_.m_188503_(total);
                for (Entry e : pool.entries()) {
                    if ((pick -= e.weight()) < 0) {
                        out.add(new ItemStack(e.item()));
                        break;
                    }
                }
            }
        }
        return out;
    }
}
