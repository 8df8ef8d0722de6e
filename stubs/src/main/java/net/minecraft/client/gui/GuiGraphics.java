// Stand-in for Minecraft's GuiGraphics: only what the mod calls, plain behaviour.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Graphics2D g;

    // Host: draws into the image, which can then be saved as PNG.
    public GuiGraphics(BufferedImage image) {
        g = image.createGraphics();
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8));
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(minX, maxX), Math.min(minY, maxY), Math.abs(maxX - minX), Math.abs(maxY - minY));
    }

    // Host: draws the texture assets/<ns>/<path> from the classpath into the box, if it is there.
    public void blit(ResourceLocation texture, int x, int y, int width, int height) {
        URL url = GuiGraphics.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_());
        try {
            if (url != null) g.drawImage(ImageIO.read(url), x, y, width, height, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Host: plain AWT text with its top-left corner at (x, y).
    public void drawString(String text, int x, int y, int color) {
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
    }
}
