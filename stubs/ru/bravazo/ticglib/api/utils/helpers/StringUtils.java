// Stand-in for TicLib StringUtils: only what ExtraAE calls.
package ru.bravazo.ticglib.api.utils.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.StatCollector;

public final class StringUtils {
    public static String formatInt(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    public static String formatDouble(double value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    // A fraction 0..1 as a whole percent: 0.5 gives "50%".
    public static String convertToPercent(double fraction) {
        return Math.round(fraction * 100) + "%";
    }

    public static String translateToLocal(String key) {
        return StatCollector.func_74838_a(key);
    }

    public static void drawCenteredText(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
    }

    // Russian plural form for n: one (1, 21, ...), few (2-4, 22-24, ...), many (the rest).
    public static String dependName(long n, String one, String few, String many) {
        long d = Math.abs(n) % 100, u = d % 10;
        if (d >= 11 && d <= 14) return many;
        return u == 1 ? one : u >= 2 && u <= 4 ? few : many;
    }

    // The title, then the text wrapped at word boundaries into lines of at most width characters.
    public static List<String> addSpecialTooltip(String title, String text, int width) {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        if (line.length() > 0) lines.add(line.toString());
        return lines;
    }
}
