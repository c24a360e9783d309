// Stand-in for the Bukkit API's PluginManager, also serving as the PluginLoader: it enables and disables
// the plug-in and hands each event to the @EventHandler methods of the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
                }
            }
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
