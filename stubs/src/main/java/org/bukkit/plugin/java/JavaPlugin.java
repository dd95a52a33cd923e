// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
    private String name;
    private File dataFolder;
    private Server server;

    // The host's part of loading: name, data folder and server, before onEnable.
    public final void init(String name, File dataFolder, Server server) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.server = server;
        PLUGINS.put(getClass(), this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // A class that never went through init gives null here; Bukkit throws an exception
        // instead.
        return clazz.cast(PLUGINS.get(clazz));
    }
}
