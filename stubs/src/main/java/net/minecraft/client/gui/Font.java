// Stand-in for net.minecraft.client.gui.Font: text metrics (fixed 6 px per character) and word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int LINE_HEIGHT = 9;

    public int width(String s) { return s.length() * 6; }

    /** width of a laid-out line */
    public int m_92724_(FormattedCharSequence line) { return width(line.text()); }

    /** split: wraps the text at spaces into lines no wider than maxWidth */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (width(next) > maxWidth && !line.isEmpty()) {
                String done = line;
                lines.add(() -> done);
                next = word;
            }
            line = next;
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
