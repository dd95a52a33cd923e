package me.alp.wMR;

import java.util.HashMap;
import java.util.UUID;

/**
 * Holds each player's language in memory only; the map is not saved, so every player is back on
 * "tr" after a restart.
 */
public class LanguageManager {
    // key: oyuncu UUID, value: dil ("tr" veya "en")
    private static final HashMap<UUID, String> playerLang = new HashMap<>();

    public static void setLanguage(UUID uuid, String lang) {
        // Lowercased so that "EN" still matches the "en" check in getMsg.
        playerLang.put(uuid, lang.toLowerCase());
    }

    public static String getLanguage(UUID uuid) {
        return playerLang.getOrDefault(uuid, "tr"); // Varsayılan Türkçe
    }

    // Çift dilli mesaj döndürürken seçili dile göre yayınlanacak
    public static String getMsg(UUID uuid, String trMsg, String enMsg) {
        // Any value other than "en", including a player who was never set, gets the Turkish text.
        if (getLanguage(uuid).equals("en")) return enMsg;
        return trMsg;
    }
}
