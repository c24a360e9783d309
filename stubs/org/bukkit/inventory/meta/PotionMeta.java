// Stand-in for the Bukkit API's PotionMeta: the meta of a potion or a tipped arrow, with its colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class PotionMeta extends ItemMeta {
    private Color color;

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + " colour " + color;
    }
}
