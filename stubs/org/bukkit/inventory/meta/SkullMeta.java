// Stand-in for the Bukkit API's SkullMeta: a head's meta. Like the server's own meta class, it declares a
// non-public setProfile, through which a plug-in gives the head a texture.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    private void setProfile(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        return super.toString() + " texture " + (profile == null ? null : profile.getProperties().get("textures").getValue());
    }
}
