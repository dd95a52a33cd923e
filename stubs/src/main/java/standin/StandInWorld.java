// Stand-in for a Minecraft world: blocks kept by coordinates, air where nothing was set; items dropped go to the server's drops.
package standin;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<ItemStack> drops;

    public StandInWorld(String name, List<ItemStack> drops) {
        this.name = name;
        this.drops = drops;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new BlockAt(List.of(x, y, z));
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // Only records the stack, where Bukkit spawns an item entity in the world.
        drops.add(item);
        return new Item() {
        };
    }

    private class BlockAt implements Block {
        private final List<Integer> at;

        BlockAt(List<Integer> at) {
            this.at = at;
        }

        @Override
        public Material getType() {
            return blocks.getOrDefault(at, Material.AIR);
        }

        @Override
        public void setType(Material type) {
            blocks.put(at, type);
        }

        @Override
        public Location getLocation() {
            return new Location(StandInWorld.this, at.get(0), at.get(1), at.get(2));
        }

        // A block drops one item of its own type.
        @Override
        public Collection<ItemStack> getDrops(ItemStack tool) {
            // Ignores the tool, unlike Bukkit, where drops depend on tool and block type.
            return getType().isAir() ? List.of() : List.of(new ItemStack(getType()));
        }
    }
}
