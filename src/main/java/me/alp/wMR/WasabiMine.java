/*
 * Plugin entry point: onEnable prepares the data folder, initializes SettingsManager, creates the
 * MineManager, registers the break, menu and selection listeners, and binds the wmr command to
 * this class. onDisable saves mines and settings through static calls. The command handler either
 * switches a player's language or opens the main menu.
 */
package me.alp.wMR;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class WasabiMine extends JavaPlugin implements CommandExecutor {

    private MineManager mineManager;

    @Override
    public void onEnable() {
        // Konfigürasyon klasörü yoksa oluştur
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }

        // Ayarları yükle
        SettingsManager.init(this);

        // MineManager Motoru
        this.mineManager = new MineManager(this);

        // Dinleyicileri Kaydet
        getServer().getPluginManager().registerEvents(new WMRBreakListener(), this);
        getServer().getPluginManager().registerEvents(new WMRMenuListener(), this);
        getServer().getPluginManager().registerEvents(new WMRSelection(), this);

        // getCommand returns null when the command is not declared in the plugin description, and
        // binding is skipped in that case.
        if (getCommand("wmr") != null) {
            getCommand("wmr").setExecutor(this);
        }

        getLogger().info("WMR v2.0.0 Aktif! Tüm sistemler sorunsuz çalışıyor.");
    }

    @Override
    public void onDisable() {
        // Eklenti kapanırken her şeyi diske yaz
        MineManager.saveMines();
        SettingsManager.save();

        getLogger().info("WMR Devre Dışı. Maden verileri ve ayarlar kaydedildi.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {

            // ÖZEL KOMUT: /wmr dil|lang tr veya /wmr dil|lang en
            if (args.length > 1 && (args[0].equalsIgnoreCase("dil") || args[0].equalsIgnoreCase("lang"))) {
                // Only tr and en are accepted, compared after lowercasing, so /wmr lang EN stores
                // en. Any other code, like any other arguments, falls through and opens the main
                // menu.
                String selectedLang = args[1].toLowerCase();
                if (selectedLang.equals("tr") || selectedLang.equals("en")) {
                    LanguageManager.setLanguage(player.getUniqueId(), selectedLang);
                    // This confirmation is in English only, whatever language was chosen.
                    player.sendMessage("§a[WMR] Language set to: " + selectedLang.toUpperCase());
                    return true;
                }
            }

            // Normal /wmr komutu -> Menüyü Aç
            WMRMenus.openMainMenu(player);
            return true;
        }
        // Non-player senders such as the console get false, which Bukkit treats as a failed
        // command and answers with the usage text.
        return false;
    }

    public MineManager getMineManager() {
        return mineManager;
    }

}
